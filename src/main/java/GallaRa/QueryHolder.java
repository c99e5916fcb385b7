package GallaRa;

/**
 * The statement a query state runs: the parsed request of its SQL.
 */
public class QueryHolder {
    private RequestInfo query;

    public RequestInfo getQuery() { return query; }
    public void setQuery(RequestInfo query) { this.query = query; }
    /**
     * The same request as getQuery; both read the one field.
     */
    public RequestInfo getCommand() { return query; }

    /**
     * The SQL text of the query, which identifies it.
     */
    public String getKey() { return query == null ? null : query.getStatement().getCommand(); }
}
