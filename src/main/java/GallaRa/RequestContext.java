package GallaRa;

import java.util.Hashtable;

/**
 * What the engine and the provider operations share per connection: its settings, a session store
 * that lives as long as the connection, and the log.
 */
public class RequestContext implements PropertySource {
    private final ConnectionSession connection;
    /**
     * A Hashtable: its methods are synchronized, and it rejects null keys and null values.
     */
    private final Hashtable<String, Object> session = new Hashtable<String, Object>();
    private final FileLogger logger;
    private final TempTableStore tempTableStore = new TempTableStore();

    public RequestContext(ConnectionSession connection) {
        this.connection = connection;
        // Needs the connection assigned first, because getProperty reads its config. Verbosity
        // defaults to 1 when unset.
        this.logger = new FileLogger(getProperty("Logfile"), PropertyUtils.toInt(getProperty("Verbosity"), 1));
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
        // The same connection is returned whatever create is.
        return connection;
    }

    public Hashtable<String, Object> getSession() {
        return session;
    }

    /** The connection's temp tables. */
    public TempTableStore getTempTableStore() {
        return tempTableStore;
    }

    public FileLogger getLogger() {
        return logger;
    }

    public ConnectionConfig getConnectionSettings() {
        return connection.getConfig();
    }

    /** Statements run here: a connection never only describes them. */
    public boolean isMetadataOnly() {
        return false;
    }

    public int getInt(String name, int defaultValue) {
        return PropertyUtils.toInt(getProperty(name), defaultValue);
    }

    public boolean getBoolean(String name, boolean defaultValue) {
        return PropertyUtils.parseBoolean(getProperty(name), defaultValue);
    }

    public String getStringOption(ConnectionProperty option) {
        return getProperty(option.name());
    }

    public boolean getBooleanOption(ConnectionProperty option, boolean defaultValue) {
        return getBoolean(option.name(), defaultValue);
    }

    /** The option's comma-separated values, else the default. */
    public String[] getStringArrayOption(ConnectionProperty option, String[] defaultValue) {
        String value = getStringOption(option);
        // An unset or empty option gives the default. Otherwise the text is split on commas.
        return PropertyUtils.isEmpty(value) ? defaultValue : PropertyUtils.split(value, ",");
    }

    /** The converter of the values staged in a temp table. */
    public ValueConverter getBatchConverter() {
        return ConverterFactory.DEFAULT_CONVERTER;
    }

    /** The converter of parameter values to the SQL types of their columns. */
    public ValueConverter getValueConverter() {
        return ConverterFactory.DEFAULT_CONVERTER;
    }

    /** A batch of the parameter sets of one statement (the command), run through this connection. */
    public StatementBatch createBatch(String command) {
        return new StatementBatch(this);
    }

    public FormatSettings getFormatSettings() {
        // A new object on each call, so changes made to one are not kept.
        return new FormatSettings();
    }

    public TypeFormatter getDateTimeFormatter() {
        return new TypeFormatter();
    }

    public TypeFormatter getNumberFormatter() {
        return new TypeFormatter();
    }

    public TypeFormatter getFloatFormatter() {
        return new TypeFormatter();
    }

    /** The columns of a table. */
    public Column[] getColumns(String catalog, String schema, String table) throws DataException {
        return ConfigParser.getMetadata(this, table).getColumns();
    }
}
