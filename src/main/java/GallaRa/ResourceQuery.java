package GallaRa;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the WHERE conditions of a statement into API request keys through each column's
 * "other:filtername" ("key:ops;key2:ops", the SQL operator picks the key) and builds the request
 * URL from the resource's path templates ("other:get", with {id}, {contactid}, ... placeholders).
 * Only conditions of the top-level AND chain are sent: the engine checks the whole WHERE on every
 * row again, so a sent condition may only narrow what the API returns, never drop a kept row.
 */
public class ResourceQuery {
    /**
     * Only word characters name a placeholder: "{id}" matches, "{list-id}" does not.
     */
    private static final Pattern PLACEHOLDER = Pattern.compile("\\{(\\w+)\\}");

    private final SqlStatement statement;
    private final MetadataCatalog metadata;
    private Resource resource;
    private ItemList<ParameterExpression> parameters;
    private final Map<String, String> filters = new LinkedHashMap<String, String>();
    private final Map<String, List<String>> inFilters = new LinkedHashMap<String, List<String>>();

    public ResourceQuery(SqlStatement statement, MetadataCatalog metadata) {
        this.statement = statement;
        this.metadata = metadata;
    }

    public void setResource(Resource resource) {
        this.resource = resource;
    }

    /** The statement's parameters; their bound values are read through the conditions. */
    public void setParameters(ItemList<ParameterExpression> parameters) {
        this.parameters = parameters;
    }

    public void initialize() {
        // The WHERE goes first so that an input's value only fills a key the WHERE left empty.
        addConditions(statement.getCriteria());
        // An input with a value (DealActivities' Exclude) is sent with it unless the WHERE gives one.
        for (Hashtable<String, String> input : resource.getInputs()) {
            String key = keyFor(input.get("other:filtername"), "=");
            if (key != null && input.get("value") != null && !filters.containsKey(key)) filters.put(key, input.get("value"));
        }
        if (!PropertyUtils.isEmpty(resource.getProperty("other:listId"))) {
            // The list id always replaces any "listid" that the WHERE or the inputs gave.
            filters.put("listid", resource.getProperty("other:listId"));
        }
    }

    private void addConditions(Condition c) {
        // Parentheses are unwrapped and AND sends both sides. An OR, NOT or other condition sends
        // nothing beneath it, since sending one side of an OR could drop rows the other side
        // keeps.
        if (c instanceof GroupedCondition) {
            addConditions(((GroupedCondition) c).innerCondition());
        } else if (c instanceof LogicalItem && c.getOperator() == Operator.AND) {
            addConditions(((LogicalItem) c).getLeft());
            addConditions(((LogicalItem) c).getRight());
        } else if (c instanceof PredicateCondition && ((PredicateCondition) c).extraItem() == null) {
            PredicateCondition predicate = (PredicateCondition) c;
            String key = columnKey(predicate.getLeft(), c.operatorName());
            // A column compared with anything but a non-null Literal, or a column with no key for
            // this operator, is left to the engine.
            if (key != null && predicate.getRight() instanceof Literal && ((Literal) predicate.getRight()).getValue() != null) {
                // A later condition on the same key replaces an earlier one; the engine still
                // checks both.
                filters.put(key, String.valueOf(((Literal) predicate.getRight()).getValue()));
            }
        } else if (c instanceof ComparisonCondition && c.getOperator() == Operator.IN) {
            String key = columnKey(((ComparisonCondition) c).subject(), "IN");
            List<String> values = new ArrayList<String>();
            for (CampaignItem member : ((ItemGroup) ((ComparisonCondition) c).operand()).members()) {
                // One member that is not a non-null Literal drops the whole IN list, not only that
                // member.
                if (!(member instanceof Literal) || ((Literal) member).getValue() == null) return;
                values.add(String.valueOf(((Literal) member).getValue()));
            }
            if (key != null) inFilters.put(key, values);
        }
    }

    private String columnKey(ColumnRef column, String operator) {
        // Only a plain Identifier is looked up; any other column expression gives no key.
        Column col = column instanceof Identifier ? metadata.getColumn(column.getName()) : null;
        return col == null ? null : keyFor(col.getProperty("other:filtername"), operator);
    }

    private static String keyFor(String filterName, String operator) {
        if (filterName == null) return null;
        // Parts are split on ';'. The key is before the last ':' and the operators after it,
        // comma-separated and compared ignoring case and spaces. With "email:=;name:=,LIKE",
        // "LIKE" gives "name"; the first matching part wins.
        for (String part : filterName.split(";")) {
            int colon = part.lastIndexOf(':');
            for (String op : part.substring(colon + 1).split(",")) {
                if (op.trim().equalsIgnoreCase(operator)) return part.substring(0, colon).trim();
            }
        }
        return null;
    }

    /** Whether the request reads one record: its path ends with a placeholder such as {id}. */
    public boolean isReadOne() {
        // This reads the filters, so it only holds after initialize.
        return template(resource).endsWith("}");
    }

    public boolean hasInFilter() {
        return !inFilters.isEmpty();
    }

    public Map<String, String> getFilters() {
        return filters;
    }

    public void addFilter(String key, String value) {
        filters.put(key, value);
    }

    /**
     * The first path template whose placeholders the filters all fill, else the first one without
     * placeholders (the list).
     */
    private String template(Resource res) {
        String name = res.getProperty("other:resourceName");
        // Without "other:get" the templates are the resource name and name/{id}. For "contacts",
        // an "id" filter picks "contacts/{id}", else "contacts" is used.
        String[] templates = PropertyUtils.defaultIfEmpty(res.getProperty("other:get"), name + "," + name + "/{id}").split(",");
        String list = null;
        for (String t : templates) {
            t = t.trim();
            Matcher m = PLACEHOLDER.matcher(t);
            boolean any = false, all = true;
            while (m.find()) {
                any = true;
                all &= findKey(m.group(1)) != null;
            }
            if (any && all) return t;
            if (!any && list == null) list = t;
        }
        // When no template can be filled and none is free of placeholders, the first is used as
        // written.
        return list == null ? templates[0].trim() : list;
    }

    private String findKey(String name) {
        for (String key : filters.keySet()) {
            if (key.equalsIgnoreCase(name)) return key;
        }
        return null;
    }

    /** The full URL: the base URL, the path with its placeholders filled, then the other filters. */
    public String buildPath(RequestContext context, Resource res) throws DataException {
        String t = template(res);
        StringBuilder url = new StringBuilder(CustomFieldHelper.getBaseUrl(context));
        List<String> used = new ArrayList<String>();
        Matcher m = PLACEHOLDER.matcher(t);
        int last = 0;
        while (m.find()) {
            String key = findKey(m.group(1));
            // Keys that fill the path are not repeated in the query string.
            used.add(key);
            // URLEncoder writes a space as '+', which a path reads as itself, so path values turn
            // it into %20. A '+' in the value was already encoded as %2B. Query values keep '+'.
            url.append(t, last, m.start()).append(encode(filters.get(key)).replace("+", "%20"));
            last = m.end();
        }
        url.append(t.substring(last));
        String sep = "?";
        for (Map.Entry<String, String> e : filters.entrySet()) {
            if (used.contains(e.getKey())) continue;
            url.append(sep).append(encode(e.getKey())).append('=').append(encode(e.getValue()));
            sep = "&";
        }
        for (Map.Entry<String, List<String>> e : inFilters.entrySet()) {
            // Each IN value repeats the key: id IN (1, 2) adds "id=1&id=2".
            for (String value : e.getValue()) {
                url.append(sep).append(encode(e.getKey())).append('=').append(encode(value));
                sep = "&";
            }
        }
        return url.toString();
    }

    /**
     * The JSON body of an INSERT or UPDATE: each written column's value at its "other:xPath" under
     * the singular name (the last part of "other:singlerelativexpath"), and each custom field (a
     * column with "customFieldId") as the API takes it: a contact's in fieldValues [{field, value}],
     * a deal's or account's in fields [{customFieldId, fieldValue}]. Columns without a path
     * (Contacts' SubscribeTo and UnsubscribeFrom, read by the bulk import only) are not sent.
     */
    public String buildJsonBody(RequestContext context) throws DataException {
        String single = resource.getProperty("other:singlerelativexpath");
        // The root is "/json/" plus the last segment: "a/b/contact" gives "/json/contact".
        String root = "/json/" + single.substring(single.lastIndexOf('/') + 1);
        boolean contact = PropertyUtils.equalsIgnoreCase(resource.getTableName(), CustomFieldHelper.CONTACTS_TABLE);
        JsonBuilder body = new JsonBuilder();
        int fields = 0;
        for (ColumnRef ref : statement.getColumns()) {
            Column column = metadata.getColumn(ref.getName());
            if (column == null) throw new DataException("Query", "Unknown column '" + ref.getName() + "' in table " + resource.getTableName() + ".");
            if (ref.getExpression() == null) throw new DataException("Query", "The value of the column " + ref.getName() + " must be a literal or a parameter.");
            Object v = ref.getExpression().getValue();
            String value = v == null ? null : v.toString(), fieldId = column.getProperty("customFieldId");
            if (fieldId != null) {
                // The counter numbers custom fields 0, 1, 2... in the statement's column order, so
                // each gets its own array entry.
                String field = root + (contact ? "/fieldValues[" : "/fields[") + fields++ + "]/";
                body.set(field + (contact ? "field" : "customFieldId"), fieldId, JsonValueType.NUMBER);
                boolean multi = value != null && PropertyUtils.parseBoolean(column.getProperty("ismultifield"), false);
                body.set(field + (contact ? "value" : "fieldValue"), multi ? wrapOrValues(value) : value, JsonValueType.STRING);
            } else if (column.getProperty("other:xPath") != null) {
                // The column's own "/json/<name>" prefix is replaced by the root: "/json/x/email"
                // becomes root + "/email".
                body.set(root + column.getProperty("other:xPath").replaceFirst("^/json/[^/]+", ""), value, JsonValueType.STRING);
            }
        }
        return body.toString();
    }

    /** The values of a multi-value custom field as the API takes them: "a,b" becomes "||a||b||". */
    public static String wrapOrValues(String values) {
        // Spaces around commas are dropped, and split drops trailing empty parts: "a , b," gives
        // "||a||b||" and "" gives "||||".
        return "||" + String.join("||", values.split("\\s*,\\s*")) + "||";
    }

    static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
