/*
 * Forwards every PreparedStatement call to the wrapped statement with its arguments unchanged, and
 * returns that statement's own results. Parameter-index checks, type conversion and errors
 * therefore all come from the wrapped statement. Plain Statement calls are left to
 * StatementWrapper, which receives the same object.
 */
package GallaRa;

import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.util.Calendar;

/**
 * Hands every call on to the prepared statement it wraps.
 */
public class PreparedStatementWrapper extends StatementWrapper implements PreparedStatement {
    /**
     * Kept with its PreparedStatement type so the setters and no-argument execute methods can be
     * called on it directly; it is the same object handed to the superclass.
     */
    private final PreparedStatement inner;

    public PreparedStatementWrapper(PreparedStatement inner) {
        super(inner);
        this.inner = inner;
    }

    /**
     * Adds the currently bound values to the wrapped statement's batch; values set afterwards
     * belong to the next batch entry.
     */
    public void addBatch() throws SQLException { inner.addBatch(); }
    /**
     * Values live only in the wrapped statement, so there is no local state to reset here.
     */
    public void clearParameters() throws SQLException { inner.clearParameters(); }
    /**
     * Returns true when the wrapped statement's first result is a result set, as JDBC defines.
     */
    public boolean execute() throws SQLException { return inner.execute(); }
    /**
     * The result set comes back unwrapped, so its getStatement refers to the inner statement
     * rather than this wrapper.
     */
    public ResultSet executeQuery() throws SQLException { return inner.executeQuery(); }
    public int executeUpdate() throws SQLException { return inner.executeUpdate(); }
    /**
     * Describes the columns the wrapped statement would return; JDBC lets a driver return null
     * when it cannot tell before executing.
     */
    public ResultSetMetaData getMetaData() throws SQLException { return inner.getMetaData(); }
    /**
     * Parameter descriptions come straight from the wrapped statement, with no catalog lookup
     * here.
     */
    public ParameterMetaData getParameterMetaData() throws SQLException { return inner.getParameterMetaData(); }
    /**
     * Parameter indices are 1-based as in JDBC and are passed on unchecked.
     */
    public void setArray(int parameterIndex, Array x) throws SQLException { inner.setArray(parameterIndex, x); }
    /**
     * The int and long length overloads each forward to the matching overload, so the wrapped
     * driver sees the length type the caller chose.
     */
    public void setAsciiStream(int parameterIndex, InputStream x, int length) throws SQLException { inner.setAsciiStream(parameterIndex, x, length); }
    public void setAsciiStream(int parameterIndex, InputStream x, long length) throws SQLException { inner.setAsciiStream(parameterIndex, x, length); }
    /**
     * The forms without a length leave it to the wrapped driver to read the stream to its end.
     */
    public void setAsciiStream(int parameterIndex, InputStream x) throws SQLException { inner.setAsciiStream(parameterIndex, x); }
    public void setBigDecimal(int parameterIndex, BigDecimal x) throws SQLException { inner.setBigDecimal(parameterIndex, x); }
    public void setBinaryStream(int parameterIndex, InputStream x, int length) throws SQLException { inner.setBinaryStream(parameterIndex, x, length); }
    public void setBinaryStream(int parameterIndex, InputStream x, long length) throws SQLException { inner.setBinaryStream(parameterIndex, x, length); }
    public void setBinaryStream(int parameterIndex, InputStream x) throws SQLException { inner.setBinaryStream(parameterIndex, x); }
    public void setBlob(int parameterIndex, InputStream inputStream, long length) throws SQLException { inner.setBlob(parameterIndex, inputStream, length); }
    public void setBlob(int parameterIndex, InputStream inputStream) throws SQLException { inner.setBlob(parameterIndex, inputStream); }
    public void setBlob(int parameterIndex, Blob x) throws SQLException { inner.setBlob(parameterIndex, x); }
    public void setBoolean(int parameterIndex, boolean x) throws SQLException { inner.setBoolean(parameterIndex, x); }
    public void setByte(int parameterIndex, byte x) throws SQLException { inner.setByte(parameterIndex, x); }
    /**
     * The array goes on as given, and the wrapper keeps no reference to it.
     */
    public void setBytes(int parameterIndex, byte[] x) throws SQLException { inner.setBytes(parameterIndex, x); }
    /**
     * Reader setters follow the same int, long and no-length pattern as the stream setters above.
     */
    public void setCharacterStream(int parameterIndex, Reader reader, int length) throws SQLException { inner.setCharacterStream(parameterIndex, reader, length); }
    public void setCharacterStream(int parameterIndex, Reader reader, long length) throws SQLException { inner.setCharacterStream(parameterIndex, reader, length); }
    public void setCharacterStream(int parameterIndex, Reader reader) throws SQLException { inner.setCharacterStream(parameterIndex, reader); }
    public void setClob(int parameterIndex, Reader reader, long length) throws SQLException { inner.setClob(parameterIndex, reader, length); }
    public void setClob(int parameterIndex, Reader reader) throws SQLException { inner.setClob(parameterIndex, reader); }
    public void setClob(int parameterIndex, Clob x) throws SQLException { inner.setClob(parameterIndex, x); }
    /**
     * With a Calendar the wrapped driver builds the value in that calendar's time zone; without
     * one it uses its default zone.
     */
    public void setDate(int parameterIndex, Date x, Calendar cal) throws SQLException { inner.setDate(parameterIndex, x, cal); }
    public void setDate(int parameterIndex, Date x) throws SQLException { inner.setDate(parameterIndex, x); }
    public void setDouble(int parameterIndex, double x) throws SQLException { inner.setDouble(parameterIndex, x); }
    public void setFloat(int parameterIndex, float x) throws SQLException { inner.setFloat(parameterIndex, x); }
    public void setInt(int parameterIndex, int x) throws SQLException { inner.setInt(parameterIndex, x); }
    public void setLong(int parameterIndex, long x) throws SQLException { inner.setLong(parameterIndex, x); }
    /**
     * The N-prefixed setters carry national character data and are forwarded like their plain
     * counterparts.
     */
    public void setNCharacterStream(int parameterIndex, Reader value, long length) throws SQLException { inner.setNCharacterStream(parameterIndex, value, length); }
    public void setNCharacterStream(int parameterIndex, Reader value) throws SQLException { inner.setNCharacterStream(parameterIndex, value); }
    public void setNClob(int parameterIndex, Reader reader, long length) throws SQLException { inner.setNClob(parameterIndex, reader, length); }
    public void setNClob(int parameterIndex, Reader reader) throws SQLException { inner.setNClob(parameterIndex, reader); }
    public void setNClob(int parameterIndex, NClob value) throws SQLException { inner.setNClob(parameterIndex, value); }
    public void setNString(int parameterIndex, String value) throws SQLException { inner.setNString(parameterIndex, value); }
    /**
     * The typeName form is the one JDBC uses for user-defined and REF parameters; sqlType is a
     * java.sql.Types code.
     */
    public void setNull(int parameterIndex, int sqlType, String typeName) throws SQLException { inner.setNull(parameterIndex, sqlType, typeName); }
    public void setNull(int parameterIndex, int sqlType) throws SQLException { inner.setNull(parameterIndex, sqlType); }
    /**
     * targetSqlType and scaleOrLength pass straight through, so any conversion is the wrapped
     * driver's.
     */
    public void setObject(int parameterIndex, Object x, int targetSqlType, int scaleOrLength) throws SQLException { inner.setObject(parameterIndex, x, targetSqlType, scaleOrLength); }
    public void setObject(int parameterIndex, Object x, int targetSqlType) throws SQLException { inner.setObject(parameterIndex, x, targetSqlType); }
    /**
     * Without a target type, the wrapped driver picks the SQL type from the object's Java class.
     */
    public void setObject(int parameterIndex, Object x) throws SQLException { inner.setObject(parameterIndex, x); }
    public void setRef(int parameterIndex, Ref x) throws SQLException { inner.setRef(parameterIndex, x); }
    public void setRowId(int parameterIndex, RowId x) throws SQLException { inner.setRowId(parameterIndex, x); }
    public void setSQLXML(int parameterIndex, SQLXML xmlObject) throws SQLException { inner.setSQLXML(parameterIndex, xmlObject); }
    public void setShort(int parameterIndex, short x) throws SQLException { inner.setShort(parameterIndex, x); }
    public void setString(int parameterIndex, String x) throws SQLException { inner.setString(parameterIndex, x); }
    public void setTime(int parameterIndex, Time x, Calendar cal) throws SQLException { inner.setTime(parameterIndex, x, cal); }
    public void setTime(int parameterIndex, Time x) throws SQLException { inner.setTime(parameterIndex, x); }
    /**
     * Timestamps follow the same Calendar rule as setDate and setTime.
     */
    public void setTimestamp(int parameterIndex, Timestamp x, Calendar cal) throws SQLException { inner.setTimestamp(parameterIndex, x, cal); }
    public void setTimestamp(int parameterIndex, Timestamp x) throws SQLException { inner.setTimestamp(parameterIndex, x); }
    public void setURL(int parameterIndex, URL x) throws SQLException { inner.setURL(parameterIndex, x); }
    /**
     * setUnicodeStream is deprecated in JDBC and a wrapped driver may throw
     * SQLFeatureNotSupportedException for it; it is still forwarded.
     */
    public void setUnicodeStream(int parameterIndex, InputStream x, int length) throws SQLException { inner.setUnicodeStream(parameterIndex, x, length); }
}
