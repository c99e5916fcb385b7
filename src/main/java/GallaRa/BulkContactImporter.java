package GallaRa;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Inserts into a resource with a single XML POST, or for bulk statements on the contacts table
 * sends JSON batches to the bulk import endpoint.
 */
public class BulkContactImporter
        implements Initializable,
        Pageable {
    private RequestContext context;
    private RecordCursor operation;
    private String tableName;
    private String url;
    private boolean bulkMode;
    private boolean checkingDuplicates;
    private BatchContext httpSession;
    private Vector<Record> results = new Vector<Record>();

    @Override
    public void initialize(RequestContext context, RequestInfo requestInfo, ServiceContext serviceContext) throws DataException {
        this.context = context;
        this.operation = serviceContext.getCursor();
        this.tableName = requestInfo.getStatement().getTableName();
        Resource res = ConfigParser.getResource(context, this.tableName, true);
        ResourceQuery query = CustomFieldHelper.createResourceQuery(requestInfo, res, this.operation);
        this.url = query.buildPath(context, res);
        // The table name is compared case-insensitively, and the bulk path returns before the XML
        // body is built.
        if (PropertyUtils.equalsIgnoreCase(this.tableName, "contacts") && ConfigParser.isBulkStatement(requestInfo.getStatement())) {
            this.bulkMode = true;
            this.importInBulk(requestInfo);
            return;
        }
        String body = query.buildXmlBody(context);
        HttpTask task2 = new HttpTask(CustomFieldHelper.createRequest(context, this.url), CustomFieldHelper.buildFetchRequest(this.operation, res.getProperty("other:singlerelativexpath"), null, this));
        task2.setHandler(task2);
        task2.setBody(body);
        task2.executePost();
    }

    private void importInBulk(RequestInfo requestInfo) throws DataException {
        this.url = CustomFieldHelper.getBaseUrl(this.context) + "import/bulk_import";
        this.httpSession = this.context.getBatchContext();
        HttpRequest request = CustomFieldHelper.createRequest(this.context, this.url);
        // An update statement selects update mode; otherwise rows are inserts and each one is
        // checked for duplicates first.
        ArrayList<String> batches = this.buildBatches(requestInfo, requestInfo.getUpdateStatement() != null);
        for (String string : batches) {
            HttpTask task = new HttpTask(request, CustomFieldHelper.buildFetchRequest(this.operation, "/json", null, this));
            task.setHandler(task);
            task.setBody(string);
            task.executePost();
        }
        // Result rows carry the batch id and queued contact count, both as VARCHAR of length 32.
        Column[] createdRecCols = new Column[]{new Column("Id", 12, 32), new Column("QueuedContacts", 12, 32)};
        ConfigParser.writeResults(createdRecCols, this.httpSession, this.results);
    }

    private ArrayList<String> buildBatches(RequestInfo requestInfo, boolean isUpdate) throws DataException {
        RowReader batchReader;
        BulkColumnMapping assTableMetadata;
        try {
            ModifyStatement assoTableInfo = isUpdate ? requestInfo.getUpdateStatement() : requestInfo.getInsertStatement();
            String sObjName = assoTableInfo.getTarget().getTableName();
            batchReader = this.httpSession.openReader(QualifiedName.parse(sObjName).build());
            ItemList columns = assoTableInfo.getTarget().getColumns();
            ItemList columnsUpdateValues = assoTableInfo.getValues();
            assTableMetadata = new BulkColumnMapping(batchReader, columns, columnsUpdateValues, QualifiedName.parse(this.tableName).build(), this.context);
        } catch (Exception e) {
            throw ErrorFactory.wrap((Throwable) e);
        }
        return this.buildBatchPayloads(batchReader, assTableMetadata, isUpdate);
    }

    private boolean checkDuplicate(String element) throws DataException {
        // The email is encoded as a query parameter. onRow clears the flag when the lookup
        // reports a total of zero, so a set flag afterwards means the contact exists.
        HttpTask task1 = new HttpTask(CustomFieldHelper.createRequest(this.context, CustomFieldHelper.getBaseUrl(this.context) + "contacts?email=" + ResourceQuery.encode(element)), CustomFieldHelper.buildFetchRequest(this.operation, "/json/meta", null, this));
        task1.setHandler(task1);
        task1.executeGet();
        // A duplicate is recorded as a failed result row instead of being sent.
        if (this.checkingDuplicates) {
            Record rec = this.operation.getRowTemplate();
            rec.set("Id", element);
            rec.set("Success", "false");
            rec.set("ErrorMessage", "The contact with the email: " + element + ", already exists!");
            this.results.add(rec);
        }
        return this.checkingDuplicates;
    }

    private ArrayList<String> buildBatchPayloads(
            RowReader batchReader,
            BulkColumnMapping assTableMetadata,
            boolean isUpdate) throws DataException {
        int j;
        Column col;
        JsonBuilder payload = new JsonBuilder();
        ArrayList batches = new ArrayList();
        int index = 0;
        int bodyCount = 0;
        while (batchReader.next()) {
            if (!isUpdate) {
                this.checkingDuplicates = true;
                // Starts as true so a row whose lookup throws is treated as a duplicate and
                // skipped.
                boolean duplicate = true;
                try {
                    duplicate = this.checkDuplicate(batchReader.getString(batchReader.indexOf("email")));
                } catch (DataException e) {
                    // a failed lookup skips the row as well, recorded as a failed result row
                    Record rec = this.operation.getRowTemplate();
                    rec.set("Id", batchReader.getString(batchReader.indexOf("email")));
                    rec.set("Success", "false");
                    rec.set("ErrorMessage", e.getMessage());
                    this.results.add(rec);
                }
                if (duplicate) continue;
            }
            for (int i = 0; i < assTableMetadata.columns.length; ++i) {
                col = assTableMetadata.columns[i];
                j = batchReader.indexOf(assTableMetadata.columnNames[i]);
                // Columns missing from the reader or without a value are left out of the contact.
                if (j < 0 || !batchReader.hasValue(j)) continue;
                String s = batchReader.getString(j);
                if (!PropertyUtils.equalsIgnoreCase(assTableMetadata.columnNames[i], "subscribeto") && !PropertyUtils.equalsIgnoreCase(assTableMetadata.columnNames[i], "unsubscribefrom")) {
                    // Plain fields go to the path given by other:bulkimportxpath, falling back to
                    // other:xPath; custom fields are added as id and value pairs.
                    if (PropertyUtils.isEmpty(col.getProperty("customFieldId"))) {
                        payload.set("/json/contacts[" + bodyCount + "]" + PropertyUtils.defaultIfEmpty(col.getProperty("other:bulkimportxpath"), col.getProperty("other:xPath")), s, JsonValueType.STRING);
                        continue;
                    }
                    if (s != null) {
                        payload.set("/json/contacts[" + bodyCount + "]/fields[" + index + "]/id", col.getProperty("customFieldId"), JsonValueType.NUMBER);
                        payload.set("/json/contacts[" + bodyCount + "]/fields[" + index + "]/value", PropertyUtils.parseBoolean(col.getProperty("ismultifield"), false) ? ResourceQuery.wrapOrValues(s) : s, JsonValueType.STRING);
                        // The custom field index counts within one contact and is reset after each
                        // row.
                        ++index;
                        continue;
                    }
                    // A null custom field is skipped on insert but refused on update.
                    if (!isUpdate) continue;
                    throw ErrorFactory.create("Updating custom fields to null is not allowed from the Bulk Import endpoint. Please use simple updates instead.");
                }
                boolean unsubscribe = PropertyUtils.equalsIgnoreCase(assTableMetadata.columnNames[i], "unsubscribefrom");
                if (s != null) {
                    // A comma-separated list like "3,7" becomes subscribe[0]=3 and subscribe[1]=7.
                    String[] lists = PropertyUtils.split(s, ",");
                    for (int listIndex = 0; listIndex < lists.length; ++listIndex) {
                        payload.set("/json/contacts[" + bodyCount + "]/" + (unsubscribe ? "unsubscribe" : "subscribe") + "[" + listIndex + "]/listid", lists[listIndex], JsonValueType.STRING);
                    }
                    continue;
                }
                // Reached only when the value is null, so a null list id is written.
                payload.set("/json/contacts[" + bodyCount + "]/" + (unsubscribe ? "unsubscribe" : "subscribe") + "/listid", s, JsonValueType.STRING);
            }
            index = 0;
            // Contacts are sent in batches of 250
            if (++bodyCount != 250) continue;
            batches.add(payload.toString());
            payload.clear();
            bodyCount = 0;
        }
        // Fails only when every row was skipped, so no contact would be sent.
        if (bodyCount == 0 && batches.size() == 0) {
            throw ErrorFactory.create(0, ErrorCategory.HTTP, "The specified contacts already exist. To modify them, use BULK UPSERT instead.", new Object[0]);
        }
        // The final partial batch is added when it holds a contact.
        if (bodyCount > 0) batches.add(payload.toString());
        this.checkingDuplicates = false;
        return batches;
    }

    @Override
    public void onRow(RecordCursor response) throws DataException {
        Record rslt;
        Record lastRec = response.getCurrentRow();
        if (this.bulkMode) {
            rslt = response.getCurrentRow();
            // While a duplicate check is running, the response only updates the flag from its
            // total count and adds no result row.
            if (this.checkingDuplicates) {
                int i = Integer.parseInt(rslt.getValue("total"));
                this.checkingDuplicates = i > 0;
            } else {
                Record rec = response.getRowTemplate();
                rec.set("Id", rslt.getValue("batchId"));
                rec.set("Success", "true");
                rec.set("QueuedContacts", rslt.getValue("queued_contacts"));
                this.results.add(rec);
            }
            return;
        }
        // A returned Id counts as one affected row.
        if (!PropertyUtils.isEmpty(lastRec.getValue("Id"))) {
            response.setColumnValue("@affectedrows", "1");
        }
        response.moveNext();
    }
}
