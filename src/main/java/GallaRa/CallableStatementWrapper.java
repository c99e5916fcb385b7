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
    private final CallableStatement inner;

    public CallableStatementWrapper(CallableStatement inner) {
        super(inner);
        this.inner = inner;
    }

    public Array getArray(String a0) throws SQLException { return inner.getArray(a0); }
    public Array getArray(int a0) throws SQLException { return inner.getArray(a0); }
    public BigDecimal getBigDecimal(String a0) throws SQLException { return inner.getBigDecimal(a0); }
    public BigDecimal getBigDecimal(int a0, int a1) throws SQLException { return inner.getBigDecimal(a0, a1); }
    public BigDecimal getBigDecimal(int a0) throws SQLException { return inner.getBigDecimal(a0); }
    public Blob getBlob(String a0) throws SQLException { return inner.getBlob(a0); }
    public Blob getBlob(int a0) throws SQLException { return inner.getBlob(a0); }
    public boolean getBoolean(String a0) throws SQLException { return inner.getBoolean(a0); }
    public boolean getBoolean(int a0) throws SQLException { return inner.getBoolean(a0); }
    public byte getByte(String a0) throws SQLException { return inner.getByte(a0); }
    public byte getByte(int a0) throws SQLException { return inner.getByte(a0); }
    public byte[] getBytes(String a0) throws SQLException { return inner.getBytes(a0); }
    public byte[] getBytes(int a0) throws SQLException { return inner.getBytes(a0); }
    public Reader getCharacterStream(String a0) throws SQLException { return inner.getCharacterStream(a0); }
    public Reader getCharacterStream(int a0) throws SQLException { return inner.getCharacterStream(a0); }
    public Clob getClob(String a0) throws SQLException { return inner.getClob(a0); }
    public Clob getClob(int a0) throws SQLException { return inner.getClob(a0); }
    public Date getDate(String a0, Calendar a1) throws SQLException { return inner.getDate(a0, a1); }
    public Date getDate(String a0) throws SQLException { return inner.getDate(a0); }
    public Date getDate(int a0, Calendar a1) throws SQLException { return inner.getDate(a0, a1); }
    public Date getDate(int a0) throws SQLException { return inner.getDate(a0); }
    public double getDouble(String a0) throws SQLException { return inner.getDouble(a0); }
    public double getDouble(int a0) throws SQLException { return inner.getDouble(a0); }
    public float getFloat(String a0) throws SQLException { return inner.getFloat(a0); }
    public float getFloat(int a0) throws SQLException { return inner.getFloat(a0); }
    public int getInt(String a0) throws SQLException { return inner.getInt(a0); }
    public int getInt(int a0) throws SQLException { return inner.getInt(a0); }
    public long getLong(String a0) throws SQLException { return inner.getLong(a0); }
    public long getLong(int a0) throws SQLException { return inner.getLong(a0); }
    public Reader getNCharacterStream(String a0) throws SQLException { return inner.getNCharacterStream(a0); }
    public Reader getNCharacterStream(int a0) throws SQLException { return inner.getNCharacterStream(a0); }
    public NClob getNClob(String a0) throws SQLException { return inner.getNClob(a0); }
    public NClob getNClob(int a0) throws SQLException { return inner.getNClob(a0); }
    public String getNString(String a0) throws SQLException { return inner.getNString(a0); }
    public String getNString(int a0) throws SQLException { return inner.getNString(a0); }
    public <T> T getObject(String a0, Class<T> a1) throws SQLException { return inner.getObject(a0, a1); }
    public Object getObject(String a0, Map<String, Class<?>> a1) throws SQLException { return inner.getObject(a0, a1); }
    public Object getObject(String a0) throws SQLException { return inner.getObject(a0); }
    public <T> T getObject(int a0, Class<T> a1) throws SQLException { return inner.getObject(a0, a1); }
    public Object getObject(int a0, Map<String, Class<?>> a1) throws SQLException { return inner.getObject(a0, a1); }
    public Object getObject(int a0) throws SQLException { return inner.getObject(a0); }
    public Ref getRef(String a0) throws SQLException { return inner.getRef(a0); }
    public Ref getRef(int a0) throws SQLException { return inner.getRef(a0); }
    public RowId getRowId(String a0) throws SQLException { return inner.getRowId(a0); }
    public RowId getRowId(int a0) throws SQLException { return inner.getRowId(a0); }
    public SQLXML getSQLXML(String a0) throws SQLException { return inner.getSQLXML(a0); }
    public SQLXML getSQLXML(int a0) throws SQLException { return inner.getSQLXML(a0); }
    public short getShort(String a0) throws SQLException { return inner.getShort(a0); }
    public short getShort(int a0) throws SQLException { return inner.getShort(a0); }
    public String getString(String a0) throws SQLException { return inner.getString(a0); }
    public String getString(int a0) throws SQLException { return inner.getString(a0); }
    public Time getTime(String a0, Calendar a1) throws SQLException { return inner.getTime(a0, a1); }
    public Time getTime(String a0) throws SQLException { return inner.getTime(a0); }
    public Time getTime(int a0, Calendar a1) throws SQLException { return inner.getTime(a0, a1); }
    public Time getTime(int a0) throws SQLException { return inner.getTime(a0); }
    public Timestamp getTimestamp(String a0, Calendar a1) throws SQLException { return inner.getTimestamp(a0, a1); }
    public Timestamp getTimestamp(String a0) throws SQLException { return inner.getTimestamp(a0); }
    public Timestamp getTimestamp(int a0, Calendar a1) throws SQLException { return inner.getTimestamp(a0, a1); }
    public Timestamp getTimestamp(int a0) throws SQLException { return inner.getTimestamp(a0); }
    public URL getURL(String a0) throws SQLException { return inner.getURL(a0); }
    public URL getURL(int a0) throws SQLException { return inner.getURL(a0); }
    public void registerOutParameter(String a0, int a1, String a2) throws SQLException { inner.registerOutParameter(a0, a1, a2); }
    public void registerOutParameter(String a0, int a1, int a2) throws SQLException { inner.registerOutParameter(a0, a1, a2); }
    public void registerOutParameter(String a0, int a1) throws SQLException { inner.registerOutParameter(a0, a1); }
    public void registerOutParameter(int a0, int a1, String a2) throws SQLException { inner.registerOutParameter(a0, a1, a2); }
    public void registerOutParameter(int a0, int a1, int a2) throws SQLException { inner.registerOutParameter(a0, a1, a2); }
    public void registerOutParameter(int a0, int a1) throws SQLException { inner.registerOutParameter(a0, a1); }
    public void setAsciiStream(String a0, InputStream a1, int a2) throws SQLException { inner.setAsciiStream(a0, a1, a2); }
    public void setAsciiStream(String a0, InputStream a1, long a2) throws SQLException { inner.setAsciiStream(a0, a1, a2); }
    public void setAsciiStream(String a0, InputStream a1) throws SQLException { inner.setAsciiStream(a0, a1); }
    public void setBigDecimal(String a0, BigDecimal a1) throws SQLException { inner.setBigDecimal(a0, a1); }
    public void setBinaryStream(String a0, InputStream a1, int a2) throws SQLException { inner.setBinaryStream(a0, a1, a2); }
    public void setBinaryStream(String a0, InputStream a1, long a2) throws SQLException { inner.setBinaryStream(a0, a1, a2); }
    public void setBinaryStream(String a0, InputStream a1) throws SQLException { inner.setBinaryStream(a0, a1); }
    public void setBlob(String a0, InputStream a1, long a2) throws SQLException { inner.setBlob(a0, a1, a2); }
    public void setBlob(String a0, InputStream a1) throws SQLException { inner.setBlob(a0, a1); }
    public void setBlob(String a0, Blob a1) throws SQLException { inner.setBlob(a0, a1); }
    public void setBoolean(String a0, boolean a1) throws SQLException { inner.setBoolean(a0, a1); }
    public void setByte(String a0, byte a1) throws SQLException { inner.setByte(a0, a1); }
    public void setBytes(String a0, byte[] a1) throws SQLException { inner.setBytes(a0, a1); }
    public void setCharacterStream(String a0, Reader a1, int a2) throws SQLException { inner.setCharacterStream(a0, a1, a2); }
    public void setCharacterStream(String a0, Reader a1, long a2) throws SQLException { inner.setCharacterStream(a0, a1, a2); }
    public void setCharacterStream(String a0, Reader a1) throws SQLException { inner.setCharacterStream(a0, a1); }
    public void setClob(String a0, Reader a1, long a2) throws SQLException { inner.setClob(a0, a1, a2); }
    public void setClob(String a0, Reader a1) throws SQLException { inner.setClob(a0, a1); }
    public void setClob(String a0, Clob a1) throws SQLException { inner.setClob(a0, a1); }
    public void setDate(String a0, Date a1, Calendar a2) throws SQLException { inner.setDate(a0, a1, a2); }
    public void setDate(String a0, Date a1) throws SQLException { inner.setDate(a0, a1); }
    public void setDouble(String a0, double a1) throws SQLException { inner.setDouble(a0, a1); }
    public void setFloat(String a0, float a1) throws SQLException { inner.setFloat(a0, a1); }
    public void setInt(String a0, int a1) throws SQLException { inner.setInt(a0, a1); }
    public void setLong(String a0, long a1) throws SQLException { inner.setLong(a0, a1); }
    public void setNCharacterStream(String a0, Reader a1, long a2) throws SQLException { inner.setNCharacterStream(a0, a1, a2); }
    public void setNCharacterStream(String a0, Reader a1) throws SQLException { inner.setNCharacterStream(a0, a1); }
    public void setNClob(String a0, Reader a1, long a2) throws SQLException { inner.setNClob(a0, a1, a2); }
    public void setNClob(String a0, Reader a1) throws SQLException { inner.setNClob(a0, a1); }
    public void setNClob(String a0, NClob a1) throws SQLException { inner.setNClob(a0, a1); }
    public void setNString(String a0, String a1) throws SQLException { inner.setNString(a0, a1); }
    public void setNull(String a0, int a1, String a2) throws SQLException { inner.setNull(a0, a1, a2); }
    public void setNull(String a0, int a1) throws SQLException { inner.setNull(a0, a1); }
    public void setObject(String a0, Object a1, int a2, int a3) throws SQLException { inner.setObject(a0, a1, a2, a3); }
    public void setObject(String a0, Object a1, int a2) throws SQLException { inner.setObject(a0, a1, a2); }
    public void setObject(String a0, Object a1) throws SQLException { inner.setObject(a0, a1); }
    public void setRowId(String a0, RowId a1) throws SQLException { inner.setRowId(a0, a1); }
    public void setSQLXML(String a0, SQLXML a1) throws SQLException { inner.setSQLXML(a0, a1); }
    public void setShort(String a0, short a1) throws SQLException { inner.setShort(a0, a1); }
    public void setString(String a0, String a1) throws SQLException { inner.setString(a0, a1); }
    public void setTime(String a0, Time a1, Calendar a2) throws SQLException { inner.setTime(a0, a1, a2); }
    public void setTime(String a0, Time a1) throws SQLException { inner.setTime(a0, a1); }
    public void setTimestamp(String a0, Timestamp a1, Calendar a2) throws SQLException { inner.setTimestamp(a0, a1, a2); }
    public void setTimestamp(String a0, Timestamp a1) throws SQLException { inner.setTimestamp(a0, a1); }
    public void setURL(String a0, URL a1) throws SQLException { inner.setURL(a0, a1); }
    public boolean wasNull() throws SQLException { return inner.wasNull(); }
}
