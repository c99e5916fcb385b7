package GallaRa;

import java.util.Hashtable;

/**
 * The operation caller that the scripts name ("activecampaignadoProviderOperationCaller"): runs the
 * steps of a script's method block and dispatches on the operation they set ("operationName" or
 * "action", any case).
 */
public class OperationCaller {
    public static final String NAME = "activecampaignadoProviderOperationCaller";

    /**
     * Runs the block of method ("GET", ...) of the table's script, or the script's body for the
     * sys tables; input values are read from the cursor's input row, output rows go out through
     * cursor.moveNext(). request may be null for the sys tables.
     */
    public static void run(RequestContext context, String table, String method, RequestInfo request, RowCursor cursor) throws DataException {
        Resource resource = ConfigParser.getResource(context, table, true);
        // Set before any step runs, so every dispatched operation can read the context from the
        // cursor.
        cursor.setParameter("context", context);
        Hashtable<String, String> attributes = new Hashtable<String, String>();
        boolean ran = false;
        // A step is either ["set", name, value] or [kind, caller name]; they run in script order,
        // so a "set" applies only to calls after it.
        for (String[] step : resource.getSteps(method)) {
            if (step[0].equals("set")) {
                // Names are lowercased, so "operationName" and "OPERATIONNAME" both reach the
                // lookup below.
                attributes.put(step[1].toLowerCase(), step[2]);
            } else if (!step[1].equalsIgnoreCase(NAME)) {
                // A step naming any other caller fails the whole run, even when earlier calls
                // already ran.
                throw new DataException("The operation " + step[1] + " is not supported by " + resource.getTableName() + ".");
            } else {
                // operationName wins over action. For example, action=Insert with no operationName
                // dispatches Insert.
                String operation = PropertyUtils.defaultIfEmpty(attributes.get("operationname"), attributes.get("action"));
                // Sys_Data and the list views set no operation: GET reads the list view.
                dispatch(context, resource, PropertyUtils.defaultIfEmpty(operation, method.equalsIgnoreCase("GET") ? "Select" : method), request, cursor);
                ran = true;
            }
        }
        // Reached when the script has no call step for the method, such as a script with no DELETE
        // block.
        if (!ran) {
            throw new DataException("The table " + resource.getTableName() + " does not support " + method + ".");
        }
    }

    private static void dispatch(RequestContext context, Resource resource, String operation, RequestInfo request, RowCursor cursor) throws DataException {
        ServiceContext service = new ServiceContext(cursor);
        // Matching ignores case, so "Select" from the GET default and "SELECT" from a script land
        // on the same case.
        switch (operation.toLowerCase()) {
            case "select":
                new PagedCustomFieldReader().initialize(context, request, service);
                break;
            case "insert":
            case "update":
            case "delete":
                // Inserts, and the bulk update of Contacts from a temp table, post their records;
                // Update and Delete change one record by its Id.
                boolean post = operation.equalsIgnoreCase("insert") || ConfigParser.isBulkStatement(request.getStatement()) && resource.getTableName().equalsIgnoreCase("Contacts");
                (post ? new BulkContactImporter() : new RecordModifier()).initialize(context, request, service);
                break;
            case "listcolumns":
                listColumns(context, request, service);
                break;
            case "listtables":
            case "listviews":
                // ListTables and ListViews differ only in the kind passed on.
                listTables(context, operation.equalsIgnoreCase("listtables") ? "TABLE" : "VIEW", cursor);
                break;
            case "testconnection":
                // Requests a single contact only to check the connection; no row is output.
                new HttpTask(CustomFieldHelper.createRequest(context, CustomFieldHelper.getBaseUrl(context) + "contacts?limit=1"), null).executeGet();
                break;
            default:
                throw new DataException("The operation " + operation + " of " + resource.getTableName() + " is not supported.");
        }
    }

    /** Accounts, Contacts, Deals and the list views through CustomFieldLoader; other tables from their script. */
    private static void listColumns(RequestContext context, RequestInfo request, ServiceContext service) throws DataException {
        RecordCursor cursor = service.getCursor();
        // The table named in the input row's TableName, resolved to its Resource.
        Resource table = ConfigParser.getResource(context, cursor.getColumnValue("TableName"), true);
        // Object types with custom fields and list views (those with other:listId) take their
        // columns from CustomFieldLoader.
        if (PropertyUtils.contains(CustomFieldHelper.OBJECT_TYPES, table.getTableName(), true)
                || !PropertyUtils.isEmpty(table.getProperty("other:listId"))) {
            // Replaces the name as typed with the resolved table's name for CustomFieldLoader.
            cursor.setParameter("TableName", table.getTableName());
            new CustomFieldLoader().initialize(context, request, service);
            return;
        }
        for (ColumnInfo.Builder builder : ColumnLoader.loadColumns(table.getTableName(), null, context)) {
            // Columns of views are marked read-only before they are built.
            if (PropertyUtils.areEqual(table.type(), "VIEW")) builder.readOnly(true);
            ColumnInfo column = builder.build();
            ColumnLoader.applyColumn(column, cursor, column.getOrigin());
        }
    }

    /** sys_tables rows of one kind ("TABLE" or "VIEW") from the schema list; the list views come with the views. */
    private static void listTables(RequestContext context, String kind, RecordCursor cursor) throws DataException {
        // entry[0] is the kind, then name/value pairs from index 1; i + 1 < length skips an
        // unpaired last element. For example, {"TABLE", "title", "Deals"} adds Deals.
        for (String[] entry : ActiveCampaignSchemas.forActiveCampaign().getTables()) {
            for (int i = 1; i + 1 < entry.length; i += 2) {
                if (entry[0].equals(kind) && entry[i].equals("title")) addTable(cursor, entry[i + 1], kind);
            }
        }
        if (kind.equals("VIEW")) {
            // The list views come after the schema's own views.
            for (Resource view : ConfigParser.getListViews(context).values()) addTable(cursor, view.getTableName(), kind);
        }
    }

    /**
     * Id and TableName both hold the name; each call outputs one row.
     */
    private static void addTable(RecordCursor cursor, String name, String kind) throws DataException {
        cursor.setColumnValue("Id", name);
        cursor.setColumnValue("SchemaName", "ActiveCampaign");
        cursor.setColumnValue("CatalogName", "ActiveCampaign");
        cursor.setColumnValue("TableType", kind);
        cursor.setColumnValue("TableName", name);
        cursor.moveNext();
    }
}
