package GallaRa;

import java.math.BigDecimal;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * Runs the SELECT of a query state a page at a time: it calls the table's Select operation with
 * the next-page token, keeps the rows that the whole WHERE accepts (conditions the API filtered
 * on are checked again) and gives the selected columns.
 */
public class QueryProcessor {
    protected RequestContext context;
    /** The top-level AND conditions of the query, by lower-case column name. */
    protected Map<String, FieldInfo> fieldMap = new HashMap<String, FieldInfo>();
    /** The values of each IN (SELECT ...) of the query, read once per page. */
    private final Map<InSubqueryCondition, Set<Object>> subqueries = new HashMap<InSubqueryCondition, Set<Object>>();
    /**
     * Conditions that prepareRecord moved into an IN (SELECT ...) table; matches accepts them
     * without looking at the row.
     */
    private final Set<CampaignItem> handedOn = new HashSet<CampaignItem>();

    public QueryProcessor(PropertySource config, StatementContext statement) {
        // The config must be a RequestContext, or this cast throws ClassCastException.
        this.context = (RequestContext) config;
    }

    /**
     * Reads the next page of the state's query (the first one at position 0) and leaves the
     * token of the page after it in the state's "rows@next" ("" when there is none). Without
     * parameters the query runs unbound.
     */
    public RowSource executeCached(QueryStateSource state, ParameterValues params, int maxRows) throws Exception {
        RequestInfo request = state.getQueryHolder().getQuery();
        // Parameters are bound before the statement is read, so its criteria hold their values.
        ParameterValues.bind(request, params);
        SelectStatement select = (SelectStatement) request.getStatement();
        // The first page starts with an empty token. Later pages resume from the token the
        // previous call stored.
        String token = state.getPosition() == 0 ? "" : state.getProperty("rows@next");
        // This runs only on the first page: prepareRecord changes select.criteria, and calling it
        // again would append a second IN (SELECT ...). handOn has to follow it so that it sees the
        // added subquery.
        if (state.getPosition() == 0) {
            updateCustomFields(state.getQueryHolder());
            prepareRecord(select, select.getQualifiedName());
            handOn(select.getCriteria());
        }
        // Built after prepareRecord so the added IN (SELECT ...) is part of what rows must meet.
        Condition criteria = criteria(select);
        MetadataCatalog metadata = ConfigParser.getMetadata(context, select.getTableName());
        ProcessorContext plan = new ProcessorContext(select, metadata.getColumns());
        new ChainedProcessor(QueryProcessor::selectColumns, QueryProcessor::applyAliases).process(plan);
        Vector<Object[]> rows = new Vector<Object[]>();
        // Subquery values are read again on each call, once for all the pages that call reads.
        subqueries.clear();
        // Pages whose rows all fail the WHERE don't end the result: reading goes on until a row is
        // kept or no token is left.
        do {
            PageProvider pages = new PageProvider();
            RowCursor cursor = new RowCursor(inputs(criteria, token));
            cursor.setParameter("pageprovider", pages);
            OperationCaller.run(context, select.getTableName(), "GET", request, cursor);
            String next = pages.getNextToken();
            // A call that hands back the token it was given has read the same page again.
            if (next != null && next.equals(token)) break;
            for (Record record : cursor.getRows()) {
                if (matches(criteria, record, metadata)) rows.add(project(record, plan.outputColumns));
            }
            // A missing next token becomes "", which ends the loop and tells later calls there is
            // no page left.
            token = next == null ? "" : next;
        } while (rows.isEmpty() && !token.isEmpty());
        state.setProperty("rows@next", token);
        state.setPosition(state.getPosition() + 1);
        return new ResultBuilder(context, null).withRows(plan.outputColumns, rows).build();
    }

    /**
     * The WHERE of the query and the conditions added to its table, all of which a row must meet.
     */
    private static Condition criteria(SelectStatement select) {
        // Conditions attached to the table are ANDed onto the WHERE. A null WHERE takes the first
        // such condition as it is.
        Condition all = select.getCriteria();
        for (CampaignItem item : select.getTable().items()) {
            if (item instanceof Condition) all = all == null ? (Condition) item : new LogicalItem(all, Operator.AND, (Condition) item);
        }
        return all;
    }

    /**
     * Does nothing here. It is called only on the first page, before prepareRecord.
     */
    public void updateCustomFields(QueryHolder holder) throws DataException {
    }

    /**
     * A contact child table (other:iscontactchildresouce in its script) lacks the columns of its
     * contact: a WHERE that compares one of them gets "AND ContactId IN (SELECT Id FROM Contacts)",
     * to whose table a subclass hands those comparisons.
     */
    public void prepareRecord(SelectStatement select, QualifiedName table) throws DataException {
        // A resource without the property counts as false and is left unchanged.
        if (!PropertyUtils.parseBoolean(ConfigParser.getResource(context, table.getName(), true).getProperty("other:iscontactchildresouce"), false)) return;
        // fieldMap is shared with inputs, so entries from an earlier call are cleared first.
        fieldMap.clear();
        applyCriteria(select.getCriteria(), table);
        MetadataCatalog columns = ConfigParser.getMetadata(context, table.getName());
        // Also returns when the WHERE has no literal comparisons, because allMatch of an empty set
        // is true.
        if (fieldMap.keySet().stream().allMatch(columns::hasColumn)) return;
        SelectStatement contacts = (SelectStatement) RequestInfo.fromSql("SELECT Id FROM Contacts").getStatement();
        // With no WHERE the left side is null, and matches accepts null.
        select.criteria = new LogicalItem(select.getCriteria(), Operator.AND, new InSubqueryCondition(new Identifier("ContactId"), Operator.IN, contacts));
    }

    /**
     * Notes the conditions that prepareRecord handed to the table of an IN (SELECT ...) of the
     * top-level AND chain: that table checks them, and the rows here, lacking their columns, don't.
     */
    private void handOn(Condition c) {
        // Only the top-level AND chain is followed. An IN (SELECT ...) under OR or NOT hands
        // nothing on.
        if (c instanceof LogicalItem && c.getOperator() == Operator.AND) {
            handOn(((LogicalItem) c).getLeft());
            handOn(((LogicalItem) c).getRight());
        } else if (c instanceof InSubqueryCondition) {
            handedOn.addAll(((InSubqueryCondition) c).getTable().items());
        }
    }

    /**
     * Notes the comparisons of the top-level AND chain of the criteria in fieldMap.
     */
    protected void applyCriteria(Condition criteria, QualifiedName table) {
        // If a column is compared more than once, the last comparison overwrites the earlier ones.
        // Only comparisons with a literal on the right are noted, and a NULL literal is noted as a
        // null value.
        if (criteria instanceof LogicalItem && criteria.getOperator() == Operator.AND) {
            applyCriteria(((LogicalItem) criteria).getLeft(), table);
            applyCriteria(((LogicalItem) criteria).getRight(), table);
        } else if (criteria instanceof GroupedCondition) {
            applyCriteria(((GroupedCondition) criteria).innerCondition(), table);
        } else if (criteria instanceof PredicateCondition && ((PredicateCondition) criteria).getRight() instanceof Literal) {
            Object value = ((PredicateCondition) criteria).getRight().getExpression().getValue();
            fieldMap.put(((PredicateCondition) criteria).getLeft().getName().toLowerCase(), new FieldInfo(criteria.getOperator(), value == null ? null : value.toString()));
        }
    }

    protected boolean hasFilter(String table, String column, Operator operator) {
        // Checks only the last condition noted for the column, looked up in lower case.
        FieldInfo info = fieldMap.get(column.toLowerCase());
        return info != null && info.getOperator() == operator;
    }

    /**
     * The operation's input row: the next-page token and each column = value of the top-level
     * AND chain, such as sys_tablecolumns' TableName.
     */
    private Record inputs(Condition criteria, String token) {
        // For WHERE TableName = 'T' AND Size > 3, the input is tablename = T plus the token. Only
        // = comparisons become inputs, under lower-case names.
        fieldMap.clear();
        applyCriteria(criteria, null);
        Record input = new Record();
        for (Map.Entry<String, FieldInfo> e : fieldMap.entrySet()) {
            if (e.getValue().getOperator() == Operator.EQUAL) input.set(e.getKey(), e.getValue().getValue());
        }
        // Set last, so it replaces any column of the same name.
        input.set("rows@next", token);
        return input;
    }

    /**
     * Each item must be *, or a column of the table (alias allowed). A function, a constant or an
     * unknown name throws.
     */
    private static void selectColumns(ProcessorContext plan) throws DataException {
        MetadataCatalog table = new MetadataCatalog(plan.inputColumns);
        List<Column> selected = new ArrayList<Column>();
        for (ColumnRef item : plan.statement.getColumns()) {
            ColumnRef ref = item instanceof AliasedRef ? item.wrapped() : item;
            if (ref instanceof WildcardColumn) {
                for (Column c : plan.inputColumns) selected.add(c);
            } else if (ref instanceof Identifier && table.hasColumn(ref.getName())) {
                selected.add(table.getColumn(ref.getName()));
            } else {
                throw new DataException("Query", "Unknown column '" + ref.getName() + "' in table " + plan.statement.getTableName() + ".");
            }
        }
        plan.outputColumns = selected.toArray(new Column[0]);
    }

    /**
     * Labels the columns of aliased items; a "*" stands for the columns the first step put in its
     * place.
     */
    private static void applyAliases(ProcessorContext plan) {
        // This runs after selectColumns, whose output is this step's input.
        Column[] labelled = plan.inputColumns.clone();
        int i = 0;
        for (ColumnRef item : plan.statement.getColumns()) {
            if (item instanceof AliasedRef) labelled[i] = labelled[i].relabel(((AliasedRef) item).getAlias());
            // A * moves past all the columns it expanded to. With 5 table columns and "SELECT *,
            // Name AS n", the * moves 5 - 2 + 1 = 4... 6 - 2 + 1 = 5 places, so the alias lands on
            // index 5.
            i += item instanceof WildcardColumn ? plan.inputColumns.length - plan.statement.getColumns().size() + 1 : 1;
        }
        plan.outputColumns = labelled;
    }

    /**
     * A row's values under the given columns, each as its column's Java type; text that does not
     * convert stays text.
     */
    private static Object[] project(Record record, Column[] columns) {
        Object[] row = new Object[columns.length];
        for (int i = 0; i < columns.length; i++) row[i] = typed(record.getValue(columns[i].getName()), columns[i].getDataType());
        return row;
    }

    private static Object typed(String value, int sqlType) {
        // Empty text is NULL except in a VARCHAR column.
        if (value == null || (value.isEmpty() && sqlType != Types.VARCHAR)) return null;
        try {
            return ConverterFactory.DEFAULT_CONVERTER.convertParameter(value, sqlType, null);
        } catch (DataException e) {
            return value;
        }
    }

    /**
     * Whether a row meets the condition; a missing condition accepts every row.
     */
    boolean matches(Condition c, Record r, MetadataCatalog table) throws Exception {
        // OR evaluates its right side only when the left side fails, and AND only when the left
        // side holds.
        if (c == null || handedOn.contains(c)) return true;
        if (c instanceof LogicalItem) {
            boolean left = matches(((LogicalItem) c).getLeft(), r, table);
            return c.getOperator() == Operator.AND ? left && matches(((LogicalItem) c).getRight(), r, table) : left || matches(((LogicalItem) c).getRight(), r, table);
        }
        if (c instanceof NotCondition) return !matches(((NotCondition) c).negatedCondition(), r, table);
        if (c instanceof GroupedCondition) return matches(((GroupedCondition) c).innerCondition(), r, table);
        if (c instanceof PredicateCondition) {
            PredicateCondition predicate = (PredicateCondition) c;
            // A condition on an input of the operation (a pseudo column) was handed to it and has no row value.
            if (pseudo(predicate.getLeft(), table)) return true;
            // Both sides take the type of the left column, else of the right column, else VARCHAR.
            // So in 5 < Amount, the 5 converts as Amount's type.
            int type = typeOf(predicate.getLeft(), typeOf(predicate.getRight(), Types.VARCHAR, table), table);
            Integer cmp = compare(value(predicate.getLeft(), r, type), value(predicate.getRight(), r, type));
            switch (c.getOperator()) {
                // A NULL on either side fails every comparison, NOT_EQUAL included.
                case EQUAL: return cmp != null && cmp == 0;
                case NOT_EQUAL: return cmp != null && cmp != 0;
                case LESS_THAN: return cmp != null && cmp < 0;
                case LESS_EQUAL: return cmp != null && cmp <= 0;
                case GREATER_THAN: return cmp != null && cmp > 0;
                case GREATER_EQUAL: return cmp != null && cmp >= 0;
                default:
                    // extraItem is the upper bound. BETWEEN holds when low <= value <= high. Any
                    // other operator holds only when both bounds compare and the value lies
                    // outside them.
                    Integer high = compare(value(predicate.getLeft(), r, type), value(predicate.extraItem(), r, type));
                    boolean between = cmp != null && high != null && cmp >= 0 && high <= 0;
                    return c.getOperator() == Operator.BETWEEN ? between : !between && cmp != null && high != null;
            }
        }
        if (c instanceof ComparisonCondition) {
            ComparisonCondition cc = (ComparisonCondition) c;
            int type = typeOf(cc.subject(), Types.VARCHAR, table);
            Object subject = value(cc.subject(), r, type);
            // The IS NULL and IS NOT NULL checks come before the IN list is read, because they
            // have no operand list.
            if (c.getOperator() == Operator.IS_NULL || c.getOperator() == Operator.IS_NOT_NULL) return (subject == null) == (c.getOperator() == Operator.IS_NULL);
            Set<Object> values = new HashSet<Object>();
            // The members of the list are converted to the subject's type before they are
            // compared.
            for (CampaignItem item : ((ItemGroup) cc.operand()).members()) values.add(value((ColumnRef) item, r, type));
            // A NULL subject fails both IN and NOT IN.
            return subject != null && (contains(values, subject) == (c.getOperator() == Operator.IN));
        }
        // Any other condition must be an IN (SELECT ...); otherwise this cast throws.
        InSubqueryCondition in = (InSubqueryCondition) c;
        int type = typeOf(in.subject(), Types.VARCHAR, table);
        Object subject = value(in.subject(), r, type);
        Set<Object> values = subqueries.get(in);
        if (values == null) {
            values = new HashSet<Object>();
            // Each row supplies its first field in insertion order, converted to the subject's
            // type.
            for (Record found : RecordLoader.load(new RequestInfo(in.getQuery()), context)) values.add(convert(found.getFields().values().iterator().next(), type));
            subqueries.put(in, values);
        }
        return subject != null && (contains(values, subject) == (c.getOperator() == Operator.IN));
    }

    /**
     * Values are matched through compare, not equals, so BigDecimal 5 and 5.0 match even though
     * equals sets them apart.
     */
    private static boolean contains(Set<Object> values, Object value) {
        for (Object v : values) {
            Integer cmp = compare(v, value);
            if (cmp != null && cmp == 0) return true;
        }
        return false;
    }

    private static boolean pseudo(ColumnRef ref, MetadataCatalog table) {
        // Only the exact text "true" marks a pseudo column.
        return ref instanceof Identifier && table.hasColumn(ref.getName()) && "true".equals(table.getColumn(ref.getName()).getProperty("ispseudocolumn"));
    }

    private static int typeOf(ColumnRef ref, int otherwise, MetadataCatalog table) {
        return ref instanceof Identifier && table.hasColumn(ref.getName()) ? table.getColumn(ref.getName()).getDataType() : otherwise;
    }

    private static Object value(ColumnRef ref, Record r, int type) throws DataException {
        return convert(ref instanceof Identifier ? r.getValue(ref.getName()) : ref.getExpression() == null ? null : ref.getExpression().getValue(), type);
    }

    private static Object convert(Object value, int type) throws DataException {
        // Reads as value == null || (empty && not VARCHAR).
        if (value == null || "".equals(value) && type != Types.VARCHAR) return null;
        switch (type) {
            // All numeric types convert as DECIMAL, so an INTEGER column and a DOUBLE literal get
            // the same type.
            case Types.INTEGER: case Types.BIGINT: case Types.DOUBLE: case Types.DECIMAL:
                return ConverterFactory.DEFAULT_CONVERTER.convertParameter(value, Types.DECIMAL, null);
            case Types.VARCHAR:
                return value.toString();
            default:
                return ConverterFactory.DEFAULT_CONVERTER.convertParameter(value, type, null);
        }
    }

    @SuppressWarnings("unchecked")
    private static Integer compare(Object a, Object b) {
        // null means unknown, and every operator treats it as no match.
        if (a == null || b == null) return null;
        if (a instanceof BigDecimal && b instanceof BigDecimal) return ((BigDecimal) a).compareTo((BigDecimal) b);
        if (a.getClass() == b.getClass() && a instanceof Comparable) return ((Comparable<Object>) a).compareTo(b);
        // Values of mixed types compare as text, so "10" sorts before "9".
        return a.toString().compareTo(b.toString());
    }

    /**
     * All the rows of a query, read a page at a time as the reader moves on: the first page with
     * the statement's parameters, the later ones through executeCached without them.
     */
    static class Pages implements RowSource {
        private final QueryProcessor processor;
        private final QueryStateSource state;
        private final int maxRows;
        private final List<Object[]> rows = new ArrayList<Object[]>();
        private Column[] columns;
        /**
         * -1 is before the first row.
         */
        private int position = -1;
        private boolean done;

        Pages(QueryProcessor processor, QueryStateSource state, ParameterValues params, int maxRows) throws Exception {
            this.processor = processor;
            this.state = state;
            this.maxRows = maxRows;
            // Position 0 makes executeCached bind the parameters and start from the first page.
            state.setPosition(0);
            read(params);
        }

        /**
         * Returns whether any row was added. A page with no rows leads straight on to the next one
         * until done. maxRows <= 0 means no limit.
         */
        private boolean read(ParameterValues params) throws Exception {
            if (done) return false;
            RowSource page = processor.executeCached(state, params, maxRows);
            columns = page.getColumns();
            int before = rows.size();
            while (page.next() && (maxRows <= 0 || rows.size() < maxRows)) {
                Object[] row = new Object[columns.length];
                for (int i = 0; i < row.length; i++) row[i] = page.getValue(i);
                rows.add(row);
            }
            // Ends when no token is left or maxRows rows are buffered. Later pages are read
            // without parameters.
            done = state.getProperty("rows@next").isEmpty() || (maxRows > 0 && rows.size() >= maxRows);
            return rows.size() > before || read(null);
        }

        public boolean next() throws Exception {
            // A new page is read only when the buffered rows are used up.
            if (position + 1 < rows.size() || read(null)) {
                position++;
                return true;
            }
            // Past the end, so previous returns to the last row.
            position = rows.size();
            return false;
        }

        /**
         * Below the first row it stays at -1 and returns false. The assignment yields -1, and -1 >
         * 0 is false.
         */
        public boolean previous() { return --position >= 0 || (position = -1) > 0; }
        /**
         * index is 1-based. With 3 rows, absolute(5) sets position min(5, 4) - 1 = 3, past the
         * last row, and returns false. absolute(0) sets -1.
         */
        public boolean absolute(int index) throws Exception {
            while (rows.size() < index && read(null)) { }
            position = Math.min(index, rows.size() + 1) - 1;
            return position >= 0 && position < rows.size();
        }
        public void beforeFirst() { position = -1; }
        public Column[] getColumns() { return columns; }
        public Object getValue(int column) { return rows.get(position)[column]; }
        public Object getValue(int column, int sqlType) throws Exception { return ConverterFactory.DEFAULT_CONVERTER.convertParameter(getValue(column), sqlType, null); }
        public int getColumnCount() { return columns.length; }
        public int getTotalCount() throws Exception {
            // Reads every remaining page.
            while (read(null)) { }
            return rows.size();
        }
        public void setOptions(FetchOptions options) { }
        public int getAffectedRows() { return -1; }
        /**
         * Stops further page reads. Buffered rows stay readable.
         */
        public void close() { done = true; }
    }
}
