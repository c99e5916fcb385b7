package GallaRa;

import java.util.List;

/**
 * Reads the rows of one temp table in order; columns are found by name ignoring case.
 */
public class RowReader {
    private final Column[] columns;
    private final List<Record> rows;
    private int position = -1;

    RowReader(Column[] columns, List<Record> rows) {
        this.columns = columns;
        this.rows = rows;
    }

    public Column[] getColumns() {
        return columns;
    }

    public boolean next() {
        return ++position < rows.size();
    }

    /** The index of the column, -1 when the table has none of that name. */
    public int indexOf(String name) {
        for (int i = 0; i < columns.length; i++) {
            if (columns[i].getName().equalsIgnoreCase(name)) return i;
        }
        return -1;
    }

    /** Whether the current row sets the column, to a value or to NULL. */
    public boolean hasValue(int column) {
        return rows.get(position).getFields().containsKey(columns[column].getName());
    }

    /** The column's value in the current row; null for NULL and for the index -1. */
    public String getString(int column) {
        return column < 0 ? null : rows.get(position).getValue(columns[column].getName());
    }
}
