package GallaRa;

/**
 * Reads the rows of one temp table in order; columns are found by name ignoring case.
 */
public class RowReader {
    private final TempTable table;
    /**
     * Starts before the first row, so next must be called before hasValue or getString.
     */
    private int position = -1;

    RowReader(TempTable table) {
        this.table = table;
    }

    public Column[] getColumns() {
        return table.getColumns();
    }

    public boolean next() {
        // The position advances even past the end, so every later call also returns false.
        return ++position < table.rows.size();
    }

    /** The index of the column, -1 when the table has none of that name. */
    public int indexOf(String name) {
        return table.indexOf(name);
    }

    /** Whether the current row sets the column, to a value or to NULL. */
    public boolean hasValue(int column) {
        // Field names are matched ignoring case, so a field stored as "NAME" counts for the column
        // "Name".
        return table.rows.get(position).getFields().keySet().stream().anyMatch(getColumns()[column].getName()::equalsIgnoreCase);
    }

    /** The column's value in the current row; null for NULL and for the index -1. */
    public String getString(int column) {
        return column < 0 ? null : table.rows.get(position).getValue(getColumns()[column].getName());
    }
}
