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
    private final PreparedStatement inner;

    public PreparedStatementWrapper(PreparedStatement inner) {
        super(inner);
        this.inner = inner;
    }

    public void addBatch() throws SQLException { inner.addBatch(); }
    public void clearParameters() throws SQLException { inner.clearParameters(); }
    public boolean execute() throws SQLException { return inner.execute(); }
    public ResultSet executeQuery() throws SQLException { return inner.executeQuery(); }
    public int executeUpdate() throws SQLException { return inner.executeUpdate(); }
    public ResultSetMetaData getMetaData() throws SQLException { return inner.getMetaData(); }
    public ParameterMetaData getParameterMetaData() throws SQLException { return inner.getParameterMetaData(); }
    public void setArray(int a0, Array a1) throws SQLException { inner.setArray(a0, a1); }
    public void setAsciiStream(int a0, InputStream a1, int a2) throws SQLException { inner.setAsciiStream(a0, a1, a2); }
    public void setAsciiStream(int a0, InputStream a1, long a2) throws SQLException { inner.setAsciiStream(a0, a1, a2); }
    public void setAsciiStream(int a0, InputStream a1) throws SQLException { inner.setAsciiStream(a0, a1); }
    public void setBigDecimal(int a0, BigDecimal a1) throws SQLException { inner.setBigDecimal(a0, a1); }
    public void setBinaryStream(int a0, InputStream a1, int a2) throws SQLException { inner.setBinaryStream(a0, a1, a2); }
    public void setBinaryStream(int a0, InputStream a1, long a2) throws SQLException { inner.setBinaryStream(a0, a1, a2); }
    public void setBinaryStream(int a0, InputStream a1) throws SQLException { inner.setBinaryStream(a0, a1); }
    public void setBlob(int a0, InputStream a1, long a2) throws SQLException { inner.setBlob(a0, a1, a2); }
    public void setBlob(int a0, InputStream a1) throws SQLException { inner.setBlob(a0, a1); }
    public void setBlob(int a0, Blob a1) throws SQLException { inner.setBlob(a0, a1); }
    public void setBoolean(int a0, boolean a1) throws SQLException { inner.setBoolean(a0, a1); }
    public void setByte(int a0, byte a1) throws SQLException { inner.setByte(a0, a1); }
    public void setBytes(int a0, byte[] a1) throws SQLException { inner.setBytes(a0, a1); }
    public void setCharacterStream(int a0, Reader a1, int a2) throws SQLException { inner.setCharacterStream(a0, a1, a2); }
    public void setCharacterStream(int a0, Reader a1, long a2) throws SQLException { inner.setCharacterStream(a0, a1, a2); }
    public void setCharacterStream(int a0, Reader a1) throws SQLException { inner.setCharacterStream(a0, a1); }
    public void setClob(int a0, Reader a1, long a2) throws SQLException { inner.setClob(a0, a1, a2); }
    public void setClob(int a0, Reader a1) throws SQLException { inner.setClob(a0, a1); }
    public void setClob(int a0, Clob a1) throws SQLException { inner.setClob(a0, a1); }
    public void setDate(int a0, Date a1, Calendar a2) throws SQLException { inner.setDate(a0, a1, a2); }
    public void setDate(int a0, Date a1) throws SQLException { inner.setDate(a0, a1); }
    public void setDouble(int a0, double a1) throws SQLException { inner.setDouble(a0, a1); }
    public void setFloat(int a0, float a1) throws SQLException { inner.setFloat(a0, a1); }
    public void setInt(int a0, int a1) throws SQLException { inner.setInt(a0, a1); }
    public void setLong(int a0, long a1) throws SQLException { inner.setLong(a0, a1); }
    public void setNCharacterStream(int a0, Reader a1, long a2) throws SQLException { inner.setNCharacterStream(a0, a1, a2); }
    public void setNCharacterStream(int a0, Reader a1) throws SQLException { inner.setNCharacterStream(a0, a1); }
    public void setNClob(int a0, Reader a1, long a2) throws SQLException { inner.setNClob(a0, a1, a2); }
    public void setNClob(int a0, Reader a1) throws SQLException { inner.setNClob(a0, a1); }
    public void setNClob(int a0, NClob a1) throws SQLException { inner.setNClob(a0, a1); }
    public void setNString(int a0, String a1) throws SQLException { inner.setNString(a0, a1); }
    public void setNull(int a0, int a1, String a2) throws SQLException { inner.setNull(a0, a1, a2); }
    public void setNull(int a0, int a1) throws SQLException { inner.setNull(a0, a1); }
    public void setObject(int a0, Object a1, int a2, int a3) throws SQLException { inner.setObject(a0, a1, a2, a3); }
    public void setObject(int a0, Object a1, int a2) throws SQLException { inner.setObject(a0, a1, a2); }
    public void setObject(int a0, Object a1) throws SQLException { inner.setObject(a0, a1); }
    public void setRef(int a0, Ref a1) throws SQLException { inner.setRef(a0, a1); }
    public void setRowId(int a0, RowId a1) throws SQLException { inner.setRowId(a0, a1); }
    public void setSQLXML(int a0, SQLXML a1) throws SQLException { inner.setSQLXML(a0, a1); }
    public void setShort(int a0, short a1) throws SQLException { inner.setShort(a0, a1); }
    public void setString(int a0, String a1) throws SQLException { inner.setString(a0, a1); }
    public void setTime(int a0, Time a1, Calendar a2) throws SQLException { inner.setTime(a0, a1, a2); }
    public void setTime(int a0, Time a1) throws SQLException { inner.setTime(a0, a1); }
    public void setTimestamp(int a0, Timestamp a1, Calendar a2) throws SQLException { inner.setTimestamp(a0, a1, a2); }
    public void setTimestamp(int a0, Timestamp a1) throws SQLException { inner.setTimestamp(a0, a1); }
    public void setURL(int a0, URL a1) throws SQLException { inner.setURL(a0, a1); }
    public void setUnicodeStream(int a0, InputStream a1, int a2) throws SQLException { inner.setUnicodeStream(a0, a1, a2); }
}
