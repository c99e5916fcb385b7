/*
 * Reads one page of rows for a resource over HTTP and merges custom field data into each row.
 * initialize resolves the resource, query, metadata, page provider and paging settings, adds limit
 * and offset or id filters through configurePaging, and then issues a GET whose row reader calls
 * onRow for each record. onRow maps internal names, fills custom field columns, advances the
 * cursor, and sets the next-page token once a full page has been read. rowCount, offset and the
 * custom field maps are shared between initialize and the onRow callbacks.
 */
package GallaRa;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

public class PagedCustomFieldReader
        implements Initializable, Pageable {

    @Override
    public void initialize(RequestContext context,
                           RequestInfo requestInfo,
                           ServiceContext serviceContext)
            throws DataException {
        this.cursor = serviceContext.getCursor();
        this.context = context;
        this.resourceName = requestInfo.getStatement().getTableName();
        this.resource = ConfigParser.getResource(context, this.resourceName,
                true);
        // The table's own name, as the comparisons below are written in its case.
        this.resourceName = this.resource.getTableName();

        this.query = CustomFieldHelper.createResourceQuery(requestInfo,
                this.resource, this.cursor);

        this.metadata = ConfigParser.getMetadata(serviceContext.getCursor(),
                this.resourceName);

        // The page provider comes from a cursor parameter and is used in the paging setup and in
        // onRow.
        this.pageProvider = (PageProvider) this.cursor.getParameter("pageprovider");

        this.pageSize = CustomFieldHelper.getPageSize(this.context);

        this.paginationMode = CustomFieldHelper.getPaginationMode(this.context,
                this.resourceName);

        this.hasCustomFields = CustomFieldHelper.shouldIncludeCustomFields(this.context,
                this.resourceName,
                true);

        // Paging is only configured for list reads without an IN filter. Otherwise pagingEnabled
        // stays true with no limit or offset applied, and no next-page token is given.
        if (!this.query.isReadOne()
            && !this.query.hasInFilter()) {
            this.configurePaging();
        } else {
            this.continuable = false;
        }

        // Only the LimitOffset path with an empty rows@next clears pagingEnabled, so in that case
        // no request is made and no rows are read.
        if (!this.pagingEnabled) {
            return;
        }

        // The values and labels are loaded before the request, because onRow looks them up for
        // every row.
        if (this.hasCustomFields) {
            this.customFieldValuesByRecord =
                    CustomFieldHelper.getCustomFieldValues(this.context);
            this.customFieldNames =
                    CustomFieldHelper.getCustomFieldLabels(this.context);
        }

        // For the tables listed in CUSTOM_FIELD_TABLES, the names map is replaced by field ids
        // mapped from the main resource's metadata. The first listed table is the contact one,
        // which reads its id from fieldid instead of customFieldId.
        if (PropertyUtils.contains(CustomFieldHelper.CUSTOM_FIELD_TABLES,
                this.resourceName, true)) {
            this.isCustomFieldTable = true;
            this.isContactCustomFieldTable = PropertyUtils.areEqual(this.resourceName,
                    CustomFieldHelper.CUSTOM_FIELD_TABLES[0]);

            this.customFieldNames =
                    CustomFieldHelper.mapCustomFieldIds(ConfigParser.getMetadata(this.cursor,
                            this.resource.getProperty("other:mainresourcename")));
        }


        final HttpRequest request =
                CustomFieldHelper.createRequest(this.context, this.query.buildPath(this.context,
                        this.resource));

        // A read-one query on a resource with no listId uses the single-record xpath, and every
        // other case uses the list xpath.
        String path = this.query.isReadOne()
                        && PropertyUtils.isEmpty(this.resource.getProperty("other:listId"))
                ? this.resource.getProperty("other:singlerelativexpath")
                : this.resource.getProperty("other:relativexpath");

        final HttpTask task = new HttpTask(request,
                CustomFieldHelper.createRowReader(this.cursor, path, null, this));

        task.setHandler(task);
        task.executeGet();
    }

    private void configurePaging()
            throws DataException {
        // rows@next carries the token from the previous page, and an empty value marks the first
        // request.
        final String rowsNext = this.cursor.getColumnValue("rows@next");

        boolean isContactChildResource =
                PropertyUtils.parseBoolean(this.resource.getProperty("other:iscontactchildresouce"), false);

        // Contact child resources filtered by contactid get no paging filters and continuable is
        // false, so no next token is ever set for them.
        if ((isContactChildResource
                 || PropertyUtils.areEqual(this.resourceName, "ContactCustomFieldData"))
            && this.query.getFilters().containsKey(
                        "contactid")) {
            this.continuable = false;

        } else if (PropertyUtils.areEqual(this.paginationMode,
                    "LimitOffset")) {
            this.configureOffsetPaging(rowsNext);

        } else if (PropertyUtils.areEqual(this.paginationMode,
                    "LimitID")) {
            // Any other pagination mode leaves the query without limit filters.
            this.configureIdPaging(rowsNext);
        }
    }

    private void configureOffsetPaging(String rowsNext)
            throws DataException {
        // On the first LimitOffset request the provider receives the page size, offset 0 and a
        // fixed non-empty next token, and paging is switched off.
        if (PropertyUtils.isEmpty(rowsNext)) {
            this.offset = 0;
            this.pageProvider.setPageSize(this.pageSize);
            this.pageProvider.setOffset(this.offset);
            this.pageProvider.setNextToken("foo");

            this.pagingEnabled = false;

        } else {
            int[] r = new int[1];

            this.offset = PageProvider.parseOffset(rowsNext, r);

            // The limit is the page size and the offset is the value parsed from the token.
            this.query.addFilter("limit",
                    PropertyUtils.formatInt(this.pageSize));
            this.query.addFilter("offset",
                    PropertyUtils.formatInt(this.offset));
        }
    }

    private void configureIdPaging(String rowsNext)
            throws DataException {
        // On the first LimitID request the provider is marked finished, and the id filter starts
        // from 0.
        if (PropertyUtils.isEmpty(rowsNext)) {
            this.pageProvider.setFinished(true);
            this.offset = 0;

        } else {
            // The token is the last Id of the previous page, and Integer.parseInt throws
            // NumberFormatException if it is not numeric.
            this.offset = Integer.parseInt(rowsNext);
        }

        // Rows sorted ascending by id after the last id seen. For example, page size 50 and token
        // 1234 give limit=50, orders[id]=ASC and id_greater=1234.
        this.query.addFilter("limit", PropertyUtils.formatInt(this.pageSize));
        this.query.addFilter("orders[id]", "ASC");
        this.query.addFilter("id_greater",
                PropertyUtils.formatInt(this.offset));
    }

    @Override
    public void onRow(RecordCursor cursor) throws DataException {
        final Record current = cursor.getCurrentRow();
        // The Id is read before the internal names are mapped and is used both as the custom field
        // key and as the LimitID token.
        final String pkValue = current.getValue("Id");

        ++this.rowCount;

        ConfigParser.mapInternalNames(current.getFields(), metadata,
                "other:internalname");

        if (this.isCustomFieldTable) {
            final String fieldId = this.isContactCustomFieldTable
                    ? current.getValue("fieldid")
                    : current.getValue("customFieldId");

            // A custom field row with an empty field id gets no name and does not advance the
            // cursor.
            if (!PropertyUtils.isEmpty(fieldId)) {
                cursor.setColumnValue("CustomFieldName",
                        this.customFieldNames.get(fieldId));

                cursor.moveNext();
            }

        } else {
            this.addCustomFieldValues(cursor, pkValue);

            cursor.moveNext();
        }

        // The token is set only when rowCount reaches exactly the page size. For example, with
        // offset 200 and page size 100 it becomes 300 in LimitOffset mode, while in LimitID mode
        // it is the last row's Id.
        if (continuable && this.rowCount == this.pageSize) {
            if (PropertyUtils.areEqual(this.paginationMode,
                    "LimitOffset")) {
                this.pageProvider.setNextToken(PropertyUtils.formatInt(this.offset
                        + this.pageSize));

            } else if (PropertyUtils.areEqual(this.paginationMode,
                    "LimitID")) {
                this.pageProvider.setNextToken(pkValue);
            }
        }

        // Custom field values are published when the page fills up or paging cannot continue, by
        // a table that has them only.
        if (this.hasCustomFields && ((this.rowCount == this.pageSize) || !this.continuable)) {
            ConfigParser.setCached(this.context.getSession(),
                        "CustomFieldValues",
                    this.customFieldValuesByRecord);
        }
    }

    /**
     * Sets one column per custom field value, named by its label. The record's entry is then
     * removed, so the map that is cached later holds only records not yet matched.
     */
    private void addCustomFieldValues(RecordCursor cursor, String primaryKey)
            throws DataException {
        if (!this.hasCustomFields) {
            return;
        }

        ArrayList<CustomFieldValue> values =
                this.customFieldValuesByRecord.get(primaryKey);

        if (null == values) {
            return;
        }

        for (Iterator<CustomFieldValue> iterator = values.iterator(); iterator.hasNext(); ) {
            CustomFieldValue value = iterator.next();
            String fieldId = value.getFieldId();

            cursor.setColumnValue(this.customFieldNames.get(fieldId),
                    value.getValue());
        }

        this.customFieldValuesByRecord.remove(primaryKey);
    }

    private PageProvider pageProvider;
    private int pageSize;

    private ResourceQuery query;
    private MetadataCatalog metadata;

    /**
     * In LimitID mode this holds the last id seen rather than a row offset.
     */
    private int offset;

    private Resource resource;
    private boolean pagingEnabled = true;
    private boolean continuable = true;

    private RequestContext context;
    private String resourceName;

    private boolean hasCustomFields;
    private Hashtable<String, ArrayList<CustomFieldValue>>
            customFieldValuesByRecord =
            new Hashtable<String, ArrayList<CustomFieldValue>>();
    private Hashtable<String, String> customFieldNames
            = new Hashtable<String, String>();

    private boolean isContactCustomFieldTable;
    private boolean isCustomFieldTable;
    private RecordCursor cursor;
    private String paginationMode;

    /**
     * Counts rows across all onRow callbacks of this instance and is never reset.
     */
    private int rowCount = 0;

}
