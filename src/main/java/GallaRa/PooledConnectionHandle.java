/*
 * Presents one physical JDBC connection to a caller as a Connection of its own. Every method
 * except close forwards to the physical connection with the same arguments and returns its result
 * unchanged, while close only notifies the owning pooled connection and leaves the physical
 * connection untouched. Statements, metadata, transactions and settings therefore all live on the
 * physical connection, and the handle holds no state beyond its two references.
 */
package GallaRa;

import cdata.jdbc.activecampaign.ActiveCampaignPooledConnection;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

/**
 * The logical connection a pooled connection hands out. Every call goes to the physical
 * connection, but close only tells the pooled connection (event 1) and leaves the physical one
 * open for the next handle.
 */
public class PooledConnectionHandle implements Connection {
    /**
     * The connection that does all the work; nothing in this handle closes or replaces it.
     */
    private final Connection physical;
    /**
     * Receives the event that close fires; the handle makes no other call on it.
     */
    private final ActiveCampaignPooledConnection owner;

    /**
     * Neither argument is checked, so a null physical connection shows up only at the first
     * forwarded call, and a null owner only at close.
     */
    public PooledConnectionHandle(Connection physical, ActiveCampaignPooledConnection owner) {
        this.physical = physical;
        this.owner = owner;
    }

    /**
     * Passes event code 1 with a null second argument and does nothing else, so calling it twice
     * fires the event twice and the physical connection stays open.
     */
    public void close() throws SQLException { owner.fireConnectionEvent(1, null); }
    /**
     * Unlike close, abort goes straight to the physical connection, so it acts on that connection
     * and not just on this handle.
     */
    public void abort(Executor executor) throws SQLException { physical.abort(executor); }
    public void clearWarnings() throws SQLException { physical.clearWarnings(); }
    /**
     * Commit and rollback act on the physical connection's current transaction; close neither
     * commits nor rolls back anything first.
     */
    public void commit() throws SQLException { physical.commit(); }
    public Array createArrayOf(String typeName, Object[] elements) throws SQLException { return physical.createArrayOf(typeName, elements); }
    public Blob createBlob() throws SQLException { return physical.createBlob(); }
    public Clob createClob() throws SQLException { return physical.createClob(); }
    public NClob createNClob() throws SQLException { return physical.createNClob(); }
    public SQLXML createSQLXML() throws SQLException { return physical.createSQLXML(); }
    /**
     * Statements are created on the physical connection, and close on the handle does not close
     * them.
     */
    public Statement createStatement() throws SQLException { return physical.createStatement(); }
    public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException { return physical.createStatement(resultSetType, resultSetConcurrency, resultSetHoldability); }
    public Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException { return physical.createStatement(resultSetType, resultSetConcurrency); }
    public Struct createStruct(String typeName, Object[] attributes) throws SQLException { return physical.createStruct(typeName, attributes); }
    public boolean getAutoCommit() throws SQLException { return physical.getAutoCommit(); }
    public String getCatalog() throws SQLException { return physical.getCatalog(); }
    public Properties getClientInfo() throws SQLException { return physical.getClientInfo(); }
    public String getClientInfo(String name) throws SQLException { return physical.getClientInfo(name); }
    public int getHoldability() throws SQLException { return physical.getHoldability(); }
    public DatabaseMetaData getMetaData() throws SQLException { return physical.getMetaData(); }
    public int getNetworkTimeout() throws SQLException { return physical.getNetworkTimeout(); }
    public String getSchema() throws SQLException { return physical.getSchema(); }
    public int getTransactionIsolation() throws SQLException { return physical.getTransactionIsolation(); }
    public Map<String, Class<?>> getTypeMap() throws SQLException { return physical.getTypeMap(); }
    public SQLWarning getWarnings() throws SQLException { return physical.getWarnings(); }
    /**
     * Reports the physical connection's state, not whether close was called on this handle, so it
     * can stay false after close.
     */
    public boolean isClosed() throws SQLException { return physical.isClosed(); }
    public boolean isReadOnly() throws SQLException { return physical.isReadOnly(); }
    public boolean isValid(int timeout) throws SQLException { return physical.isValid(timeout); }
    public boolean isWrapperFor(Class<?> iface) throws SQLException { return physical.isWrapperFor(iface); }
    public String nativeSQL(String sql) throws SQLException { return physical.nativeSQL(sql); }
    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException { return physical.prepareCall(sql, resultSetType, resultSetConcurrency, resultSetHoldability); }
    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException { return physical.prepareCall(sql, resultSetType, resultSetConcurrency); }
    public CallableStatement prepareCall(String sql) throws SQLException { return physical.prepareCall(sql); }
    public PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException { return physical.prepareStatement(sql, columnIndexes); }
    public PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException { return physical.prepareStatement(sql, columnNames); }
    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException { return physical.prepareStatement(sql, resultSetType, resultSetConcurrency, resultSetHoldability); }
    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException { return physical.prepareStatement(sql, resultSetType, resultSetConcurrency); }
    public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException { return physical.prepareStatement(sql, autoGeneratedKeys); }
    public PreparedStatement prepareStatement(String sql) throws SQLException { return physical.prepareStatement(sql); }
    public void releaseSavepoint(Savepoint savepoint) throws SQLException { physical.releaseSavepoint(savepoint); }
    public void rollback() throws SQLException { physical.rollback(); }
    public void rollback(Savepoint savepoint) throws SQLException { physical.rollback(savepoint); }
    /**
     * Setters change the physical connection itself, and close leaves those changes in place, so
     * auto-commit, catalog, read-only, schema, isolation and holdability set here outlast this
     * handle.
     */
    public void setAutoCommit(boolean autoCommit) throws SQLException { physical.setAutoCommit(autoCommit); }
    public void setCatalog(String catalog) throws SQLException { physical.setCatalog(catalog); }
    /**
     * Declares only SQLClientInfoException, which is all Connection.setClientInfo may throw, so
     * the call forwards without wrapping.
     */
    public void setClientInfo(String name, String value) throws SQLClientInfoException { physical.setClientInfo(name, value); }
    public void setClientInfo(Properties properties) throws SQLClientInfoException { physical.setClientInfo(properties); }
    public void setHoldability(int holdability) throws SQLException { physical.setHoldability(holdability); }
    public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException { physical.setNetworkTimeout(executor, milliseconds); }
    public void setReadOnly(boolean readOnly) throws SQLException { physical.setReadOnly(readOnly); }
    public Savepoint setSavepoint() throws SQLException { return physical.setSavepoint(); }
    public Savepoint setSavepoint(String name) throws SQLException { return physical.setSavepoint(name); }
    public void setSchema(String schema) throws SQLException { physical.setSchema(schema); }
    public void setTransactionIsolation(int level) throws SQLException { physical.setTransactionIsolation(level); }
    public void setTypeMap(Map<String, Class<?>> map) throws SQLException { physical.setTypeMap(map); }
    /**
     * Returns the physical connection itself when it implements the requested interface, so
     * unwrapping to Connection yields the physical connection, whose close does not go through the
     * owner; otherwise the physical connection unwraps.
     */
    public <T> T unwrap(Class<T> iface) throws SQLException { return iface.isInstance(physical) ? iface.cast(physical) : physical.unwrap(iface); }
}
