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
    private final Connection physical;
    private final ActiveCampaignPooledConnection owner;

    public PooledConnectionHandle(Connection physical, ActiveCampaignPooledConnection owner) {
        this.physical = physical;
        this.owner = owner;
    }

    public void close() throws SQLException { owner.fireConnectionEvent(1, null); }
    public void abort(Executor a0) throws SQLException { physical.abort(a0); }
    public void clearWarnings() throws SQLException { physical.clearWarnings(); }
    public void commit() throws SQLException { physical.commit(); }
    public Array createArrayOf(String a0, Object[] a1) throws SQLException { return physical.createArrayOf(a0, a1); }
    public Blob createBlob() throws SQLException { return physical.createBlob(); }
    public Clob createClob() throws SQLException { return physical.createClob(); }
    public NClob createNClob() throws SQLException { return physical.createNClob(); }
    public SQLXML createSQLXML() throws SQLException { return physical.createSQLXML(); }
    public Statement createStatement() throws SQLException { return physical.createStatement(); }
    public Statement createStatement(int a0, int a1, int a2) throws SQLException { return physical.createStatement(a0, a1, a2); }
    public Statement createStatement(int a0, int a1) throws SQLException { return physical.createStatement(a0, a1); }
    public Struct createStruct(String a0, Object[] a1) throws SQLException { return physical.createStruct(a0, a1); }
    public boolean getAutoCommit() throws SQLException { return physical.getAutoCommit(); }
    public String getCatalog() throws SQLException { return physical.getCatalog(); }
    public Properties getClientInfo() throws SQLException { return physical.getClientInfo(); }
    public String getClientInfo(String a0) throws SQLException { return physical.getClientInfo(a0); }
    public int getHoldability() throws SQLException { return physical.getHoldability(); }
    public DatabaseMetaData getMetaData() throws SQLException { return physical.getMetaData(); }
    public int getNetworkTimeout() throws SQLException { return physical.getNetworkTimeout(); }
    public String getSchema() throws SQLException { return physical.getSchema(); }
    public int getTransactionIsolation() throws SQLException { return physical.getTransactionIsolation(); }
    public Map<String, Class<?>> getTypeMap() throws SQLException { return physical.getTypeMap(); }
    public SQLWarning getWarnings() throws SQLException { return physical.getWarnings(); }
    public boolean isClosed() throws SQLException { return physical.isClosed(); }
    public boolean isReadOnly() throws SQLException { return physical.isReadOnly(); }
    public boolean isValid(int a0) throws SQLException { return physical.isValid(a0); }
    public boolean isWrapperFor(Class<?> iface) throws SQLException { return physical.isWrapperFor(iface); }
    public String nativeSQL(String a0) throws SQLException { return physical.nativeSQL(a0); }
    public CallableStatement prepareCall(String a0, int a1, int a2, int a3) throws SQLException { return physical.prepareCall(a0, a1, a2, a3); }
    public CallableStatement prepareCall(String a0, int a1, int a2) throws SQLException { return physical.prepareCall(a0, a1, a2); }
    public CallableStatement prepareCall(String a0) throws SQLException { return physical.prepareCall(a0); }
    public PreparedStatement prepareStatement(String a0, int[] a1) throws SQLException { return physical.prepareStatement(a0, a1); }
    public PreparedStatement prepareStatement(String a0, String[] a1) throws SQLException { return physical.prepareStatement(a0, a1); }
    public PreparedStatement prepareStatement(String a0, int a1, int a2, int a3) throws SQLException { return physical.prepareStatement(a0, a1, a2, a3); }
    public PreparedStatement prepareStatement(String a0, int a1, int a2) throws SQLException { return physical.prepareStatement(a0, a1, a2); }
    public PreparedStatement prepareStatement(String a0, int a1) throws SQLException { return physical.prepareStatement(a0, a1); }
    public PreparedStatement prepareStatement(String a0) throws SQLException { return physical.prepareStatement(a0); }
    public void releaseSavepoint(Savepoint a0) throws SQLException { physical.releaseSavepoint(a0); }
    public void rollback() throws SQLException { physical.rollback(); }
    public void rollback(Savepoint a0) throws SQLException { physical.rollback(a0); }
    public void setAutoCommit(boolean a0) throws SQLException { physical.setAutoCommit(a0); }
    public void setCatalog(String a0) throws SQLException { physical.setCatalog(a0); }
    public void setClientInfo(String a0, String a1) throws SQLClientInfoException { physical.setClientInfo(a0, a1); }
    public void setClientInfo(Properties a0) throws SQLClientInfoException { physical.setClientInfo(a0); }
    public void setHoldability(int a0) throws SQLException { physical.setHoldability(a0); }
    public void setNetworkTimeout(Executor a0, int a1) throws SQLException { physical.setNetworkTimeout(a0, a1); }
    public void setReadOnly(boolean a0) throws SQLException { physical.setReadOnly(a0); }
    public Savepoint setSavepoint() throws SQLException { return physical.setSavepoint(); }
    public Savepoint setSavepoint(String a0) throws SQLException { return physical.setSavepoint(a0); }
    public void setSchema(String a0) throws SQLException { physical.setSchema(a0); }
    public void setTransactionIsolation(int a0) throws SQLException { physical.setTransactionIsolation(a0); }
    public void setTypeMap(Map<String, Class<?>> a0) throws SQLException { physical.setTypeMap(a0); }
    public <T> T unwrap(Class<T> iface) throws SQLException { return iface.isInstance(physical) ? iface.cast(physical) : physical.unwrap(iface); }
}
