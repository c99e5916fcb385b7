package GallaRa;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Runs one INSERT, UPDATE or DELETE through the POST, MERGE or DELETE block of the table's script,
 * one operation call per record: per VALUES row of an INSERT, per key of an UPDATE or DELETE. That
 * key is the Id its WHERE gives (Id = value), else the engine selects the Ids of the rows its WHERE
 * takes first. The result counts the affected rows; its rows are their Ids (the generated keys).
 */
public class BaseRequestTask {
    /** The update types; UpsertTask sets 8, an upsert of the given key. */
    static final int INSERT = 1, UPDATE = 2, DELETE = 4;
    /**
     * Matched case-insensitively, so "ID" or "id" count as the key too.
     */
    private static final String KEY = "Id";

    protected RequestContext context;
    protected RequestInfo request;
    protected ConnectionSession session;
    protected RowSource result;
    /** Whether the statement may change records that exist: UPDATE and UPSERT. */
    protected boolean updating;
    private int updateType;
    private String updateName;
    // The input row of each operation call: the record's Id, when known.
    private final List<Record> inputs = new ArrayList<Record>();
    // The result rows of a bulk statement that writes its temp table's rows one by one, else null.
    private Vector<Record> results;

    /** Runs the statement with its parameter values: an UPSERT through UpsertTask, the others here. */
    static RowSource run(RequestContext context, RequestInfo request, ParameterValues values) throws Exception {
        // Binds first, so the literals read in prepareForRun carry the parameter values.
        ParameterValues.bind(request, values);
        BaseRequestTask task = request.getStatement().getType() == StatementType.UPSERT ? new UpsertTask() : new BaseRequestTask();
        task.context = context;
        task.session = context.getConnection();
        task.request = request;
        task.prepareForRun();
        task.runInternal();
        return task.result;
    }

    /**
     * Chooses the update type (an UPSERT starts as an INSERT), notes the key the statement gives
     * (RequestInfo.keyColumns: an INSERT, UPSERT or bulk UPDATE listing Id, an UPDATE or DELETE
     * whose WHERE is Id = value) and lists the records to write.
     */
    public void prepareForRun() throws Exception {
        SqlStatement statement = request.getStatement();
        StatementType type = statement.getType();
        boolean modify = type == StatementType.UPDATE || type == StatementType.DELETE;
        updating = type == StatementType.UPDATE || type == StatementType.UPSERT;
        // An UPSERT is named "INSERT" here; an UPDATE or DELETE uses its type's name.
        setUpdateType(type == StatementType.DELETE ? DELETE : type == StatementType.UPDATE ? UPDATE : INSERT, modify ? type.name() : "INSERT");
        // This result, with no rows and 0 affected, is returned when there is no record to write.
        result = new ResultBuilder(context, null).setAffectedRows(0).build();
        // A bulk UPDATE writes the rows of its temp table, as an INSERT does.
        InsertValues insert = modify && !ConfigParser.isBulkStatement(statement) ? null : ((ModifyStatement) statement).getInsertValues();
        int key = -1;
        // If Id is listed twice, the last one counts.
        for (int i = 0; insert != null && i < insert.getColumns().size(); i++) {
            if (insert.getColumns().get(i).getName().equalsIgnoreCase(KEY)) key = i;
        }
        String id = modify ? keyOf(statement.getCriteria()) : null;
        request.setKeyColumns(key >= 0 || id != null ? new String[]{KEY} : null);
        if (ConfigParser.isBulkStatement(statement)) {
            // BulkContactImporter posts the whole temp table of Contacts at once; other tables
            // write its rows as VALUES rows.
            if (statement.getTableName().equalsIgnoreCase("Contacts")) inputs.add(input(null));
            else readTempTable(insert);
        }
        // One input per VALUES row; without an Id column, or with a non-literal value, the input
        // has no Id.
        for (int i = 0; insert != null && i < insert.getRows().size(); i++) {
            inputs.add(input(key < 0 ? null : value((ColumnRef) insert.getRows().get(i)[key])));
        }
        // A WHERE Id = value gives the single key, and no key SELECT is run.
        if (id != null) {
            inputs.add(input(id));
        } else if (modify && insert == null && usesBatching()) {
            // The SELECT of the key with the statement's own WHERE, whose values stay in it.
            RequestInfo keys = RequestInfo.fromSql("SELECT " + KEY + " FROM " + statement.getQualifiedName().getFullName());
            // The statement's own Condition object is shared, so its bound values apply to the
            // SELECT.
            keys.getStatement().criteria = statement.getCriteria();
            // No rows selected means no inputs, so nothing is called and 0 rows are affected.
            for (Record row : RecordLoader.load(keys, context)) inputs.add(input(row.getValue(KEY)));
        }
    }

    /** Makes the rows of the temp table the VALUES rows: for each item of the SELECT, its column's value. */
    private void readTempTable(InsertValues insert) throws DataException {
        RowReader reader = context.getTempTableStore().openReader(insert.getSource().getQualifiedName());
        // Cleared first, so only the temp table's rows are written; setting results then marks
        // that they are written back.
        insert.getRows().clear();
        while (reader.next()) {
            CampaignItem[] row = new CampaignItem[insert.getSource().getColumns().size()];
            for (int i = 0; i < row.length; i++) {
                // Each column is looked up by name in the reader; a null value becomes a NULL
                // literal.
                String value = reader.getString(reader.indexOf(insert.getSource().getColumns().get(i).getName()));
                row[i] = new Literal(value == null ? ItemType.NULL : ItemType.STRING, value);
            }
            insert.getRows().add(row);
        }
        results = new Vector<Record>();
    }

    /** The value of WHERE Id = value, else null. */
    private static String keyOf(Condition where) {
        // Only a lone top-level Id = literal counts; an AND or any other operator leads to
        // selecting the keys.
        if (!(where instanceof PredicateCondition) || where.getOperator() != Operator.EQUAL) return null;
        PredicateCondition predicate = (PredicateCondition) where;
        return predicate.getLeft() instanceof Identifier && predicate.getLeft().getName().equalsIgnoreCase(KEY) && predicate.getRight() instanceof Literal ? value(predicate.getRight()) : null;
    }

    private static String value(ColumnRef item) {
        Object value = item.getExpression() == null ? null : item.getExpression().getValue();
        return value == null ? null : value.toString();
    }

    private static Record input(String id) {
        Record input = new Record();
        if (id != null) input.set(KEY, id);
        return input;
    }

    /** The result row of a record a bulk statement wrote. */
    private static Record result(Record row) {
        Record result = new Record();
        result.set(KEY, row.getValue(KEY));
        result.set("Success", "true");
        // An empty or missing count reads as "0".
        result.set("AffectedRows", PropertyUtils.defaultIfEmpty(row.getValue("@affectedrows"), "0"));
        return result;
    }

    public void runInternal() throws Exception {
        beginTransaction();
        if (canExecute()) {
            result = executeStatement();
        }
    }

    /** Selecting the keys of an UPDATE or DELETE and writing each record in turn. */
    protected boolean usesBatching() {
        // Returning false leaves an UPDATE or DELETE without a key with no inputs, so nothing
        // runs.
        return true;
    }

    protected void setUpdateType(int updateType, String updateName) {
        this.updateType = updateType;
        this.updateName = updateName;
    }

    /** The API has no transactions: each request stands alone. */
    protected void beginTransaction() {
    }

    /** Whether there is a record to write. */
    protected boolean canExecute() {
        return !inputs.isEmpty();
    }

    /**
     * Calls the operation for each record (its VALUES row set as the values of the columns),
     * until the connection is closed; each row it gives counts its "@affectedrows".
     */
    protected RowSource executeStatement() throws Exception {
        SqlStatement statement = request.getStatement();
        // UPDATE and every other type, such as an upsert's 8, call MERGE.
        String method = updateType == INSERT ? "POST" : updateType == DELETE ? "DELETE" : "MERGE";
        context.getLogger().log(2, LogCategory.SQL, updateName + " of " + inputs.size() + " record(s) through " + method + " of " + statement.getTableName());
        InsertValues insert = statement instanceof ModifyStatement ? ((ModifyStatement) statement).getInsertValues() : null;
        Vector<Object[]> ids = new Vector<Object[]>();
        int affected = 0;
        // A cancel stops before the next record; records already written stay written and counted.
        for (int i = 0; i < inputs.size() && !session.isCancelled(); i++) {
            // Input i takes VALUES row i; inputs past the last row leave the column expressions as
            // they are.
            for (int c = 0; insert != null && i < insert.getRows().size() && c < insert.getColumns().size() && c < insert.getRows().get(i).length; c++) {
                // The column list is changed in place, so after the loop it holds the last row's
                // expressions.
                insert.getColumns().get(c).expression = ((ColumnRef) insert.getRows().get(i)[c]).getExpression();
            }
            RowCursor cursor = new RowCursor(inputs.get(i));
            OperationCaller.run(context, statement.getTableName(), method, request, cursor);
            for (Record row : cursor.getRows()) {
                // A missing or non-numeric count adds 0.
                affected += PropertyUtils.toInt(row.getValue("@affectedrows"), 0);
                ids.add(new Object[]{row.getValue(KEY)});
                if (results != null) results.add(result(row));
            }
        }
        // Written once, after every call, with only the Id column.
        if (results != null) ConfigParser.writeResults(new Column[]{new Column(KEY, Types.VARCHAR, 2000)}, context.getTempTableStore(), results);
        return new ResultBuilder(context, null).withRows(new Column[]{new Column(KEY, Types.VARCHAR, 2000)}, ids).setAffectedRows(affected).build();
    }
}
