/*
 * Runs a stored procedure as a prepared statement whose inputs are set by name through the
 * inherited set method, or by position through the base class. Each execution builds its result
 * through createResultSet, which also drops any cached outputs. The first output getter after that
 * calls outputs(), which takes the current result set, moves it to its first row and keeps it.
 * Every getter, by index or by name, then reads a column of that row, so output values are result
 * columns rather than registered parameters.
 */
package cdata.jdbc.activecampaign;

import GallaRa.ConnectionSession;
import GallaRa.DataException;
import GallaRa.PreparedStatementBase;
import GallaRa.RowSource;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.ParameterMetaData;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

/**
 * Runs a procedure: inputs are set by position or by name, and the outputs are the columns of the
 * first row of the procedure's result.
 */
public class ActiveCampaignCallableStatement extends PreparedStatementBase implements CallableStatement {
    /**
     * The result set, positioned on its first row, that every output getter reads; it is null
     * until the first getter after an execution, and each new result sets it back to null.
     */
    private ResultSet outputs;

    /**
     * No generated keys are asked for; the result set type, concurrency and holdability go to the
     * base class unchanged.
     */
    ActiveCampaignCallableStatement(String sql, ConnectionSession connection, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
        super(sql, connection, resultSetType, resultSetConcurrency, resultSetHoldability, NO_GENERATED_KEYS);
    }

    /**
     * Clearing the cache here makes a statement that is run again read the first row of its new
     * result rather than the old one; the connection's factory builds the result as a procedure
     * result.
     */
    @Override
    protected ResultSet createResultSet(RowSource rows) throws SQLException {
        outputs = null;
        return connection.getFactory().createSPResultSet(rows, connection);
    }

    /**
     * Built from the description the connection gives for the statement's SQL, so it shows the
     * procedure's declared parameters whatever values have been set.
     */
    @Override
    public ParameterMetaData getParameterMetaData() throws SQLException {
        return connection.getFactory().createCallableParameterMetaData(connection.describeProcedure(sql));
    }

    /**
     * Fetches lazily: the first call after an execution moves the result to row one and caches it.
     * Later calls return that same row without moving the cursor again.
     */
    private ResultSet outputs() throws SQLException {
        if (outputs == null) {
            outputs = getResultSet();
            // A missing result or one with no rows makes every getter fail with this
            // DataException; for example, getString(1) on an empty result throws rather than
            // returning null.
            if (outputs == null || !outputs.next()) throw new DataException("Procedure", "The procedure returned no output values.");
        }
        return outputs;
    }

    /**
     * All six registration forms are accepted and ignored. The outputs and their order come from
     * the result's columns, and each getter converts on read, so a registered type, scale or type
     * name has no effect.
     */
    @Override
    public void registerOutParameter(int parameterIndex, int sqlType) { }
    @Override
    public void registerOutParameter(int parameterIndex, int sqlType, int scale) { }
    @Override
    public void registerOutParameter(int parameterIndex, int sqlType, String typeName) { }
    @Override
    public void registerOutParameter(String parameterName, int sqlType) { }
    @Override
    public void registerOutParameter(String parameterName, int sqlType, int scale) { }
    @Override
    public void registerOutParameter(String parameterName, int sqlType, String typeName) { }
    /**
     * Reports on the last column read from the cached row, so it has meaning only after one of the
     * getters below; called first, it still fetches the row and can throw the no-output error.
     */
    @Override
    public boolean wasNull() throws SQLException { return outputs().wasNull(); }
    /**
     * By-name getters look the name up as a column label of the result, so a name matches only
     * when the procedure returns a column of that name.
     */
    @Override
    public Array getArray(String parameterName) throws SQLException { return outputs().getArray(parameterName); }
    /**
     * By-index getters take a result column index counted from 1, not the position of a parameter
     * in the call text; getArray(1) reads the first column of the first row.
     */
    @Override
    public Array getArray(int parameterIndex) throws SQLException { return outputs().getArray(parameterIndex); }
    @Override
    public BigDecimal getBigDecimal(String parameterName) throws SQLException { return outputs().getBigDecimal(parameterName); }
    /**
     * The scale is handed to the result set's own getBigDecimal, which applies it to the column
     * value.
     */
    @Override
    public BigDecimal getBigDecimal(int parameterIndex, int scale) throws SQLException { return outputs().getBigDecimal(parameterIndex, scale); }
    @Override
    public BigDecimal getBigDecimal(int parameterIndex) throws SQLException { return outputs().getBigDecimal(parameterIndex); }
    @Override
    public Blob getBlob(String parameterName) throws SQLException { return outputs().getBlob(parameterName); }
    @Override
    public Blob getBlob(int parameterIndex) throws SQLException { return outputs().getBlob(parameterIndex); }
    /**
     * Primitive getters return what the result set gives for an SQL NULL, false here, so only
     * wasNull tells a NULL from a real false.
     */
    @Override
    public boolean getBoolean(String parameterName) throws SQLException { return outputs().getBoolean(parameterName); }
    @Override
    public boolean getBoolean(int parameterIndex) throws SQLException { return outputs().getBoolean(parameterIndex); }
    @Override
    public byte getByte(String parameterName) throws SQLException { return outputs().getByte(parameterName); }
    /**
     * getByte(1) and getByte("Code") read the same value only when Code is the first result
     * column.
     */
    @Override
    public byte getByte(int parameterIndex) throws SQLException { return outputs().getByte(parameterIndex); }
    @Override
    public byte[] getBytes(String parameterName) throws SQLException { return outputs().getBytes(parameterName); }
    @Override
    public byte[] getBytes(int parameterIndex) throws SQLException { return outputs().getBytes(parameterIndex); }
    @Override
    public Reader getCharacterStream(String parameterName) throws SQLException { return outputs().getCharacterStream(parameterName); }
    @Override
    public Reader getCharacterStream(int parameterIndex) throws SQLException { return outputs().getCharacterStream(parameterIndex); }
    @Override
    public Clob getClob(String parameterName) throws SQLException { return outputs().getClob(parameterName); }
    @Override
    public Clob getClob(int parameterIndex) throws SQLException { return outputs().getClob(parameterIndex); }
    /**
     * The Calendar goes to the result set unchanged; any time zone shift of the date is done
     * there.
     */
    @Override
    public Date getDate(String parameterName, Calendar cal) throws SQLException { return outputs().getDate(parameterName, cal); }
    @Override
    public Date getDate(String parameterName) throws SQLException { return outputs().getDate(parameterName); }
    @Override
    public Date getDate(int parameterIndex, Calendar cal) throws SQLException { return outputs().getDate(parameterIndex, cal); }
    @Override
    public Date getDate(int parameterIndex) throws SQLException { return outputs().getDate(parameterIndex); }
    @Override
    public double getDouble(String parameterName) throws SQLException { return outputs().getDouble(parameterName); }
    @Override
    public double getDouble(int parameterIndex) throws SQLException { return outputs().getDouble(parameterIndex); }
    @Override
    public float getFloat(String parameterName) throws SQLException { return outputs().getFloat(parameterName); }
    @Override
    public float getFloat(int parameterIndex) throws SQLException { return outputs().getFloat(parameterIndex); }
    /**
     * getInt(2) reads the second column of the cached first row, and calling it again reads the
     * same row, because the cursor is not moved again.
     */
    @Override
    public int getInt(String parameterName) throws SQLException { return outputs().getInt(parameterName); }
    @Override
    public int getInt(int parameterIndex) throws SQLException { return outputs().getInt(parameterIndex); }
    @Override
    public long getLong(String parameterName) throws SQLException { return outputs().getLong(parameterName); }
    @Override
    public long getLong(int parameterIndex) throws SQLException { return outputs().getLong(parameterIndex); }
    /**
     * The reader comes from the result set's column; reading it does not touch the other output
     * columns.
     */
    @Override
    public Reader getNCharacterStream(String parameterName) throws SQLException { return outputs().getNCharacterStream(parameterName); }
    @Override
    public Reader getNCharacterStream(int parameterIndex) throws SQLException { return outputs().getNCharacterStream(parameterIndex); }
    @Override
    public NClob getNClob(String parameterName) throws SQLException { return outputs().getNClob(parameterName); }
    @Override
    public NClob getNClob(int parameterIndex) throws SQLException { return outputs().getNClob(parameterIndex); }
    @Override
    public String getNString(String parameterName) throws SQLException { return outputs().getNString(parameterName); }
    @Override
    public String getNString(int parameterIndex) throws SQLException { return outputs().getNString(parameterIndex); }
    /**
     * The requested class or type map is passed through, so the conversion to that type is the
     * result set's.
     */
    @Override
    public <T> T getObject(String parameterName, Class<T> type) throws SQLException { return outputs().getObject(parameterName, type); }
    @Override
    public Object getObject(String parameterName, Map<String, Class<?>> map) throws SQLException { return outputs().getObject(parameterName, map); }
    @Override
    public Object getObject(String parameterName) throws SQLException { return outputs().getObject(parameterName); }
    @Override
    public <T> T getObject(int parameterIndex, Class<T> type) throws SQLException { return outputs().getObject(parameterIndex, type); }
    @Override
    public Object getObject(int parameterIndex, Map<String, Class<?>> map) throws SQLException { return outputs().getObject(parameterIndex, map); }
    @Override
    public Object getObject(int parameterIndex) throws SQLException { return outputs().getObject(parameterIndex); }
    @Override
    public Ref getRef(String parameterName) throws SQLException { return outputs().getRef(parameterName); }
    @Override
    public Ref getRef(int parameterIndex) throws SQLException { return outputs().getRef(parameterIndex); }
    @Override
    public RowId getRowId(String parameterName) throws SQLException { return outputs().getRowId(parameterName); }
    @Override
    public RowId getRowId(int parameterIndex) throws SQLException { return outputs().getRowId(parameterIndex); }
    /**
     * The SQLXML value is whatever the result set builds for that column.
     */
    @Override
    public SQLXML getSQLXML(String parameterName) throws SQLException { return outputs().getSQLXML(parameterName); }
    @Override
    public SQLXML getSQLXML(int parameterIndex) throws SQLException { return outputs().getSQLXML(parameterIndex); }
    @Override
    public short getShort(String parameterName) throws SQLException { return outputs().getShort(parameterName); }
    @Override
    public short getShort(int parameterIndex) throws SQLException { return outputs().getShort(parameterIndex); }
    /**
     * getString("Name") throws the no-output error on an empty result before any column lookup, so
     * a wrong name is reported only when a row exists.
     */
    @Override
    public String getString(String parameterName) throws SQLException { return outputs().getString(parameterName); }
    @Override
    public String getString(int parameterIndex) throws SQLException { return outputs().getString(parameterIndex); }
    @Override
    public Time getTime(String parameterName, Calendar cal) throws SQLException { return outputs().getTime(parameterName, cal); }
    @Override
    public Time getTime(String parameterName) throws SQLException { return outputs().getTime(parameterName); }
    @Override
    public Time getTime(int parameterIndex, Calendar cal) throws SQLException { return outputs().getTime(parameterIndex, cal); }
    @Override
    public Time getTime(int parameterIndex) throws SQLException { return outputs().getTime(parameterIndex); }
    /**
     * The Calendar is passed to the result set together with the column name.
     */
    @Override
    public Timestamp getTimestamp(String parameterName, Calendar cal) throws SQLException { return outputs().getTimestamp(parameterName, cal); }
    @Override
    public Timestamp getTimestamp(String parameterName) throws SQLException { return outputs().getTimestamp(parameterName); }
    @Override
    public Timestamp getTimestamp(int parameterIndex, Calendar cal) throws SQLException { return outputs().getTimestamp(parameterIndex, cal); }
    @Override
    public Timestamp getTimestamp(int parameterIndex) throws SQLException { return outputs().getTimestamp(parameterIndex); }
    /**
     * The URL is read from the result column, like every other output.
     */
    @Override
    public URL getURL(String parameterName) throws SQLException { return outputs().getURL(parameterName); }
    @Override
    public URL getURL(int parameterIndex) throws SQLException { return outputs().getURL(parameterIndex); }
    /**
     * Named inputs go through the inherited set(name, value); the length argument is dropped, and
     * nothing here reads the stream, which is handed on as it is.
     */
    @Override
    public void setAsciiStream(String parameterName, InputStream x, int length) throws SQLException { set(parameterName, x); }
    @Override
    public void setAsciiStream(String parameterName, InputStream x, long length) throws SQLException { set(parameterName, x); }
    @Override
    public void setAsciiStream(String parameterName, InputStream x) throws SQLException { set(parameterName, x); }
    /**
     * The BigDecimal is handed on with its own scale; nothing here rounds it.
     */
    @Override
    public void setBigDecimal(String parameterName, BigDecimal x) throws SQLException { set(parameterName, x); }
    @Override
    public void setBinaryStream(String parameterName, InputStream x, int length) throws SQLException { set(parameterName, x); }
    @Override
    public void setBinaryStream(String parameterName, InputStream x, long length) throws SQLException { set(parameterName, x); }
    @Override
    public void setBinaryStream(String parameterName, InputStream x) throws SQLException { set(parameterName, x); }
    /**
     * The length is dropped; the stream itself goes to set.
     */
    @Override
    public void setBlob(String parameterName, InputStream inputStream, long length) throws SQLException { set(parameterName, inputStream); }
    @Override
    public void setBlob(String parameterName, InputStream inputStream) throws SQLException { set(parameterName, inputStream); }
    /**
     * The Blob object itself is handed on, not its bytes.
     */
    @Override
    public void setBlob(String parameterName, Blob x) throws SQLException { set(parameterName, x); }
    /**
     * Primitives are boxed on the way to set, so setBoolean("flag", true) hands on Boolean.TRUE.
     */
    @Override
    public void setBoolean(String parameterName, boolean x) throws SQLException { set(parameterName, x); }
    @Override
    public void setByte(String parameterName, byte x) throws SQLException { set(parameterName, x); }
    /**
     * The byte array is handed on as the value of the named parameter.
     */
    @Override
    public void setBytes(String parameterName, byte[] x) throws SQLException { set(parameterName, x); }
    /**
     * Both length forms are dropped, so these three forms of setCharacterStream hand set the same
     * reader.
     */
    @Override
    public void setCharacterStream(String parameterName, Reader reader, int length) throws SQLException { set(parameterName, reader); }
    @Override
    public void setCharacterStream(String parameterName, Reader reader, long length) throws SQLException { set(parameterName, reader); }
    @Override
    public void setCharacterStream(String parameterName, Reader reader) throws SQLException { set(parameterName, reader); }
    /**
     * A Reader given as a Clob is handed on as a Reader; nothing here wraps it in a Clob.
     */
    @Override
    public void setClob(String parameterName, Reader reader, long length) throws SQLException { set(parameterName, reader); }
    @Override
    public void setClob(String parameterName, Reader reader) throws SQLException { set(parameterName, reader); }
    @Override
    public void setClob(String parameterName, Clob x) throws SQLException { set(parameterName, x); }
    /**
     * The Calendar is dropped, so the date goes on as the given object with no time zone shift.
     */
    @Override
    public void setDate(String parameterName, Date x, Calendar cal) throws SQLException { set(parameterName, x); }
    @Override
    public void setDate(String parameterName, Date x) throws SQLException { set(parameterName, x); }
    /**
     * setDouble("rate", 0.5) hands on a Double of 0.5.
     */
    @Override
    public void setDouble(String parameterName, double x) throws SQLException { set(parameterName, x); }
    @Override
    public void setFloat(String parameterName, float x) throws SQLException { set(parameterName, x); }
    @Override
    public void setInt(String parameterName, int x) throws SQLException { set(parameterName, x); }
    @Override
    public void setLong(String parameterName, long x) throws SQLException { set(parameterName, x); }
    /**
     * The length is dropped and the reader is handed on unread.
     */
    @Override
    public void setNCharacterStream(String parameterName, Reader value, long length) throws SQLException { set(parameterName, value); }
    @Override
    public void setNCharacterStream(String parameterName, Reader value) throws SQLException { set(parameterName, value); }
    @Override
    public void setNClob(String parameterName, Reader reader, long length) throws SQLException { set(parameterName, reader); }
    @Override
    public void setNClob(String parameterName, Reader reader) throws SQLException { set(parameterName, reader); }
    @Override
    public void setNClob(String parameterName, NClob value) throws SQLException { set(parameterName, value); }
    /**
     * Handled exactly like setString; nothing marks the value as national character text.
     */
    @Override
    public void setNString(String parameterName, String value) throws SQLException { set(parameterName, value); }
    /**
     * Both setNull forms hand on a plain null; the SQL type and the type name are not kept.
     */
    @Override
    public void setNull(String parameterName, int sqlType, String typeName) throws SQLException { set(parameterName, null); }
    @Override
    public void setNull(String parameterName, int sqlType) throws SQLException { set(parameterName, null); }
    /**
     * The target type and scale are dropped: setObject("amount", "12.345", Types.DECIMAL, 2) hands
     * on the text 12.345 unchanged, with no conversion or rounding here.
     */
    @Override
    public void setObject(String parameterName, Object x, int targetSqlType, int scale) throws SQLException { set(parameterName, x); }
    @Override
    public void setObject(String parameterName, Object x, int targetSqlType) throws SQLException { set(parameterName, x); }
    @Override
    public void setObject(String parameterName, Object x) throws SQLException { set(parameterName, x); }
    /**
     * The RowId object is handed on unchanged.
     */
    @Override
    public void setRowId(String parameterName, RowId x) throws SQLException { set(parameterName, x); }
    /**
     * The SQLXML object itself is handed on; nothing here reads its content.
     */
    @Override
    public void setSQLXML(String parameterName, SQLXML xmlObject) throws SQLException { set(parameterName, xmlObject); }
    @Override
    public void setShort(String parameterName, short x) throws SQLException { set(parameterName, x); }
    @Override
    public void setString(String parameterName, String x) throws SQLException { set(parameterName, x); }
    /**
     * The Calendar is dropped, so both setTime forms hand on the same Time.
     */
    @Override
    public void setTime(String parameterName, Time x, Calendar cal) throws SQLException { set(parameterName, x); }
    @Override
    public void setTime(String parameterName, Time x) throws SQLException { set(parameterName, x); }
    /**
     * The Calendar is dropped, so setTimestamp with and without one hands on the same value.
     */
    @Override
    public void setTimestamp(String parameterName, Timestamp x, Calendar cal) throws SQLException { set(parameterName, x); }
    @Override
    public void setTimestamp(String parameterName, Timestamp x) throws SQLException { set(parameterName, x); }
    /**
     * The URL object is handed on; nothing here turns it into text.
     */
    @Override
    public void setURL(String parameterName, URL val) throws SQLException { set(parameterName, val); }
}
