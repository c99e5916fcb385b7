package GallaRa;

/**
 * Runs one request of a connection: a SELECT as a query (all its pages), any other statement as
 * the connection runs it.
 */
public class QueryExecutor {
    private RequestContext context;
    private RequestInfo request;

    /**
     * Returns this so the call can be chained; execute needs prepare to have run first.
     */
    public QueryExecutor prepare(RequestContext context, RequestInfo request) {
        this.context = context;
        this.request = request;
        return this;
    }

    public RowSource execute(ParameterValues values) throws DataException {
        ConnectionSession connection = context.getConnection();
        // Only SELECT goes through query, with a new QueryState and 0 as the last argument. Every
        // other statement type goes to run.
        return request.getStatement().getType() == StatementType.SELECT ? connection.query(request, new QueryState(context, new QueryHolder()), values, 0)
                : connection.run(request, values);
    }
}
