/*
 * Implements each method of JDBC's CallableStatement by calling the same method of the wrapped
 * statement with the same arguments and returning its result as is. The methods CallableStatement
 * takes from PreparedStatement are not declared here, so they come from PreparedStatementWrapper,
 * which is given the same statement in the constructor. Nothing is caught, converted or logged, so
 * an SQLException of the wrapped statement reaches the caller as thrown. The JDBC order of calls
 * still holds: register out parameters and set inputs before the statement runs, and read the out
 * parameters after it.
 */
package GallaRa;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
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
import java.util.Map;

/**
 * Hands every call on to the callable statement it wraps.
 */
public class CallableStatementWrapper extends PreparedStatementWrapper implements CallableStatement {
    /**
     * Kept with the CallableStatement type so the out-parameter and named-parameter calls below
     * need no cast; it is the same object the superclass receives, so both sets of methods act on
     * one statement.
     */
    private final CallableStatement inner;

    /**
     * inner is not checked for null; with null, each call forwarded in this class throws
     * NullPointerException.
     */
    public CallableStatementWrapper(CallableStatement inner) {
        super(inner);
        this.inner = inner;
    }

    /**
     * The getters read out parameters once the statement has run, and each parameter must have
     * been registered with registerOutParameter first. Index overloads count from 1 as in JDBC,
     * and name overloads use the procedure's parameter names.
     */
    public Array getArray(String parameterName) throws SQLException { return inner.getArray(parameterName); }
    public Array getArray(int parameterIndex) throws SQLException { return inner.getArray(parameterIndex); }
    public BigDecimal getBigDecimal(String parameterName) throws SQLException { return inner.getBigDecimal(parameterName); }
    /**
     * JDBC marks this scale overload deprecated; it is forwarded like the others, and the driver
     * returns the value with that many decimal digits.
     */
    public BigDecimal getBigDecimal(int parameterIndex, int scale) throws SQLException { return inner.getBigDecimal(parameterIndex, scale); }
    public BigDecimal getBigDecimal(int parameterIndex) throws SQLException { return inner.getBigDecimal(parameterIndex); }
    /**
     * Object-typed getters such as getBlob, getBytes or getString return null for SQL NULL.
     */
    public Blob getBlob(String parameterName) throws SQLException { return inner.getBlob(parameterName); }
    public Blob getBlob(int parameterIndex) throws SQLException { return inner.getBlob(parameterIndex); }
    /**
     * For SQL NULL, getBoolean, getByte, getShort, getInt, getLong, getFloat and getDouble return
     * false or zero as JDBC defines, so only wasNull tells a NULL from a real zero or false.
     */
    public boolean getBoolean(String parameterName) throws SQLException { return inner.getBoolean(parameterName); }
    public boolean getBoolean(int parameterIndex) throws SQLException { return inner.getBoolean(parameterIndex); }
    public byte getByte(String parameterName) throws SQLException { return inner.getByte(parameterName); }
    public byte getByte(int parameterIndex) throws SQLException { return inner.getByte(parameterIndex); }
    public byte[] getBytes(String parameterName) throws SQLException { return inner.getBytes(parameterName); }
    public byte[] getBytes(int parameterIndex) throws SQLException { return inner.getBytes(parameterIndex); }
    /**
     * The stream getters return a Reader over the out value; the NCharacterStream, NClob and
     * NString forms are for national character types.
     */
    public Reader getCharacterStream(String parameterName) throws SQLException { return inner.getCharacterStream(parameterName); }
    public Reader getCharacterStream(int parameterIndex) throws SQLException { return inner.getCharacterStream(parameterIndex); }
    public Clob getClob(String parameterName) throws SQLException { return inner.getClob(parameterName); }
    public Clob getClob(int parameterIndex) throws SQLException { return inner.getClob(parameterIndex); }
    /**
     * With a Calendar, the driver builds the date, time or timestamp in that calendar's time zone
     * when the database gives none; without one it uses the JVM's default zone.
     */
    public Date getDate(String parameterName, Calendar cal) throws SQLException { return inner.getDate(parameterName, cal); }
    public Date getDate(String parameterName) throws SQLException { return inner.getDate(parameterName); }
    public Date getDate(int parameterIndex, Calendar cal) throws SQLException { return inner.getDate(parameterIndex, cal); }
    public Date getDate(int parameterIndex) throws SQLException { return inner.getDate(parameterIndex); }
    public double getDouble(String parameterName) throws SQLException { return inner.getDouble(parameterName); }
    public double getDouble(int parameterIndex) throws SQLException { return inner.getDouble(parameterIndex); }
    public float getFloat(String parameterName) throws SQLException { return inner.getFloat(parameterName); }
    public float getFloat(int parameterIndex) throws SQLException { return inner.getFloat(parameterIndex); }
    public int getInt(String parameterName) throws SQLException { return inner.getInt(parameterName); }
    public int getInt(int parameterIndex) throws SQLException { return inner.getInt(parameterIndex); }
    public long getLong(String parameterName) throws SQLException { return inner.getLong(parameterName); }
    public long getLong(int parameterIndex) throws SQLException { return inner.getLong(parameterIndex); }
    public Reader getNCharacterStream(String parameterName) throws SQLException { return inner.getNCharacterStream(parameterName); }
    public Reader getNCharacterStream(int parameterIndex) throws SQLException { return inner.getNCharacterStream(parameterIndex); }
    public NClob getNClob(String parameterName) throws SQLException { return inner.getNClob(parameterName); }
    public NClob getNClob(int parameterIndex) throws SQLException { return inner.getNClob(parameterIndex); }
    public String getNString(String parameterName) throws SQLException { return inner.getNString(parameterName); }
    public String getNString(int parameterIndex) throws SQLException { return inner.getNString(parameterIndex); }
    /**
     * The Class overload asks the driver to convert the value to that class, throwing SQLException
     * when it can't; the Map overload resolves user-defined SQL types through the given type map,
     * and the plain one uses the connection's type map.
     */
    public <T> T getObject(String parameterName, Class<T> type) throws SQLException { return inner.getObject(parameterName, type); }
    public Object getObject(String parameterName, Map<String, Class<?>> map) throws SQLException { return inner.getObject(parameterName, map); }
    public Object getObject(String parameterName) throws SQLException { return inner.getObject(parameterName); }
    public <T> T getObject(int parameterIndex, Class<T> type) throws SQLException { return inner.getObject(parameterIndex, type); }
    public Object getObject(int parameterIndex, Map<String, Class<?>> map) throws SQLException { return inner.getObject(parameterIndex, map); }
    public Object getObject(int parameterIndex) throws SQLException { return inner.getObject(parameterIndex); }
    public Ref getRef(String parameterName) throws SQLException { return inner.getRef(parameterName); }
    public Ref getRef(int parameterIndex) throws SQLException { return inner.getRef(parameterIndex); }
    public RowId getRowId(String parameterName) throws SQLException { return inner.getRowId(parameterName); }
    public RowId getRowId(int parameterIndex) throws SQLException { return inner.getRowId(parameterIndex); }
    public SQLXML getSQLXML(String parameterName) throws SQLException { return inner.getSQLXML(parameterName); }
    public SQLXML getSQLXML(int parameterIndex) throws SQLException { return inner.getSQLXML(parameterIndex); }
    public short getShort(String parameterName) throws SQLException { return inner.getShort(parameterName); }
    public short getShort(int parameterIndex) throws SQLException { return inner.getShort(parameterIndex); }
    public String getString(String parameterName) throws SQLException { return inner.getString(parameterName); }
    public String getString(int parameterIndex) throws SQLException { return inner.getString(parameterIndex); }
    public Time getTime(String parameterName, Calendar cal) throws SQLException { return inner.getTime(parameterName, cal); }
    public Time getTime(String parameterName) throws SQLException { return inner.getTime(parameterName); }
    public Time getTime(int parameterIndex, Calendar cal) throws SQLException { return inner.getTime(parameterIndex, cal); }
    public Time getTime(int parameterIndex) throws SQLException { return inner.getTime(parameterIndex); }
    public Timestamp getTimestamp(String parameterName, Calendar cal) throws SQLException { return inner.getTimestamp(parameterName, cal); }
    public Timestamp getTimestamp(String parameterName) throws SQLException { return inner.getTimestamp(parameterName); }
    public Timestamp getTimestamp(int parameterIndex, Calendar cal) throws SQLException { return inner.getTimestamp(parameterIndex, cal); }
    public Timestamp getTimestamp(int parameterIndex) throws SQLException { return inner.getTimestamp(parameterIndex); }
    /**
     * getURL returns a java.net.URL; the driver throws SQLException when the value is not a
     * well-formed URL.
     */
    public URL getURL(String parameterName) throws SQLException { return inner.getURL(parameterName); }
    public URL getURL(int parameterIndex) throws SQLException { return inner.getURL(parameterIndex); }
    /**
     * Out parameters must be registered before the statement runs. sqlType is a java.sql.Types
     * code; the scale overload gives the decimal digits for NUMERIC and DECIMAL, and the typeName
     * overload names a user-defined or REF type.
     */
    public void registerOutParameter(String parameterName, int sqlType, String typeName) throws SQLException { inner.registerOutParameter(parameterName, sqlType, typeName); }
    public void registerOutParameter(String parameterName, int sqlType, int scale) throws SQLException { inner.registerOutParameter(parameterName, sqlType, scale); }
    public void registerOutParameter(String parameterName, int sqlType) throws SQLException { inner.registerOutParameter(parameterName, sqlType); }
    public void registerOutParameter(int parameterIndex, int sqlType, String typeName) throws SQLException { inner.registerOutParameter(parameterIndex, sqlType, typeName); }
    public void registerOutParameter(int parameterIndex, int sqlType, int scale) throws SQLException { inner.registerOutParameter(parameterIndex, sqlType, scale); }
    public void registerOutParameter(int parameterIndex, int sqlType) throws SQLException { inner.registerOutParameter(parameterIndex, sqlType); }
    /**
     * The named stream setters have three forms: an int length, a long length, or none, in which
     * case the driver reads to the stream's end. The wrapper neither reads nor closes the stream,
     * so it has to stay open until the statement runs.
     */
    public void setAsciiStream(String parameterName, InputStream x, int length) throws SQLException { inner.setAsciiStream(parameterName, x, length); }
    public void setAsciiStream(String parameterName, InputStream x, long length) throws SQLException { inner.setAsciiStream(parameterName, x, length); }
    public void setAsciiStream(String parameterName, InputStream x) throws SQLException { inner.setAsciiStream(parameterName, x); }
    public void setBigDecimal(String parameterName, BigDecimal x) throws SQLException { inner.setBigDecimal(parameterName, x); }
    public void setBinaryStream(String parameterName, InputStream x, int length) throws SQLException { inner.setBinaryStream(parameterName, x, length); }
    public void setBinaryStream(String parameterName, InputStream x, long length) throws SQLException { inner.setBinaryStream(parameterName, x, length); }
    public void setBinaryStream(String parameterName, InputStream x) throws SQLException { inner.setBinaryStream(parameterName, x); }
    /**
     * The InputStream overloads send the stream's bytes as a BLOB, for the given length when one
     * is passed; the Blob overload passes an existing Blob object.
     */
    public void setBlob(String parameterName, InputStream inputStream, long length) throws SQLException { inner.setBlob(parameterName, inputStream, length); }
    public void setBlob(String parameterName, InputStream inputStream) throws SQLException { inner.setBlob(parameterName, inputStream); }
    public void setBlob(String parameterName, Blob x) throws SQLException { inner.setBlob(parameterName, x); }
    /**
     * Each named setter forwards at once and the wrapper keeps no copy of the value, so clearing
     * or resetting inputs is left to the wrapped statement.
     */
    public void setBoolean(String parameterName, boolean x) throws SQLException { inner.setBoolean(parameterName, x); }
    public void setByte(String parameterName, byte x) throws SQLException { inner.setByte(parameterName, x); }
    public void setBytes(String parameterName, byte[] x) throws SQLException { inner.setBytes(parameterName, x); }
    public void setCharacterStream(String parameterName, Reader reader, int length) throws SQLException { inner.setCharacterStream(parameterName, reader, length); }
    public void setCharacterStream(String parameterName, Reader reader, long length) throws SQLException { inner.setCharacterStream(parameterName, reader, length); }
    public void setCharacterStream(String parameterName, Reader reader) throws SQLException { inner.setCharacterStream(parameterName, reader); }
    public void setClob(String parameterName, Reader reader, long length) throws SQLException { inner.setClob(parameterName, reader, length); }
    public void setClob(String parameterName, Reader reader) throws SQLException { inner.setClob(parameterName, reader); }
    public void setClob(String parameterName, Clob x) throws SQLException { inner.setClob(parameterName, x); }
    public void setDate(String parameterName, Date x, Calendar cal) throws SQLException { inner.setDate(parameterName, x, cal); }
    public void setDate(String parameterName, Date x) throws SQLException { inner.setDate(parameterName, x); }
    public void setDouble(String parameterName, double x) throws SQLException { inner.setDouble(parameterName, x); }
    public void setFloat(String parameterName, float x) throws SQLException { inner.setFloat(parameterName, x); }
    /**
     * The named setters give a parameter's input value by name; the index setters come from the
     * superclass.
     */
    public void setInt(String parameterName, int x) throws SQLException { inner.setInt(parameterName, x); }
    public void setLong(String parameterName, long x) throws SQLException { inner.setLong(parameterName, x); }
    public void setNCharacterStream(String parameterName, Reader value, long length) throws SQLException { inner.setNCharacterStream(parameterName, value, length); }
    public void setNCharacterStream(String parameterName, Reader value) throws SQLException { inner.setNCharacterStream(parameterName, value); }
    public void setNClob(String parameterName, Reader reader, long length) throws SQLException { inner.setNClob(parameterName, reader, length); }
    public void setNClob(String parameterName, Reader reader) throws SQLException { inner.setNClob(parameterName, reader); }
    /**
     * setNClob, setNString and setNCharacterStream send values as national character types; the
     * driver may convert them to the database's national character set.
     */
    public void setNClob(String parameterName, NClob value) throws SQLException { inner.setNClob(parameterName, value); }
    public void setNString(String parameterName, String value) throws SQLException { inner.setNString(parameterName, value); }
    /**
     * setNull needs the SQL type of the NULL as a java.sql.Types code; the typeName overload names
     * a user-defined or REF type.
     */
    public void setNull(String parameterName, int sqlType, String typeName) throws SQLException { inner.setNull(parameterName, sqlType, typeName); }
    public void setNull(String parameterName, int sqlType) throws SQLException { inner.setNull(parameterName, sqlType); }
    /**
     * With targetSqlType, the driver converts x to that type before sending it, and scale gives
     * the decimal digits for DECIMAL and NUMERIC; without a type, the driver picks one from x's
     * Java class.
     */
    public void setObject(String parameterName, Object x, int targetSqlType, int scale) throws SQLException { inner.setObject(parameterName, x, targetSqlType, scale); }
    public void setObject(String parameterName, Object x, int targetSqlType) throws SQLException { inner.setObject(parameterName, x, targetSqlType); }
    public void setObject(String parameterName, Object x) throws SQLException { inner.setObject(parameterName, x); }
    public void setRowId(String parameterName, RowId x) throws SQLException { inner.setRowId(parameterName, x); }
    public void setSQLXML(String parameterName, SQLXML xmlObject) throws SQLException { inner.setSQLXML(parameterName, xmlObject); }
    public void setShort(String parameterName, short x) throws SQLException { inner.setShort(parameterName, x); }
    public void setString(String parameterName, String x) throws SQLException { inner.setString(parameterName, x); }
    public void setTime(String parameterName, Time x, Calendar cal) throws SQLException { inner.setTime(parameterName, x, cal); }
    public void setTime(String parameterName, Time x) throws SQLException { inner.setTime(parameterName, x); }
    /**
     * With a Calendar, the driver uses its time zone to build the stored value; the overloads
     * without one use the JVM's default zone.
     */
    public void setTimestamp(String parameterName, Timestamp x, Calendar cal) throws SQLException { inner.setTimestamp(parameterName, x, cal); }
    public void setTimestamp(String parameterName, Timestamp x) throws SQLException { inner.setTimestamp(parameterName, x); }
    public void setURL(String parameterName, URL val) throws SQLException { inner.setURL(parameterName, val); }
    /**
     * Tells whether the last out parameter read was SQL NULL. This is correct through the wrapper
     * only because every getter here reads from the same inner statement, so call it right after
     * the getter it refers to.
     */
    public boolean wasNull() throws SQLException { return inner.wasNull(); }
}
