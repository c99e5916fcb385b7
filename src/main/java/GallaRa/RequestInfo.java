package GallaRa;

/**
 * A parsed request: the statement and its parameters in the order of the SQL text.
 */
public class RequestInfo {
    private final SqlStatement statement;
    private ItemList<ParameterExpression> parameters = new ItemList<ParameterExpression>();
    private String[] keyColumns;

    public RequestInfo(SqlStatement statement) {
        this.statement = statement;
    }

    /** Parses one statement, optionally ended by ";"; a syntax error names the token and its position. */
    public static RequestInfo fromSql(String sql) throws DataException {
        TokenStream ts = new TokenStream(sql);
        RequestInfo request;
        try {
            request = new RequestInfo(ParserUtils.parseStatement(ts, null));
        } catch (DataException e) {
            throw e;
        } catch (Exception e) {
            // Any other parser failure becomes a DataException carrying its message;
            // String.valueOf turns a null message into "null" instead of failing.
            throw new DataException(String.valueOf(e.getMessage()));
        }
        // One trailing ";" is allowed, but any token left after it, such as a second statement, is
        // refused.
        ts.skip(";");
        if (!ts.peek().isEnd()) {
            throw ts.error(ErrorMessages.get("Unexpected text after the statement."));
        }
        // The parameters are taken from the token stream after the whole text is consumed, and
        // they replace the empty list set at construction.
        request.parameters = ts.getParameters();
        return request;
    }

    public SqlStatement getStatement() {
        return statement;
    }

    /** The SQL text of the statement. */
    public String getText() {
        return statement.getCommand();
    }

    /** Each ? and @name, numbered from 1 (ParameterExpression.getIndex). */
    public ItemList<ParameterExpression> getParameters() {
        return parameters;
    }

    /** The key columns the statement gives a value for, as BaseRequestTask found them; null for none. */
    public String[] keyColumns() {
        return keyColumns;
    }

    void setKeyColumns(String[] keyColumns) {
        this.keyColumns = keyColumns;
    }

    /** The statement when it is an INSERT or UPSERT, else null. */
    public ModifyStatement getInsertStatement() {
        return modify(StatementType.INSERT, StatementType.UPSERT);
    }

    /** The statement when it may change records that exist: an UPDATE or UPSERT, else null. */
    public ModifyStatement getUpdateStatement() {
        return modify(StatementType.UPDATE, StatementType.UPSERT);
    }

    private ModifyStatement modify(StatementType a, StatementType b) {
        StatementType type = statement.getType();
        // Both the class and the type must match, so a statement typed INSERT that is not a
        // ModifyStatement gives null.
        return statement instanceof ModifyStatement && (type == a || type == b) ? (ModifyStatement) statement : null;
    }
}
