/*
 * Performs a statement against a configured resource as one JSON POST whose response marks the
 * affected row. For bulk statements on contacts, it reads the rows from the statement's temp
 * table, checks each new contact's email with a GET lookup, packs the rest into JSON batches and
 * POSTs each batch. Every HTTP response comes back through onRow, which reads the bulkMode and
 * checkingDuplicates flags to tell a duplicate count from a batch receipt or a single-insert
 * result. Receipts and skipped rows collect in results, which importInBulk writes out at the end.
 */
package GallaRa;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Inserts into a resource with a single JSON POST, or for bulk statements on the contacts table
 * sends JSON batches to the bulk import endpoint.
 */
public class BulkContactImporter
        implements Initializable,
        Pageable {
    private RequestContext context;
    private RecordCursor cursor;
    private String tableName;
    /**
     * Endpoint of the single POST; on the bulk path it is replaced by the bulk import address.
     */
    private String url;
    /**
     * Set only on the contacts bulk path; makes onRow read responses as lookup counts or batch
     * receipts instead of single-insert rows.
     */
    private boolean bulkMode;
    /**
     * Set before each email lookup and cleared by onRow when the lookup's total is zero; while
     * set, onRow treats responses as duplicate counts.
     */
    private boolean checkingDuplicates;
    /**
     * The context's temp table store, used both to read the bulk source rows and to write the
     * result rows.
     */
    private TempTableStore tempTables;
    /**
     * Result records from batch receipts and from rows skipped as duplicates or failed lookups.
     */
    private Vector<Record> results = new Vector<Record>();

    @Override
    public void initialize(RequestContext context, RequestInfo requestInfo, ServiceContext serviceContext) throws DataException {
        this.context = context;
        this.cursor = serviceContext.getCursor();
        this.tableName = requestInfo.getStatement().getTableName();
        Resource res = ConfigParser.getResource(context, this.tableName, true);
        ResourceQuery query = CustomFieldHelper.createResourceQuery(requestInfo, res, this.cursor);
        // The resource path is built for both branches, though the bulk branch later replaces it.
        this.url = query.buildPath(context, res);
        // The table name is compared case-insensitively, and the bulk path returns before the JSON
        // body is built.
        if (PropertyUtils.equalsIgnoreCase(this.tableName, "contacts") && ConfigParser.isBulkStatement(requestInfo.getStatement())) {
            this.bulkMode = true;
            this.importInBulk(requestInfo);
            return;
        }
        String body = query.buildJsonBody(context);
        // The response is read at the resource's single-row path, and each row reaches onRow with
        // bulkMode still false.
        HttpTask task = new HttpTask(CustomFieldHelper.createRequest(context, this.url), CustomFieldHelper.createRowReader(this.cursor, res.getProperty("other:singlerelativexpath"), null, this));
        task.setHandler(task);
        task.setBody(body);
        task.executePost();
    }

    private void importInBulk(RequestInfo requestInfo) throws DataException {
        this.url = CustomFieldHelper.getBaseUrl(this.context) + "import/bulk_import";
        // Must be assigned before buildBatches, which opens the source temp table through this
        // store.
        this.tempTables = this.context.getTempTableStore();
        // One request object serves every batch POST; each response, read at /json, reaches the
        // receipt branch of onRow because checkingDuplicates was cleared when the batches were
        // built.
        HttpRequest request = CustomFieldHelper.createRequest(this.context, this.url);
        ArrayList<String> batches = this.buildBatches(requestInfo, requestInfo.getUpdateStatement() != null);
        for (String batch : batches) {
            HttpTask task = new HttpTask(request, CustomFieldHelper.createRowReader(this.cursor, "/json", null, this));
            task.setHandler(task);
            task.setBody(batch);
            task.executePost();
        }
        // Runs after every batch POST, so results by now hold all receipts and skipped rows.
        Column[] resultColumns = new Column[]{new Column("Id", Types.VARCHAR, 32), new Column("QueuedContacts", Types.VARCHAR, 32)};
        ConfigParser.writeResults(resultColumns, this.tempTables, this.results);
    }

    /**
     * The update statement is used when present; its source names the temp table holding the rows.
     * Any failure while opening the reader or building the column mapping is wrapped into a
     * DataException.
     */
    private ArrayList<String> buildBatches(RequestInfo requestInfo, boolean isUpdate) throws DataException {
        RowReader batchReader;
        BulkColumnMapping columnMapping;
        try {
            ModifyStatement statement = isUpdate ? requestInfo.getUpdateStatement() : requestInfo.getInsertStatement();
            String tempTableName = statement.getSource().getTableName();
            batchReader = this.tempTables.openReader(QualifiedName.parse(tempTableName).build());
            ItemList sourceColumns = statement.getSource().getColumns();
            ItemList targetColumns = statement.getTargetColumns();
            columnMapping = new BulkColumnMapping(batchReader, sourceColumns, targetColumns, QualifiedName.parse(this.tableName).build(), this.context);
        } catch (Exception e) {
            throw ErrorFactory.wrap(e);
        }
        return this.buildBatchPayloads(batchReader, columnMapping, isUpdate);
    }

    /**
     * Requires checkingDuplicates to be true on entry, as buildBatchPayloads sets it; if the
     * lookup yields no row, the flag stays true and the email counts as a duplicate.
     */
    private boolean checkDuplicate(String email) throws DataException {
        // The email is encoded as a query parameter. onRow clears the flag when the lookup
        // reports a total of zero, so a set flag afterwards means the contact exists.
        HttpTask task = new HttpTask(CustomFieldHelper.createRequest(this.context, CustomFieldHelper.getBaseUrl(this.context) + "contacts?email=" + ResourceQuery.encode(email)), CustomFieldHelper.createRowReader(this.cursor, "/json/meta", null, this));
        task.setHandler(task);
        task.executeGet();
        if (this.checkingDuplicates) {
            Record rec = this.cursor.getRowTemplate();
            rec.set("Id", email);
            rec.set("Success", "false");
            rec.set("ErrorMessage", "The contact with the email: " + email + ", already exists!");
            this.results.add(rec);
        }
        return this.checkingDuplicates;
    }

    /**
     * Turns each source row into one element of a contacts array and groups the elements into JSON
     * strings of at most 250 contacts; for example, 600 new contacts give batches of 250, 250 and
     * 100.
     */
    private ArrayList<String> buildBatchPayloads(
            RowReader batchReader,
            BulkColumnMapping columnMapping,
            boolean isUpdate) throws DataException {
        int j;
        Column col;
        JsonBuilder payload = new JsonBuilder();
        ArrayList batches = new ArrayList();
        // Position within the current contact's fields array, reset after each contact.
        int index = 0;
        // Contacts in the current payload; skipped rows do not advance it, so the array indices
        // stay dense.
        int bodyCount = 0;
        while (batchReader.next()) {
            if (!isUpdate) {
                // Set before every lookup because onRow may have cleared it on the previous one.
                this.checkingDuplicates = true;
                boolean duplicate = true;
                try {
                    duplicate = this.checkDuplicate(batchReader.getString(batchReader.indexOf("email")));
                } catch (DataException e) {
                    // a failed lookup skips the row as well, recorded as a failed result row
                    Record rec = this.cursor.getRowTemplate();
                    rec.set("Id", batchReader.getString(batchReader.indexOf("email")));
                    rec.set("Success", "false");
                    rec.set("ErrorMessage", e.getMessage());
                    this.results.add(rec);
                }
                if (duplicate) continue;
            }
            for (int i = 0; i < columnMapping.columns.length; ++i) {
                col = columnMapping.columns[i];
                j = batchReader.indexOf(columnMapping.columnNames[i]);
                // Mapped columns the source row lacks, or holds no value for, are left out of the
                // contact.
                if (j < 0 || !batchReader.hasValue(j)) continue;
                String s = batchReader.getString(j);
                if (!PropertyUtils.equalsIgnoreCase(columnMapping.columnNames[i], "subscribeto") && !PropertyUtils.equalsIgnoreCase(columnMapping.columnNames[i], "unsubscribefrom")) {
                    // Plain fields go under this contact at the path from other:bulkimportxpath,
                    // or from other:xPath when that is empty.
                    if (PropertyUtils.isEmpty(col.getProperty("customFieldId"))) {
                        payload.set("/json/contacts[" + bodyCount + "]" + PropertyUtils.defaultIfEmpty(col.getProperty("other:bulkimportxpath"), col.getProperty("other:xPath")), s, JsonValueType.STRING);
                        continue;
                    }
                    if (s != null) {
                        // Custom fields are written as id and value pairs in the fields array;
                        // multi-value columns pass through wrapOrValues first.
                        payload.set("/json/contacts[" + bodyCount + "]/fields[" + index + "]/id", col.getProperty("customFieldId"), JsonValueType.NUMBER);
                        payload.set("/json/contacts[" + bodyCount + "]/fields[" + index + "]/value", PropertyUtils.parseBoolean(col.getProperty("ismultifield"), false) ? ResourceQuery.wrapOrValues(s) : s, JsonValueType.STRING);
                        ++index;
                        continue;
                    }
                    // A null custom field is dropped on insert but makes an update fail.
                    if (!isUpdate) continue;
                    throw ErrorFactory.create("Updating custom fields to null is not allowed from the Bulk Import endpoint. Please use simple updates instead.");
                }
                boolean unsubscribe = PropertyUtils.equalsIgnoreCase(columnMapping.columnNames[i], "unsubscribefrom");
                if (s != null) {
                    // A subscription value is a comma-separated list of list ids, one entry each:
                    // subscribeto "12,34" gives subscribe[0]/listid 12 and subscribe[1]/listid 34.
                    String[] lists = PropertyUtils.split(s, ",");
                    for (int listIndex = 0; listIndex < lists.length; ++listIndex) {
                        payload.set("/json/contacts[" + bodyCount + "]/" + (unsubscribe ? "unsubscribe" : "subscribe") + "[" + listIndex + "]/listid", lists[listIndex], JsonValueType.STRING);
                    }
                    continue;
                }
                // A null subscription value becomes a single listid holding null, not an array.
                payload.set("/json/contacts[" + bodyCount + "]/" + (unsubscribe ? "unsubscribe" : "subscribe") + "/listid", s, JsonValueType.STRING);
            }
            index = 0;
            // Contacts are sent in batches of 250
            if (++bodyCount != 250) continue;
            batches.add(payload.toString());
            payload.clear();
            bodyCount = 0;
        }
        // Reached when the source had no rows or every row was skipped as a duplicate or a failed
        // lookup.
        if (bodyCount == 0 && batches.size() == 0) {
            throw ErrorFactory.create(0, ErrorCategory.HTTP, "The specified contacts already exist. To modify them, use BULK UPSERT instead.", new Object[0]);
        }
        // The final partial batch is added when it holds a contact.
        if (bodyCount > 0) batches.add(payload.toString());
        // Cleared so that responses to the batch POSTs reach the receipt branch of onRow.
        this.checkingDuplicates = false;
        return batches;
    }

    @Override
    public void onRow(RecordCursor response) throws DataException {
        Record row = response.getCurrentRow();
        if (this.bulkMode) {
            if (this.checkingDuplicates) {
                // The lookup's total counts matching contacts; a missing or non-numeric total
                // makes parseInt throw NumberFormatException.
                this.checkingDuplicates = Integer.parseInt(row.getValue("total")) > 0;
            } else {
                // Each bulk POST response becomes a successful result row carrying its batch id
                // and queued contact count.
                Record rec = response.getRowTemplate();
                rec.set("Id", row.getValue("batchId"));
                rec.set("Success", "true");
                rec.set("QueuedContacts", row.getValue("queued_contacts"));
                this.results.add(rec);
            }
            return;
        }
        // On the single POST, a returned Id marks one affected row.
        if (!PropertyUtils.isEmpty(row.getValue("Id"))) {
            response.setColumnValue("@affectedrows", "1");
        }
        response.moveNext();
    }
}
