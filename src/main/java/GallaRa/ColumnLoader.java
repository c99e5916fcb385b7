package GallaRa;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

/**
 * Reads the columns of a table script and writes them as sys_tablecolumns rows.
 */
public class ColumnLoader {

    /**
     * The attr and input elements of the script file (such as "ContactsInternal.rsd"), or of the
     * table's own script when scriptFile is null, as columns of the table. Inputs are pseudo
     * columns: they are sent to the API and hold no data.
     */
    public static ArrayList<ColumnInfo.Builder> loadColumns(String table, String scriptFile, RequestContext context) throws DataException {
        // Without a script file the table must exist, since getResource is called with required
        // true. With one, that file's script is taken as a TABLE.
        Resource resource = scriptFile == null ? ConfigParser.getResource(context, table, true)
                : new Resource(ActiveCampaignSchemas.forActiveCampaign().getProperty(scriptFile), "TABLE");
        ArrayList<ColumnInfo.Builder> columns = new ArrayList<ColumnInfo.Builder>();
        // Attributes come first, then inputs, so real columns keep their script order ahead of the
        // pseudo columns.
        for (Hashtable<String, String> attr : resource.getColumns()) columns.add(builder(table, attr));
        for (Hashtable<String, String> input : resource.getInputs()) {
            // An input named "*" is skipped and never becomes a column.
            if ("*".equals(input.get("name"))) continue;
            // A copy, so marking it as a pseudo column leaves the script's own input table
            // unchanged.
            Hashtable<String, String> properties = new Hashtable<String, String>(input);
            properties.put("ispseudocolumn", "true");
            columns.add(builder(table, properties));
        }
        return columns;
    }

    /**
     * Every attribute must have a name, or replaceFirst fails on null. Only one trailing '#' is
     * removed. An empty xs:type gives "string"; an empty desc falls back to description.
     */
    private static ColumnInfo.Builder builder(String table, Hashtable<String, String> attr) {
        // "TableType#" of sys_tables is the column TableType.
        return new ColumnInfo.Builder().table(table).name(attr.get("name").replaceFirst("#$", ""))
                .dataType(PropertyUtils.defaultIfEmpty(attr.get("xs:type"), "string"))
                .readOnly(PropertyUtils.parseBoolean(attr.get("readonly"), false))
                .description(PropertyUtils.defaultIfEmpty(attr.get("desc"), attr.get("description")))
                .properties(attr);
    }

    /** Emits the column as a row: its properties, then ColumnName, IsKey, SystemDataType, IsReadOnly, Description. */
    public static void applyColumn(ColumnInfo column, RecordCursor cursor, Hashtable<String, String> origin) throws DataException {
        // Fills the current row and then moves on, so each call writes one row.
        Record row = cursor.getCurrentRow();
        // Clears the fields first so nothing from the row's earlier contents carries over.
        row.getFields().clear();
        for (Map.Entry<String, String> p : origin.entrySet()) row.set(p.getKey(), p.getValue());
        // The fixed columns are set after the properties, so they win over a property of the same
        // name.
        row.set("ColumnName", column.getName());
        // IsKey comes from the "key" property; missing or unreadable gives false.
        row.set("IsKey", String.valueOf(PropertyUtils.parseBoolean(origin.get("key"), false)));
        row.set("SystemDataType", column.getDataType());
        row.set("IsReadOnly", String.valueOf(column.isReadOnly()));
        row.set("Description", column.getDescription());
        cursor.moveNext();
    }
}
