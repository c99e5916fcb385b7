/*
 * Adds three behaviours to query processing. Parameters are remembered per query id so later runs
 * without parameters can reuse them. After each query, custom field values and labels may be
 * loaded into session cache. For four log-like tables, Udate comparisons found in the WHERE tree
 * are copied onto any IN subquery over Contacts. The parameter cache lasts as long as this
 * processor. The Udate list is rebuilt by prepareRecord and then read by attachUdateConditions in
 * the same call.
 */
package GallaRa;

import java.util.ArrayList;
import java.util.Hashtable;

public class CampaignQueryProcessor extends QueryProcessor {
    /**
     * Keyed by the state source id; only non-empty parameter sets are stored.
     */
    private Hashtable<String, ParameterValues> parameterCache;
    /**
     * Stays null until prepareRecord handles one of the four tables; attachUdateConditions skips
     * when null.
     */
    private ArrayList<PredicateCondition> udateConditions;

    public CampaignQueryProcessor(final PropertySource config, final StatementContext statement) {
        super(config, statement);
        this.parameterCache = new Hashtable<String, ParameterValues>();
    }

    // Reuses the first non-empty parameters seen for the same query key when none are given
    @Override
    public RowSource executeCached(final QueryStateSource stateSource, final ParameterValues params, final int maxRows) throws Exception {
        ParameterValues values = params;
        // Only the first non-empty set is kept. If (5) is cached, a call with none runs with (5),
        // and a call with (7) runs with (7) while the cache keeps (5).
        if (!this.parameterCache.containsKey(stateSource.getId())) {
            if (params != null && params.size() > 0) {
                this.parameterCache.put(stateSource.getId(), params);
            }
        }
        else if (params == null || params.size() == 0) {
            values = this.parameterCache.get(stateSource.getId());
        }
        return super.executeCached(stateSource, values, maxRows);
    }

    @Override
    public void updateCustomFields(final QueryHolder holder) throws DataException {
        // The base handling runs first, then the custom field cache is loaded or cleared.
        super.updateCustomFields(holder);
        final String recordName = holder.getQuery().getStatement().getTableName();
        // Custom fields are loaded only when the record supports them and the query selects either
        // * alone or a column starting with "CF_" (any case). Otherwise a record that supports them
        // clears any previous custom fields, while one without them (an inner query, say) leaves
        // the values of the query it serves alone.
        final boolean hasCustomField = CustomFieldHelper.shouldIncludeCustomFields(this.context, recordName, true);
        if (hasCustomField && this.hasCustomFieldColumns(holder.getQuery().getStatement())) {
            // Criteria are applied before the id is read, and getIdFieldValue reads fieldMap.
            this.applyCriteria(holder.getQuery().getStatement().getCriteria(), holder.getQuery().getStatement().getQualifiedName());
            // Null unless the query filters on Id with equality; saveCustomFields is still called
            // with it.
            final String id = this.getIdFieldValue(recordName);
            this.saveCustomFields(this.context, recordName, id);
        }
        else if (hasCustomField) {
            CustomFieldHelper.clearCustomFieldCache(this.context);
        }
    }

    private boolean hasCustomFieldColumns(final SqlStatement statement) {
        final ItemList<ColumnRef> columns = statement.getColumns();
        // The wildcard counts only as the sole column; with other columns each name is checked for
        // the CF_ prefix.
        if (columns.size() == 1 && columns.get(0) instanceof WildcardColumn) {
            return true;
        }
        for (final ColumnRef col : columns) {
            if (PropertyUtils.startsWithIgnoreCase(col.getName(), "CF_")) {
                return true;
            }
        }
        return false;
    }

    private String getIdFieldValue(final String recordName) {
        if (!this.hasFilter(recordName, "Id", Operator.EQUAL)) {
            return null;
        }
        // Field entries are looked up by the lowercase key "id".
        final FieldInfo info = this.fieldMap.get("id");
        return (info != null) ? info.getValue() : null;
    }

    private void saveCustomFields(final RequestContext context, final String resultName, final String id) throws DataException {
        final Hashtable fields = new Hashtable();
        final String resource = CustomFieldHelper.getCustomFieldTableName(resultName);
        // With no custom field table for the record, nothing is cached and previous session values
        // stay.
        if (PropertyUtils.isEmpty(resource)) {
            return;
        }
        // Labels come from the metadata of the main resource named by the custom field resource's
        // other:mainresourcename property.
        final Hashtable relation = CustomFieldHelper.mapCustomFieldIds(ConfigParser.getMetadata(context, ConfigParser.getResource(context, resource, false).getProperty("other:mainresourcename")));
        final Record[] rows = RecordLoader.load(CustomFieldHelper.buildSelectQuery(resource, id), context);
        for (final Record row : rows) {
            this.addCustomFieldValue(row, resource, fields);
        }
        // Both session entries are replaced together, values first and labels second.
        ConfigParser.setCached(context.getSession(), "CustomFieldValues", fields);
        ConfigParser.setCached(context.getSession(), "CustomFieldLabels", relation);
    }

    private void addCustomFieldValue(final Record record, final String recordName, final Hashtable<String, ArrayList<CustomFieldValue>> fields) throws DataException {
        // ContactCustomFieldData rows carry their id in fieldid, other resources in customFieldId.
        final String id = (!PropertyUtils.equalsIgnoreCase(recordName, "ContactCustomFieldData")) ? record.getValue("customFieldId") : record.getValue("fieldid");
        final String value = record.getValue("fieldValue");
        final String resultName = CustomFieldHelper.resolveColumnName(record, recordName);
        // Rows without an id are skipped, so they never create an empty group.
        if (PropertyUtils.isEmpty(id)) {
            return;
        }
        final CustomFieldValue field = new CustomFieldValue(id, value);
        // Values are grouped under the resolved column name, keeping every value in load order.
        if (!fields.containsKey(resultName)) {
            fields.put(resultName, new ArrayList<CustomFieldValue>());
        }
        fields.get(resultName).add(field);
    }

    @Override
    public void prepareRecord(final SelectStatement select, final QualifiedName table) throws DataException {
        super.prepareRecord(select, table);
        final String tableName = table.getName();
        // Only these four table names, in any case, get Udate conditions propagated.
        if (PropertyUtils.equalsIgnoreCase(tableName, "ContactActions") || PropertyUtils.equalsIgnoreCase(tableName, "ContactTags") || PropertyUtils.equalsIgnoreCase(tableName, "ContactLists") || PropertyUtils.equalsIgnoreCase(tableName, "TrackingLogs")) {
            final Condition root = select.getCriteria();
            // A fresh list per call keeps conditions from an earlier query out of this one.
            this.udateConditions = new ArrayList<PredicateCondition>();
            this.collectUdateConditions(root);
            this.attachUdateConditions(root);
        }
    }

    // Gathers comparisons that reference the Udate column
    private void collectUdateConditions(final CampaignItem item) {
        // Both sides of each logical item are walked, so nested AND/OR trees are searched fully.
        // Udate may sit on either side of a comparison.
        if (item instanceof LogicalItem) {
            this.collectUdateConditions(((LogicalItem)item).getLeft());
            this.collectUdateConditions(((LogicalItem)item).getRight());
        }
        else if (item instanceof PredicateCondition) {
            final PredicateCondition predicate = (PredicateCondition)item;
            if ((predicate.getLeft() instanceof Identifier && PropertyUtils.equalsIgnoreCase(predicate.getLeft().getName(), "Udate")) || (predicate.getRight() instanceof Identifier && PropertyUtils.equalsIgnoreCase(predicate.getRight().getName(), "Udate"))) {
                this.udateConditions.add(predicate);
            }
        }
    }

    // Adds the gathered Udate comparisons to the Contacts table
    private void attachUdateConditions(final CampaignItem item) {
        if (item instanceof LogicalItem) {
            this.attachUdateConditions(((LogicalItem)item).getLeft());
            this.attachUdateConditions(((LogicalItem)item).getRight());
        }
        else if (item instanceof InSubqueryCondition && this.udateConditions != null && PropertyUtils.equalsIgnoreCase(((InSubqueryCondition)item).getTable().getName(), "Contacts")) {
            for (final PredicateCondition predicate : this.udateConditions) {
                ((InSubqueryCondition)item).getTable().addCondition(predicate);
            }
        }
    }
}
