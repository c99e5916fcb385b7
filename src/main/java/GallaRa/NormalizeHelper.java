package GallaRa;

import java.sql.Types;

/**
 * Normalizes the values of an INSERT before it runs: once given the table's columns
 * (AllowNormalizeBitAsBool), a number literal for a boolean column becomes TRUE or FALSE.
 */
public class NormalizeHelper {
    private Column[] columns;

    public NormalizeHelper(RequestContext context) {
    }

    public void setColumns(Column[] columns) {
        this.columns = columns;
    }

    /** Whether a value changed. */
    public boolean normalize(SqlStatement statement) {
        InsertValues values = statement instanceof ModifyStatement ? ((ModifyStatement) statement).getInsertValues() : null;
        boolean changed = false;
        // Returns false without columns or for a statement that has no insert values.
        for (int c = 0; columns != null && values != null && c < values.getColumns().size(); c++) {
            Column column = new MetadataCatalog(columns).getColumn(values.getColumns().get(c).getName());
            // Only BOOLEAN and BIT columns are changed; an unknown column is skipped.
            if (column == null || column.getDataType() != Types.BOOLEAN && column.getDataType() != Types.BIT) continue;
            for (CampaignItem[] row : values.getRows()) {
                // Rows too short for this column are skipped; other rows are changed in place.
                if (c < row.length && row[c] instanceof Literal && row[c].getType() == ItemType.NUMBER) {
                    // Only the text "0" gives FALSE: "1", "2" and even "0.0" give TRUE.
                    row[c] = new Literal(ItemType.BOOLEAN, !"0".equals(((Literal) row[c]).getValue()));
                    changed = true;
                }
            }
        }
        return changed;
    }
}
