package GallaRa;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * The temp tables of a connection (such as Contacts#TEMP): their columns and rows, by table name
 * with "#TEMP" left out, ignoring case. RESULT_TABLE holds the result rows of a bulk operation.
 */
public class BatchContext {
    public static final QualifiedName RESULT_TABLE = QualifiedName.of(null, null, "Results#TEMP");
    private final Hashtable<String, Column[]> columns = new Hashtable<String, Column[]>();
    private final Hashtable<String, List<Record>> rows = new Hashtable<String, List<Record>>();

    private static String key(QualifiedName table) {
        return table.getName().toLowerCase().replaceFirst("#temp$", "");
    }

    /** Makes the table anew, empty, with the columns. */
    public void createTable(QualifiedName table, Column[] tableColumns) {
        columns.put(key(table), tableColumns);
        rows.put(key(table), new ArrayList<Record>());
    }

    public void addRecord(QualifiedName table, Record record) {
        rows.get(key(table)).add(record);
    }

    public RowReader openReader(QualifiedName table) throws DataException {
        if (!columns.containsKey(key(table))) throw new DataException("The temp table " + table.getName() + " does not exist.");
        return new RowReader(columns.get(key(table)), rows.get(key(table)));
    }
}
