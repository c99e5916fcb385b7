package GallaRa;

import java.util.Hashtable;

/**
 * What the engine and the provider operations share per connection: its settings, a session store
 * that lives as long as the connection, and the log.
 */
public class RequestContext implements ConfigSource2 {
    private final ConnectionSession connection;
    private final Hashtable<String, Object> session = new Hashtable<String, Object>();
    private final Logger2 logger;
    private final BatchContext batchContext = new BatchContext();

    public RequestContext(ConnectionSession connection) {
        this.connection = connection;
        this.logger = new Logger2(getProperty("Logfile"), PropertyUtils.toInt(getProperty("Verbosity"), 1));
    }

    @Override
    public String getProperty(String name) {
        return connection.getConfig().getProperty(name);
    }

    /**
     * The name of the connection's configuration.
     */
    public String getName() {
        return connection.getConfig().getLabel();
    }

    public ConnectionSession getConnection() {
        return connection;
    }

    /**
     * Whether the request has no statement to run: never here, as the connection parses each
     * statement before it runs it.
     */
    public boolean isEmptyRequest() {
        return false;
    }

    /**
     * The connection that runs the statements of a request; there is one, whether asked to
     * create it or not.
     */
    public ConnectionSession getDriver(boolean create) {
        return connection;
    }

    public Hashtable<String, Object> getSession() {
        return session;
    }

    /** The connection's temp tables. */
    public BatchContext getBatchContext() {
        return batchContext;
    }

    public Logger2 getLogger() {
        return logger;
    }
}
