package GallaRa;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;

/**
 * Hands every call on to the statement it wraps; callers of the driver only see this type.
 */
public class StatementWrapper implements Statement {
    private final Statement inner;

    public StatementWrapper(Statement inner) {
        this.inner = inner;
    }

    public void addBatch(String a0) throws SQLException { inner.addBatch(a0); }
    public void cancel() throws SQLException { inner.cancel(); }
    public void clearBatch() throws SQLException { inner.clearBatch(); }
    public void clearWarnings() throws SQLException { inner.clearWarnings(); }
    public void close() throws SQLException { inner.close(); }
    public void closeOnCompletion() throws SQLException { inner.closeOnCompletion(); }
    public boolean execute(String a0, int[] a1) throws SQLException { return inner.execute(a0, a1); }
    public boolean execute(String a0, String[] a1) throws SQLException { return inner.execute(a0, a1); }
    public boolean execute(String a0, int a1) throws SQLException { return inner.execute(a0, a1); }
    public boolean execute(String a0) throws SQLException { return inner.execute(a0); }
    public int[] executeBatch() throws SQLException { return inner.executeBatch(); }
    public ResultSet executeQuery(String a0) throws SQLException { return inner.executeQuery(a0); }
    public int executeUpdate(String a0, int[] a1) throws SQLException { return inner.executeUpdate(a0, a1); }
    public int executeUpdate(String a0, String[] a1) throws SQLException { return inner.executeUpdate(a0, a1); }
    public int executeUpdate(String a0, int a1) throws SQLException { return inner.executeUpdate(a0, a1); }
    public int executeUpdate(String a0) throws SQLException { return inner.executeUpdate(a0); }
    public Connection getConnection() throws SQLException { return inner.getConnection(); }
    public int getFetchDirection() throws SQLException { return inner.getFetchDirection(); }
    public int getFetchSize() throws SQLException { return inner.getFetchSize(); }
    public ResultSet getGeneratedKeys() throws SQLException { return inner.getGeneratedKeys(); }
    public int getMaxFieldSize() throws SQLException { return inner.getMaxFieldSize(); }
    public int getMaxRows() throws SQLException { return inner.getMaxRows(); }
    public boolean getMoreResults() throws SQLException { return inner.getMoreResults(); }
    public boolean getMoreResults(int a0) throws SQLException { return inner.getMoreResults(a0); }
    public int getQueryTimeout() throws SQLException { return inner.getQueryTimeout(); }
    public ResultSet getResultSet() throws SQLException { return inner.getResultSet(); }
    public int getResultSetConcurrency() throws SQLException { return inner.getResultSetConcurrency(); }
    public int getResultSetHoldability() throws SQLException { return inner.getResultSetHoldability(); }
    public int getResultSetType() throws SQLException { return inner.getResultSetType(); }
    public int getUpdateCount() throws SQLException { return inner.getUpdateCount(); }
    public SQLWarning getWarnings() throws SQLException { return inner.getWarnings(); }
    public boolean isCloseOnCompletion() throws SQLException { return inner.isCloseOnCompletion(); }
    public boolean isClosed() throws SQLException { return inner.isClosed(); }
    public boolean isPoolable() throws SQLException { return inner.isPoolable(); }
    public boolean isWrapperFor(Class<?> iface) throws SQLException { return inner.isWrapperFor(iface); }
    public void setCursorName(String a0) throws SQLException { inner.setCursorName(a0); }
    public void setEscapeProcessing(boolean a0) throws SQLException { inner.setEscapeProcessing(a0); }
    public void setFetchDirection(int a0) throws SQLException { inner.setFetchDirection(a0); }
    public void setFetchSize(int a0) throws SQLException { inner.setFetchSize(a0); }
    public void setMaxFieldSize(int a0) throws SQLException { inner.setMaxFieldSize(a0); }
    public void setMaxRows(int a0) throws SQLException { inner.setMaxRows(a0); }
    public void setPoolable(boolean a0) throws SQLException { inner.setPoolable(a0); }
    public void setQueryTimeout(int a0) throws SQLException { inner.setQueryTimeout(a0); }
    public <T> T unwrap(Class<T> iface) throws SQLException { return iface.isInstance(inner) ? iface.cast(inner) : inner.unwrap(iface); }
}
