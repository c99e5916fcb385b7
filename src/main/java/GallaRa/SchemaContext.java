package GallaRa;

/**
 * What a statement runs against: the request context it reads from and the query of its
 * statement.
 */
public abstract class SchemaContext {
    protected RequestContext source;
    protected Connection2 connection;

    public RequestContext getSource() {
        return source;
    }

    public Connection2 getConnection() {
        return connection;
    }
}
