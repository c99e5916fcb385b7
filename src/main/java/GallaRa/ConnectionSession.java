/*
 * Serves as the driver's JDBC connection. It holds the configuration, a request context built
 * around itself, and JDBC state flags that are mostly just stored. Statements, callables and
 * metadata come from the class factory, which receives this connection. SQL sent to execute is
 * parsed into a RequestInfo and its JDBC parameters become ParameterValues. A SELECT goes to
 * query, which streams pages or loads rows into memory; any other statement goes to run, which
 * picks the procedure, insert or update/delete executor. executeBatch folds the rows of a JDBC
 * batch into one multi-row INSERT. close and abort only set a flag, which checkOpen tests before
 * work starts.
 */
package GallaRa;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Driver;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

/**
 * The connection: it holds the settings and creates every statement and metadata object through
 * the driver's class factory, passing itself. The API has no transactions, so commit and rollback
 * have nothing to do.
 */
public abstract class ConnectionSession implements Connection {
    /**
     * Fixed at construction; execute reads its MaxRows setting when the caller gives no positive
     * row limit.
     */
    private final ConnectionConfig config;
    private final ClassFactory factory;
    /**
     * Null until initialize is called.
     */
    private Driver driver;
    /**
     * Starts empty and is replaced as a whole, not merged, by initialize.
     */
    private Properties info = new Properties();
    /**
     * Filled by setClientInfo; getClientInfo() hands out this very object, so a caller's changes
     * to it show up here.
     */
    private final Properties clientInfo = new Properties();
    private String url;
    private String catalog;
    private String schema;
    /**
     * Set by close and abort and never cleared, so a closed connection stays closed; checkOpen,
     * isClosed, isCancelled and isValid all read it.
     */
    private boolean closed;
    /**
     * Stored and reported only; commit and rollback do nothing whatever its value.
     */
    private boolean autoCommit = true;
    private boolean readOnly;
    /**
     * Used by the createStatement, prepareStatement and prepareCall overloads that take no
     * holdability argument.
     */
    private int holdability = ResultSet.CLOSE_CURSORS_AT_COMMIT;
    private int networkTimeout;
    /**
     * One context per connection, handed to every executor and used for SQL logging.
     */
    private final RequestContext context;

    protected ConnectionSession(ConnectionConfig config, ClassFactory factory) {
        this.config = config;
        this.factory = factory;
        // The context receives this connection before any subclass constructor body has run.
        this.context = new RequestContext(this);
    }

    /**
     * Must be called to have a driver; until then getDriver returns null.
     */
    public void initialize(Driver driver, Properties info) {
        this.driver = driver;
        this.info = info;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Driver getDriver() {
        return driver;
    }

    public ConnectionConfig getConfig() {
        return config;
    }

    public ClassFactory getFactory() {
        return factory;
    }

    public RequestContext getContext() {
        return context;
    }

    /**
     * Runs one SQL statement with its parameters (by position from 1, or by @name) in the given
     * query state, and returns its rows or its affected rows.
     */
    public RowSource execute(QueryState state, String sql, Map<Object, Object> parameters, int maxRows) throws SQLException {
        // A closed connection throws here, before anything is logged or parsed.
        checkOpen();
        context.getLogger().log(1, LogCategory.SQL, sql);
        RequestInfo request = RequestInfo.fromSql(sql);
        // Null parameters give an empty value list; otherwise the list is sized by the map's entry
        // count, positional and named keys together.
        ParameterValues values = parameters == null ? new ParameterValues(0) : add(new ParameterValues(parameters.size()), parameters);
        // A positive maxRows wins. Otherwise the MaxRows setting is used, with -1 passed as the
        // fallback. Example: maxRows 0 with MaxRows "500" gives 500, while maxRows 20 gives 20
        // whatever the setting.
        int limit = maxRows > 0 ? maxRows : PropertyUtils.toInt(config.getProperty("MaxRows"), -1);
        // For statements other than SELECT, the row limit and the query state are not used.
        if (request.getStatement().getType() != StatementType.SELECT) {
            return run(request, values);
        }
        return query(request, state, values, limit);
    }

    /**
     * Adds the values of one row of JDBC parameters: by position from 1, then by name.
     */
    private static ParameterValues add(ParameterValues values, Map<Object, Object> parameters) {
        // Positional keys must be Integer values 1, 2, 3 and so on, and the loop stops at the
        // first gap. Example: keys {1, 2, 4} add only 1 and 2, and 4 is dropped. Every value is
        // tagged VARCHAR whatever its Java type.
        for (int i = 1; parameters.containsKey(i); i++) values.add(new Parameter(null, Types.VARCHAR, parameters.get(i)));
        // Named parameters are appended after all positional ones; keys that are neither String
        // nor part of the unbroken 1..n run are ignored.
        for (Map.Entry<Object, Object> e : parameters.entrySet()) {
            if (e.getKey() instanceof String) values.add(new Parameter((String) e.getKey(), Types.VARCHAR, e.getValue()));
        }
        return values;
    }

    /**
     * Runs an INSERT, an UPSERT or a bulk UPDATE t (cols) SELECT ... FROM t#TEMP (InsertExecutor),
     * an UPDATE or DELETE (BaseRequestTask) or an EXEC (ProcedureRunner).
     */
    RowSource run(RequestInfo request, ParameterValues values) throws DataException {
        StatementType type = request.getStatement().getType();
        SelectStatement source = request.getStatement() instanceof ModifyStatement ? ((ModifyStatement) request.getStatement()).getSource() : null;
        boolean bulk = ConfigParser.isBulkStatement(request.getStatement());
        // Rejects a statement that reads its source rows from a table, unless it parsed as an
        // INSERT or is a bulk statement; those two are handled below.
        boolean fromSelect = source != null && source.getTable() != null && request.getInsertStatement() == null && !bulk;
        if (type == StatementType.DDL || fromSelect) {
            // The message is the statement type followed by " ... SELECT" in the rejected case,
            // then "statements are not supported yet."
            throw new DataException("Execute", type + (fromSelect ? " ... SELECT" : "") + " statements are not supported yet.");
        }
        try {
            // EXEC is checked first; then an INSERT or bulk statement goes to InsertExecutor;
            // anything else, such as UPDATE or DELETE, goes to BaseRequestTask.
            return type == StatementType.EXEC ? ProcedureRunner.run(context, request, values)
                    : request.getInsertStatement() != null || bulk ? InsertExecutor.run(context, request, values) : BaseRequestTask.run(context, request, values);
        } catch (Exception e) {
            // Every failure is passed through DriverHelper.toSqlException and cast to
            // DataException to fit the throws clause.
            throw (DataException) DriverHelper.toSqlException(e);
        }
    }

    /**
     * Runs a prepared INSERT for the parameter rows of a JDBC batch at once: as one INSERT of a
     * VALUES row per parameter row, whose parameters take the values in turn. Each row inserts one
     * record, so when all did each counts 1. Null for other statements.
     */
    int[] executeBatch(String sql, List<Map<Object, Object>> rows) throws SQLException {
        checkOpen();
        context.getLogger().log(1, LogCategory.SQL, sql);
        // The statement is parsed afresh here, so the VALUES list grown below belongs to this call
        // alone.
        RequestInfo request = RequestInfo.fromSql(sql);
        ItemList<CampaignItem[]> values = request.getInsertStatement() == null ? null : request.getInsertStatement().getInsertValues().getRows();
        // Anything but an INSERT with exactly one VALUES row returns null before anything runs.
        if (values == null || values.size() != 1) return null;
        ParameterValues parameters = new ParameterValues(rows.size());
        for (int r = 0; r < rows.size(); r++) {
            // The first VALUES row, the same array object, is appended once per extra batch row.
            // Example: INSERT ... VALUES (?, ?) with 3 batch rows becomes 3 identical rows fed by
            // 6 positional values, taken in order: row 1's two values, then row 2's, then row 3's.
            if (r > 0) values.add(values.get(0));
            // The values of each batch row are appended in batch order, positional before named,
            // so they line up with the repeated VALUES rows.
            add(parameters, rows.get(r));
        }
        int[] counts = new int[rows.size()];
        try {
            // One statement runs for the whole batch. If its affected-row count equals the batch
            // size, each entry is 1; otherwise every entry is SUCCESS_NO_INFO. Example: 3 rows
            // with 2 affected gives [-2, -2, -2].
            Arrays.fill(counts, run(request, parameters).getAffectedRows() == counts.length ? 1 : Statement.SUCCESS_NO_INFO);
        } catch (Exception e) {
            // Unlike run and query, the converted exception is thrown as a plain SQLException.
            throw DriverHelper.toSqlException(e);
        }
        return counts;
    }

    /**
     * Runs a SELECT: its rows, read a page at a time, go on through the connection's row handler.
     */
    RowSource query(RequestInfo request, QueryState state, ParameterValues values, int maxRows) throws DataException {
        try {
            // The request is placed in the state's query holder before any rows are read.
            state.getQueryHolder().setQuery(request);
            // A fresh handler for each query; its rows are what the caller gets back.
            RowHandler handler = new DelegatingHandler();
            // Functions (ASCII, MEDIAN) are evaluated in the driver, on the rows the query reads.
            if (QueryRunner.hasFunctions(request.getStatement())) handler.handle(new MemoryLoadCommand().run(context, state, values));
            else handler.handle(new QueryProcessor.Pages(new CampaignQueryProcessor(context, new StatementContext()), state, values, maxRows));
            return handler.getRows();
        } catch (Exception e) {
            // Failures are converted and cast in the same way as in run.
            throw (DataException) DriverHelper.toSqlException(e);
        }
    }

    /**
     * The parameters of a statement, in order.
     */
    public List<ParameterInfo> describeParameters(String sql) throws SQLException {
        checkOpen();
        List<ParameterInfo> list = new ArrayList<ParameterInfo>();
        // Only names are kept, in the order the parser lists the parameters; unnamed ones carry
        // whatever getName returns for them.
        for (ParameterExpression p : RequestInfo.fromSql(sql).getParameters()) list.add(new ParameterInfo(p.getName()));
        return list;
    }

    /**
     * The inputs of the procedure that an EXEC or {call} statement names.
     */
    public CallableParameters describeProcedure(String sql) throws SQLException {
        checkOpen();
        return ProcedureRunner.describe(RequestInfo.fromSql(sql));
    }

    void checkOpen() throws SQLException {
        // The error's source is "Connection", which DataException.containsErrorSource can match.
        if (closed) throw new DataException("Connection", "The connection is closed.");
    }

    @Override
    public Statement createStatement() throws SQLException {
        // Forward-only and read-only are the defaults for the no-argument form.
        return createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
    }

    @Override
    public Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException {
        // Takes the holdability currently set on the connection.
        return createStatement(resultSetType, resultSetConcurrency, holdability);
    }

    @Override
    public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
        checkOpen();
        // Every statement gets this connection from the factory, and through it the execute path.
        return factory.createStatement(this, resultSetType, resultSetConcurrency, resultSetHoldability);
    }

    @Override
    public PreparedStatement prepareStatement(String sql) throws SQLException {
        // A plain prepare asks for no generated keys.
        return prepareStatement(sql, Statement.NO_GENERATED_KEYS);
    }

    @Override
    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
        return prepareStatement(sql, resultSetType, resultSetConcurrency, holdability);
    }

    @Override
    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
        checkOpen();
        // The four-argument form always passes NO_GENERATED_KEYS.
        return factory.createPreparedStatement(sql, this, resultSetType, resultSetConcurrency, resultSetHoldability, Statement.NO_GENERATED_KEYS);
    }

    @Override
    public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException {
        checkOpen();
        // Uses forward-only, read-only cursors and the connection's holdability, and passes the
        // generated-keys flag on.
        return factory.createPreparedStatement(sql, this, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, holdability, autoGeneratedKeys);
    }

    @Override
    public PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException {
        // The column indexes are not passed on; only the request for generated keys is.
        return prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
    }

    @Override
    public PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException {
        // The column names are not passed on; only the request for generated keys is.
        return prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
    }

    @Override
    public CallableStatement prepareCall(String sql) throws SQLException {
        return prepareCall(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
    }

    @Override
    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
        // Takes the connection's current holdability, as the statement overloads do.
        return prepareCall(sql, resultSetType, resultSetConcurrency, holdability);
    }

    @Override
    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
        checkOpen();
        return factory.createCallableStatement(sql, this, resultSetType, resultSetConcurrency, resultSetHoldability);
    }

    @Override
    public DatabaseMetaData getMetaData() throws SQLException {
        checkOpen();
        // A new metadata object comes from the factory on each call.
        return factory.createDatabaseMetaData(this);
    }

    @Override
    public String nativeSQL(String sql) { return sql; }
    @Override
    public void setAutoCommit(boolean autoCommit) { this.autoCommit = autoCommit; }
    @Override
    public boolean getAutoCommit() { return autoCommit; }
    @Override
    public void commit() { }
    @Override
    public void rollback() { }
    @Override
    public void rollback(Savepoint savepoint) throws SQLException { throw new SQLFeatureNotSupportedException("Savepoints are not supported."); }
    @Override
    public Savepoint setSavepoint() throws SQLException { throw new SQLFeatureNotSupportedException("Savepoints are not supported."); }
    @Override
    public Savepoint setSavepoint(String name) throws SQLException { throw new SQLFeatureNotSupportedException("Savepoints are not supported."); }
    @Override
    public void releaseSavepoint(Savepoint savepoint) throws SQLException { throw new SQLFeatureNotSupportedException("Savepoints are not supported."); }
    @Override
    public void close() { closed = true; }
    @Override
    public boolean isClosed() { return closed; }
    /** Work still running on a closed (aborted) connection stops. */
    public boolean isCancelled() { return closed; }
    @Override
    public boolean isValid(int timeout) { return !closed; }
    @Override
    public void setReadOnly(boolean readOnly) { this.readOnly = readOnly; }
    @Override
    public boolean isReadOnly() { return readOnly; }
    @Override
    public void setCatalog(String catalog) { this.catalog = catalog; }
    @Override
    public String getCatalog() { return catalog; }
    @Override
    public void setSchema(String schema) { this.schema = schema; }
    @Override
    public String getSchema() { return schema; }
    @Override
    public void setTransactionIsolation(int level) { }
    @Override
    public int getTransactionIsolation() { return Connection.TRANSACTION_NONE; }
    @Override
    public SQLWarning getWarnings() { return null; }
    @Override
    public void clearWarnings() { }
    @Override
    public Map<String, Class<?>> getTypeMap() { return new HashMap<String, Class<?>>(); }
    @Override
    public void setTypeMap(Map<String, Class<?>> map) { }
    @Override
    public void setHoldability(int holdability) { this.holdability = holdability; }
    @Override
    public int getHoldability() { return holdability; }
    @Override
    public Clob createClob() throws SQLException { throw new SQLFeatureNotSupportedException("LOBs are not supported."); }
    @Override
    public Blob createBlob() throws SQLException { throw new SQLFeatureNotSupportedException("LOBs are not supported."); }
    @Override
    public NClob createNClob() throws SQLException { throw new SQLFeatureNotSupportedException("LOBs are not supported."); }
    @Override
    public SQLXML createSQLXML() throws SQLException { throw new SQLFeatureNotSupportedException("SQLXML is not supported."); }
    @Override
    public Array createArrayOf(String typeName, Object[] elements) throws SQLException { throw new SQLFeatureNotSupportedException("Arrays are not supported."); }
    @Override
    public Struct createStruct(String typeName, Object[] attributes) throws SQLException { throw new SQLFeatureNotSupportedException("Structs are not supported."); }
    @Override
    public void setClientInfo(String name, String value) throws SQLClientInfoException { clientInfo.setProperty(name, value); }
    @Override
    public void setClientInfo(Properties properties) throws SQLClientInfoException { clientInfo.putAll(properties); }
    @Override
    public String getClientInfo(String name) { return clientInfo.getProperty(name); }
    @Override
    public Properties getClientInfo() { return clientInfo; }
    @Override
    public void abort(Executor executor) { closed = true; }
    @Override
    public void setNetworkTimeout(Executor executor, int milliseconds) { networkTimeout = milliseconds; }
    @Override
    public int getNetworkTimeout() { return networkTimeout; }
    @Override
    public <T> T unwrap(Class<T> iface) throws SQLException { return DriverHelper.unwrap(this, iface); }
    @Override
    public boolean isWrapperFor(Class<?> iface) { return iface.isInstance(this); }
}
