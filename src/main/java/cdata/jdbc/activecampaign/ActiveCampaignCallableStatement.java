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
    private ResultSet outputs;

    ActiveCampaignCallableStatement(String sql, ConnectionSession connection, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
        super(sql, connection, resultSetType, resultSetConcurrency, resultSetHoldability, NO_GENERATED_KEYS);
    }

    @Override
    protected ResultSet createResultSet(RowSource rows) throws SQLException {
        outputs = null;
        return connection.getFactory().createSPResultSet(rows, connection);
    }

    @Override
    public ParameterMetaData getParameterMetaData() throws SQLException {
        return connection.getFactory().createCallableParameterMetaData(connection.describeProcedure(sql));
    }

    private ResultSet outputs() throws SQLException {
        if (outputs == null) {
            outputs = getResultSet();
            if (outputs == null || !outputs.next()) throw new DataException("Procedure", "The procedure returned no output values.");
        }
        return outputs;
    }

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
    @Override
    public boolean wasNull() throws SQLException { return outputs().wasNull(); }
    @Override
    public Array getArray(String a0) throws SQLException { return outputs().getArray(a0); }
    @Override
    public Array getArray(int a0) throws SQLException { return outputs().getArray(a0); }
    @Override
    public BigDecimal getBigDecimal(String a0) throws SQLException { return outputs().getBigDecimal(a0); }
    @Override
    public BigDecimal getBigDecimal(int a0, int a1) throws SQLException { return outputs().getBigDecimal(a0, a1); }
    @Override
    public BigDecimal getBigDecimal(int a0) throws SQLException { return outputs().getBigDecimal(a0); }
    @Override
    public Blob getBlob(String a0) throws SQLException { return outputs().getBlob(a0); }
    @Override
    public Blob getBlob(int a0) throws SQLException { return outputs().getBlob(a0); }
    @Override
    public boolean getBoolean(String a0) throws SQLException { return outputs().getBoolean(a0); }
    @Override
    public boolean getBoolean(int a0) throws SQLException { return outputs().getBoolean(a0); }
    @Override
    public byte getByte(String a0) throws SQLException { return outputs().getByte(a0); }
    @Override
    public byte getByte(int a0) throws SQLException { return outputs().getByte(a0); }
    @Override
    public byte[] getBytes(String a0) throws SQLException { return outputs().getBytes(a0); }
    @Override
    public byte[] getBytes(int a0) throws SQLException { return outputs().getBytes(a0); }
    @Override
    public Reader getCharacterStream(String a0) throws SQLException { return outputs().getCharacterStream(a0); }
    @Override
    public Reader getCharacterStream(int a0) throws SQLException { return outputs().getCharacterStream(a0); }
    @Override
    public Clob getClob(String a0) throws SQLException { return outputs().getClob(a0); }
    @Override
    public Clob getClob(int a0) throws SQLException { return outputs().getClob(a0); }
    @Override
    public Date getDate(String a0, Calendar a1) throws SQLException { return outputs().getDate(a0, a1); }
    @Override
    public Date getDate(String a0) throws SQLException { return outputs().getDate(a0); }
    @Override
    public Date getDate(int a0, Calendar a1) throws SQLException { return outputs().getDate(a0, a1); }
    @Override
    public Date getDate(int a0) throws SQLException { return outputs().getDate(a0); }
    @Override
    public double getDouble(String a0) throws SQLException { return outputs().getDouble(a0); }
    @Override
    public double getDouble(int a0) throws SQLException { return outputs().getDouble(a0); }
    @Override
    public float getFloat(String a0) throws SQLException { return outputs().getFloat(a0); }
    @Override
    public float getFloat(int a0) throws SQLException { return outputs().getFloat(a0); }
    @Override
    public int getInt(String a0) throws SQLException { return outputs().getInt(a0); }
    @Override
    public int getInt(int a0) throws SQLException { return outputs().getInt(a0); }
    @Override
    public long getLong(String a0) throws SQLException { return outputs().getLong(a0); }
    @Override
    public long getLong(int a0) throws SQLException { return outputs().getLong(a0); }
    @Override
    public Reader getNCharacterStream(String a0) throws SQLException { return outputs().getNCharacterStream(a0); }
    @Override
    public Reader getNCharacterStream(int a0) throws SQLException { return outputs().getNCharacterStream(a0); }
    @Override
    public NClob getNClob(String a0) throws SQLException { return outputs().getNClob(a0); }
    @Override
    public NClob getNClob(int a0) throws SQLException { return outputs().getNClob(a0); }
    @Override
    public String getNString(String a0) throws SQLException { return outputs().getNString(a0); }
    @Override
    public String getNString(int a0) throws SQLException { return outputs().getNString(a0); }
    @Override
    public <T> T getObject(String a0, Class<T> a1) throws SQLException { return outputs().getObject(a0, a1); }
    @Override
    public Object getObject(String a0, Map<String, Class<?>> a1) throws SQLException { return outputs().getObject(a0, a1); }
    @Override
    public Object getObject(String a0) throws SQLException { return outputs().getObject(a0); }
    @Override
    public <T> T getObject(int a0, Class<T> a1) throws SQLException { return outputs().getObject(a0, a1); }
    @Override
    public Object getObject(int a0, Map<String, Class<?>> a1) throws SQLException { return outputs().getObject(a0, a1); }
    @Override
    public Object getObject(int a0) throws SQLException { return outputs().getObject(a0); }
    @Override
    public Ref getRef(String a0) throws SQLException { return outputs().getRef(a0); }
    @Override
    public Ref getRef(int a0) throws SQLException { return outputs().getRef(a0); }
    @Override
    public RowId getRowId(String a0) throws SQLException { return outputs().getRowId(a0); }
    @Override
    public RowId getRowId(int a0) throws SQLException { return outputs().getRowId(a0); }
    @Override
    public SQLXML getSQLXML(String a0) throws SQLException { return outputs().getSQLXML(a0); }
    @Override
    public SQLXML getSQLXML(int a0) throws SQLException { return outputs().getSQLXML(a0); }
    @Override
    public short getShort(String a0) throws SQLException { return outputs().getShort(a0); }
    @Override
    public short getShort(int a0) throws SQLException { return outputs().getShort(a0); }
    @Override
    public String getString(String a0) throws SQLException { return outputs().getString(a0); }
    @Override
    public String getString(int a0) throws SQLException { return outputs().getString(a0); }
    @Override
    public Time getTime(String a0, Calendar a1) throws SQLException { return outputs().getTime(a0, a1); }
    @Override
    public Time getTime(String a0) throws SQLException { return outputs().getTime(a0); }
    @Override
    public Time getTime(int a0, Calendar a1) throws SQLException { return outputs().getTime(a0, a1); }
    @Override
    public Time getTime(int a0) throws SQLException { return outputs().getTime(a0); }
    @Override
    public Timestamp getTimestamp(String a0, Calendar a1) throws SQLException { return outputs().getTimestamp(a0, a1); }
    @Override
    public Timestamp getTimestamp(String a0) throws SQLException { return outputs().getTimestamp(a0); }
    @Override
    public Timestamp getTimestamp(int a0, Calendar a1) throws SQLException { return outputs().getTimestamp(a0, a1); }
    @Override
    public Timestamp getTimestamp(int a0) throws SQLException { return outputs().getTimestamp(a0); }
    @Override
    public URL getURL(String a0) throws SQLException { return outputs().getURL(a0); }
    @Override
    public URL getURL(int a0) throws SQLException { return outputs().getURL(a0); }
    @Override
    public void setAsciiStream(String a0, InputStream a1, int a2) throws SQLException { set(a0, a1); }
    @Override
    public void setAsciiStream(String a0, InputStream a1, long a2) throws SQLException { set(a0, a1); }
    @Override
    public void setAsciiStream(String a0, InputStream a1) throws SQLException { set(a0, a1); }
    @Override
    public void setBigDecimal(String a0, BigDecimal a1) throws SQLException { set(a0, a1); }
    @Override
    public void setBinaryStream(String a0, InputStream a1, int a2) throws SQLException { set(a0, a1); }
    @Override
    public void setBinaryStream(String a0, InputStream a1, long a2) throws SQLException { set(a0, a1); }
    @Override
    public void setBinaryStream(String a0, InputStream a1) throws SQLException { set(a0, a1); }
    @Override
    public void setBlob(String a0, InputStream a1, long a2) throws SQLException { set(a0, a1); }
    @Override
    public void setBlob(String a0, InputStream a1) throws SQLException { set(a0, a1); }
    @Override
    public void setBlob(String a0, Blob a1) throws SQLException { set(a0, a1); }
    @Override
    public void setBoolean(String a0, boolean a1) throws SQLException { set(a0, a1); }
    @Override
    public void setByte(String a0, byte a1) throws SQLException { set(a0, a1); }
    @Override
    public void setBytes(String a0, byte[] a1) throws SQLException { set(a0, a1); }
    @Override
    public void setCharacterStream(String a0, Reader a1, int a2) throws SQLException { set(a0, a1); }
    @Override
    public void setCharacterStream(String a0, Reader a1, long a2) throws SQLException { set(a0, a1); }
    @Override
    public void setCharacterStream(String a0, Reader a1) throws SQLException { set(a0, a1); }
    @Override
    public void setClob(String a0, Reader a1, long a2) throws SQLException { set(a0, a1); }
    @Override
    public void setClob(String a0, Reader a1) throws SQLException { set(a0, a1); }
    @Override
    public void setClob(String a0, Clob a1) throws SQLException { set(a0, a1); }
    @Override
    public void setDate(String a0, Date a1, Calendar a2) throws SQLException { set(a0, a1); }
    @Override
    public void setDate(String a0, Date a1) throws SQLException { set(a0, a1); }
    @Override
    public void setDouble(String a0, double a1) throws SQLException { set(a0, a1); }
    @Override
    public void setFloat(String a0, float a1) throws SQLException { set(a0, a1); }
    @Override
    public void setInt(String a0, int a1) throws SQLException { set(a0, a1); }
    @Override
    public void setLong(String a0, long a1) throws SQLException { set(a0, a1); }
    @Override
    public void setNCharacterStream(String a0, Reader a1, long a2) throws SQLException { set(a0, a1); }
    @Override
    public void setNCharacterStream(String a0, Reader a1) throws SQLException { set(a0, a1); }
    @Override
    public void setNClob(String a0, Reader a1, long a2) throws SQLException { set(a0, a1); }
    @Override
    public void setNClob(String a0, Reader a1) throws SQLException { set(a0, a1); }
    @Override
    public void setNClob(String a0, NClob a1) throws SQLException { set(a0, a1); }
    @Override
    public void setNString(String a0, String a1) throws SQLException { set(a0, a1); }
    @Override
    public void setNull(String a0, int a1, String a2) throws SQLException { set(a0, null); }
    @Override
    public void setNull(String a0, int a1) throws SQLException { set(a0, null); }
    @Override
    public void setObject(String a0, Object a1, int a2, int a3) throws SQLException { set(a0, a1); }
    @Override
    public void setObject(String a0, Object a1, int a2) throws SQLException { set(a0, a1); }
    @Override
    public void setObject(String a0, Object a1) throws SQLException { set(a0, a1); }
    @Override
    public void setRowId(String a0, RowId a1) throws SQLException { set(a0, a1); }
    @Override
    public void setSQLXML(String a0, SQLXML a1) throws SQLException { set(a0, a1); }
    @Override
    public void setShort(String a0, short a1) throws SQLException { set(a0, a1); }
    @Override
    public void setString(String a0, String a1) throws SQLException { set(a0, a1); }
    @Override
    public void setTime(String a0, Time a1, Calendar a2) throws SQLException { set(a0, a1); }
    @Override
    public void setTime(String a0, Time a1) throws SQLException { set(a0, a1); }
    @Override
    public void setTimestamp(String a0, Timestamp a1, Calendar a2) throws SQLException { set(a0, a1); }
    @Override
    public void setTimestamp(String a0, Timestamp a1) throws SQLException { set(a0, a1); }
    @Override
    public void setURL(String a0, URL a1) throws SQLException { set(a0, a1); }
}
