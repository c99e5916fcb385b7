package GallaRa;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * One temp table of a connection (such as Contacts#TEMP): its columns and its rows, each a record
 * of the columns it sets.
 */
public class TempTable {
    private final Column[] columns;
    /**
     * Package-private so that TempTableStore adds and clears rows directly.
     */
    final List<Record> rows = new ArrayList<Record>();

    public TempTable(Column[] columns) {
        this.columns = columns;
    }

    public Column[] getColumns() {
        return columns;
    }

    public int getColumnCount() {
        return columns.length;
    }

    /** The index of the column, -1 when the table has none of that name (ignoring case). */
    public int indexOf(String name) {
        for (int i = 0; i < columns.length; i++) {
            // equalsIgnoreCase(null) is false, so a null name matches no column.
            if (columns[i].getName().equalsIgnoreCase(name)) return i;
        }
        return -1;
    }

    /** Adds a row of values in column order; a null value leaves its column unset. */
    public void addRow(Vector values) {
        Record row = new Record();
        // Values past the last column are dropped; columns past the last value stay unset.
        for (int i = 0; i < columns.length && i < values.size(); i++) {
            // Values are kept as their toString text.
            if (values.get(i) != null) row.set(columns[i].getName(), values.get(i).toString());
        }
        rows.add(row);
    }
}
