package GallaRa;

import java.util.Hashtable;

/**
 * The temp tables of a connection (such as Contacts#TEMP), by table name with "#TEMP" left out,
 * ignoring case. RESULT_TABLE holds the result rows of a bulk operation.
 */
public class TempTableStore {
    /**
     * Its key is "results", the lower-cased name without "#temp".
     */
    public static final QualifiedName RESULT_TABLE = QualifiedName.of(null, null, "Results#TEMP");
    private final Hashtable<String, TempTable> tables = new Hashtable<String, TempTable>();

    private static String key(QualifiedName table) {
        // Lower-cased before the suffix is cut, so "Contacts#Temp" and "contacts" share the key
        // "contacts"; only a trailing "#temp" goes.
        return table.getName().toLowerCase().replaceFirst("#temp$", "");
    }

    /** Makes the table anew, empty, with the columns. */
    public void createTable(QualifiedName table, Column[] tableColumns) {
        // Replaces any table of the same key, rows and all.
        tables.put(key(table), new TempTable(tableColumns));
    }

    /** The table, null when there is none. */
    public TempTable getTable(QualifiedName table) {
        return tables.get(key(table));
    }

    public void addRecord(QualifiedName table, Record record) {
        // The table must have been created first.
        getTable(table).rows.add(record);
    }

    /** Removes the table's rows; it keeps its columns. */
    public void clearTable(QualifiedName table) {
        if (getTable(table) != null) getTable(table).rows.clear();
    }

    public void dropTable(QualifiedName table) {
        tables.remove(key(table));
    }

    /** Ends a batch: its results are dropped; the other tables stay. */
    public void close() {
        dropTable(RESULT_TABLE);
    }

    public RowReader openReader(QualifiedName table) throws DataException {
        if (getTable(table) == null) throw new DataException("The temp table " + table.getName() + " does not exist.");
        return new RowReader(getTable(table));
    }
}
