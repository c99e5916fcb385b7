/*
 * Adapts a row source to JDBC's ResultSet. Cursor moves are delegated to the source while this
 * class keeps its own 1-based row number and an after-last flag, and getters check the cursor
 * before reading. Getters that return a value go through getObject, which records wasNull, and
 * converted ones then through a converter chosen from the column's data type and the requested SQL
 * type. Label-based methods resolve the label with findColumn and call the index-based one. The
 * update methods, insertRow, updateRow, deleteRow and moveToInsertRow throw
 * SQLFeatureNotSupportedException.
 */
package GallaRa;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.Map;

/**
 * A read-only result set over a row source. Values are read by 0-based column from the current
 * row and converted to the type each getter asks for.
 */
public class ResultSetBase implements ResultSet {
    /**
     * Source of the rows; each call into it is wrapped so its exceptions come out through
     * DriverHelper.toSqlException.
     */
    private final RowSource rows;
    private final ConnectionSession connection;
    /**
     * Filled from the source on first use by columns() and then reused.
     */
    private Column[] columns;
    /**
     * 1-based number of the current row as this class tracks it; 0 means before the first row.
     */
    private int row;
    /**
     * Set once next runs past the end or absolute moves beyond the last row; while set, getRow
     * reports 0 and getObject refuses to read.
     */
    private boolean afterLast;
    private boolean closed;
    /**
     * Whether the last value read by getObject was null; the numeric getters return 0 for null, so
     * callers use this to tell the two apart.
     */
    private boolean wasNull;
    /**
     * Only stored and returned; the row source never receives it.
     */
    private int fetchSize;

    /**
     * Nothing is read from the source here; columns are fetched on first need.
     */
    public ResultSetBase(RowSource rows, ConnectionSession connection) throws SQLException {
        this.rows = rows;
        this.connection = connection;
    }

    /**
     * Fetches the column array from the source once and caches it for findColumn, getMetaData and
     * the converters.
     */
    private Column[] columns() throws SQLException {
        if (columns == null) {
            try {
                columns = rows.getColumns();
            } catch (Exception e) {
                throw DriverHelper.toSqlException(e);
            }
        }
        return columns;
    }

    @Override
    public Object getObject(int columnIndex) throws SQLException {
        // The checks run in this order, so a closed set reports closed before any cursor or index
        // error; row 0 (before the first row) and the after-last state both mean there is no
        // current row.
        if (closed) throw new DataException("ResultSet", "The result set is closed.");
        if (row <= 0 || afterLast) throw new DataException("ResultSet", "The result set has no current row.");
        // columnIndex is 1-based as JDBC requires while the source is 0-based, so index 1 reads
        // source column 0.
        if (columnIndex < 1 || columnIndex > columns().length) throw new DataException("ResultSet", "Invalid column index: " + columnIndex);
        try {
            Object value = rows.getValue(columnIndex - 1);
            // wasNull is updated only when the read succeeds; a failed read leaves the previous
            // flag.
            wasNull = value == null;
            return value;
        } catch (Exception e) {
            throw DriverHelper.toSqlException(e);
        }
    }

    /**
     * The value of the column as the given SQL type, through the converter for the column's type
     * and that one.
     */
    private Object as(int columnIndex, int sqlType) throws SQLException {
        // getObject runs first, so the cursor checks and the wasNull flag apply to every converted
        // getter even when the conversion then fails.
        Object value = getObject(columnIndex);
        try {
            // The converter is picked by the pair of the column's declared data type and the
            // requested sqlType; a null value is passed to it as it is.
            return ConverterFactory.getConverter(columns()[columnIndex - 1].getDataType(), sqlType, null).convertParameter(value, sqlType, null);
        } catch (SQLException e) {
            // An SQLException from the converter passes through unchanged; only other exceptions
            // are wrapped, so none is wrapped twice.
            throw e;
        } catch (Exception e) {
            throw DriverHelper.toSqlException(e);
        }
    }

    /**
     * The integer and floating getters convert through DECIMAL and then narrow, so a value of 300
     * read with getByte gives the wrapped result 44 rather than an error.
     */
    private BigDecimal number(int columnIndex) throws SQLException {
        return (BigDecimal) as(columnIndex, Types.DECIMAL);
    }

    /**
     * The converter's result is cast to String, so a converter returning another class fails with
     * ClassCastException.
     */
    @Override
    public String getString(int columnIndex) throws SQLException { return (String) as(columnIndex, Types.VARCHAR); }
    /**
     * Anything the converter returns other than Boolean.TRUE, null included, reads as false.
     */
    @Override
    public boolean getBoolean(int columnIndex) throws SQLException { return Boolean.TRUE.equals(as(columnIndex, Types.BOOLEAN)); }
    @Override
    public byte getByte(int columnIndex) throws SQLException { BigDecimal n = number(columnIndex); return n == null ? 0 : n.byteValue(); }
    @Override
    public short getShort(int columnIndex) throws SQLException { BigDecimal n = number(columnIndex); return n == null ? 0 : n.shortValue(); }
    @Override
    public int getInt(int columnIndex) throws SQLException { BigDecimal n = number(columnIndex); return n == null ? 0 : n.intValue(); }
    @Override
    public long getLong(int columnIndex) throws SQLException { BigDecimal n = number(columnIndex); return n == null ? 0 : n.longValue(); }
    /**
     * getFloat and getDouble narrow from BigDecimal, so digits beyond the target type's precision
     * are lost.
     */
    @Override
    public float getFloat(int columnIndex) throws SQLException { BigDecimal n = number(columnIndex); return n == null ? 0 : n.floatValue(); }
    @Override
    public double getDouble(int columnIndex) throws SQLException { BigDecimal n = number(columnIndex); return n == null ? 0 : n.doubleValue(); }
    @Override
    public BigDecimal getBigDecimal(int columnIndex) throws SQLException { return number(columnIndex); }
    /**
     * Rounds to the requested scale with HALF_UP: 2.345 at scale 2 gives 2.35 and 2.344 gives
     * 2.34.
     */
    @Override
    public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException { BigDecimal n = number(columnIndex); return n == null ? null : n.setScale(scale, java.math.RoundingMode.HALF_UP); }

    @Override
    public byte[] getBytes(int columnIndex) throws SQLException {
        // Byte arrays are returned as stored; any other value is turned into its string form and
        // encoded as UTF-8, so the integer 42 gives the two bytes of "42".
        Object value = getObject(columnIndex);
        return value == null ? null : value instanceof byte[] ? (byte[]) value : value.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * The date and time getters cast the converter's result, so a result of another class fails
     * with ClassCastException.
     */
    @Override
    public Timestamp getTimestamp(int columnIndex) throws SQLException { return (Timestamp) as(columnIndex, Types.TIMESTAMP); }
    @Override
    public Date getDate(int columnIndex) throws SQLException { return (Date) as(columnIndex, Types.DATE); }
    @Override
    public Time getTime(int columnIndex) throws SQLException { return (Time) as(columnIndex, Types.TIME); }
    /**
     * The Calendar is ignored in this overload and the next two; the value is the one the plain
     * form returns.
     */
    @Override
    public Date getDate(int columnIndex, Calendar cal) throws SQLException { return getDate(columnIndex); }
    @Override
    public Time getTime(int columnIndex, Calendar cal) throws SQLException { return getTime(columnIndex); }
    @Override
    public Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException { return getTimestamp(columnIndex); }

    @Override
    public <T> T getObject(int columnIndex, Class<T> type) throws SQLException {
        Object value;
        // The primitive getters return 0 or false for SQL NULL, so the result is replaced by null
        // when wasNull is set; Integer.class gets the boxed result of getInt, so a value of 2.9
        // arrives as 2 after BigDecimal.intValue truncates.
        if (type == String.class) value = getString(columnIndex);
        else if (type == Integer.class) value = getInt(columnIndex);
        else if (type == Long.class) value = getLong(columnIndex);
        else if (type == Double.class) value = getDouble(columnIndex);
        else if (type == BigDecimal.class) value = getBigDecimal(columnIndex);
        else if (type == Boolean.class) value = getBoolean(columnIndex);
        else if (type == Timestamp.class) value = getTimestamp(columnIndex);
        else if (type == Date.class) value = getDate(columnIndex);
        else if (type == Time.class) value = getTime(columnIndex);
        else value = getObject(columnIndex);
        // A type not listed above gets the raw value, and type.cast throws ClassCastException when
        // that value is not an instance of it.
        return wasNull ? null : type.cast(value);
    }

    /**
     * The type map is ignored.
     */
    @Override
    public Object getObject(int columnIndex, Map<String, Class<?>> map) throws SQLException { return getObject(columnIndex); }
    @Override
    public String getNString(int columnIndex) throws SQLException { return getString(columnIndex); }
    /**
     * The bytes from getBytes, UTF-8 for non-binary values, back this stream and the unicode and
     * binary ones below, so all three give the same bytes.
     */
    @Override
    public InputStream getAsciiStream(int columnIndex) throws SQLException { byte[] b = getBytes(columnIndex); return b == null ? null : new ByteArrayInputStream(b); }
    @Override
    public InputStream getUnicodeStream(int columnIndex) throws SQLException { return getAsciiStream(columnIndex); }
    @Override
    public InputStream getBinaryStream(int columnIndex) throws SQLException { return getAsciiStream(columnIndex); }
    /**
     * Reads the converted string, so the characters match getString.
     */
    @Override
    public Reader getCharacterStream(int columnIndex) throws SQLException { String s = getString(columnIndex); return s == null ? null : new StringReader(s); }
    @Override
    public Reader getNCharacterStream(int columnIndex) throws SQLException { return getCharacterStream(columnIndex); }
    /**
     * These getters, down to getURL, throw SQLFeatureNotSupportedException at once, without
     * checking the cursor or whether the set is closed.
     */
    @Override
    public Array getArray(int columnIndex) throws SQLException { throw new SQLFeatureNotSupportedException("Arrays are not supported."); }
    @Override
    public Blob getBlob(int columnIndex) throws SQLException { throw new SQLFeatureNotSupportedException("LOBs are not supported."); }
    @Override
    public Clob getClob(int columnIndex) throws SQLException { throw new SQLFeatureNotSupportedException("LOBs are not supported."); }
    @Override
    public NClob getNClob(int columnIndex) throws SQLException { throw new SQLFeatureNotSupportedException("LOBs are not supported."); }
    @Override
    public Ref getRef(int columnIndex) throws SQLException { throw new SQLFeatureNotSupportedException("Refs are not supported."); }
    @Override
    public RowId getRowId(int columnIndex) throws SQLException { throw new SQLFeatureNotSupportedException("Row ids are not supported."); }
    @Override
    public SQLXML getSQLXML(int columnIndex) throws SQLException { throw new SQLFeatureNotSupportedException("SQLXML is not supported."); }
    @Override
    public URL getURL(int columnIndex) throws SQLException { throw new SQLFeatureNotSupportedException("URLs are not supported."); }

    @Override
    public int findColumn(String columnLabel) throws SQLException {
        // A column with a label is matched only by its label and one without by its name, both
        // ignoring case; the first match gives its 1-based index, so with columns ID and Name,
        // findColumn("name") returns 2.
        Column[] cols = columns();
        for (int i = 0; i < cols.length; i++) {
            if (cols[i].getLabel() != null ? cols[i].getLabel().equalsIgnoreCase(columnLabel) : cols[i].getName().equalsIgnoreCase(columnLabel)) return i + 1;
        }
        // An unknown label fails here, so each label-based method below fails with this error
        // before doing its own work.
        throw new DataException("ResultSet", "Column not found: " + columnLabel);
    }

    @Override
    public boolean next() throws SQLException {
        // Once afterLast is set, next returns false without asking the source again.
        if (closed) throw new DataException("ResultSet", "The result set is closed.");
        if (afterLast) return false;
        try {
            if (rows.next()) {
                // row advances only on success, so after the last row it stays at the count of
                // rows read while afterLast is set.
                row++;
                return true;
            }
        } catch (Exception e) {
            throw DriverHelper.toSqlException(e);
        }
        afterLast = true;
        return false;
    }

    @Override
    public boolean previous() throws SQLException {
        try {
            // Moving back clears afterLast first; when row is already 0 the source is not called
            // and the cursor stays before the first row.
            afterLast = false;
            if (row > 0 && rows.previous()) {
                row--;
                // Landing on row 0 means before the first row, so false is returned.
                return row > 0;
            }
            // When the source cannot move back, the cursor is treated as before the first row.
            row = 0;
            return false;
        } catch (Exception e) {
            throw DriverHelper.toSqlException(e);
        }
    }

    @Override
    public boolean absolute(int index) throws SQLException {
        // A negative index counts from the end: with 3 rows, -1 becomes 3 and -3 becomes 1, while
        // -5 becomes -1 and falls before the first row.
        if (index < 0) index = total() + 1 + index;
        try {
            afterLast = false;
            // The source is only asked for positive indexes, and row takes the index only when the
            // source confirms the move.
            if (index > 0 && rows.absolute(index)) {
                row = index;
                return true;
            }
            // A failed move to 0 or below resets both the source and this cursor through
            // beforeFirst; a failed move past the end sets afterLast but leaves row as it was,
            // which getRow hides by reporting 0.
            if (index <= 0) beforeFirst(); else afterLast = true;
            return false;
        } catch (Exception e) {
            throw DriverHelper.toSqlException(e);
        }
    }

    /**
     * The source's total row count; absolute, afterLast and the is... checks ask for it on each
     * call.
     */
    private int total() throws SQLException {
        try {
            return rows.getTotalCount();
        } catch (Exception e) {
            throw DriverHelper.toSqlException(e);
        }
    }

    @Override
    public void beforeFirst() throws SQLException {
        try {
            // The source is reset first, so if that fails row and afterLast keep their old values.
            rows.beforeFirst();
        } catch (Exception e) {
            throw DriverHelper.toSqlException(e);
        }
        row = 0;
        afterLast = false;
    }

    /**
     * Moves to one past the total, which absolute turns into the after-last state.
     */
    @Override
    public void afterLast() throws SQLException { absolute(total() + 1); }
    @Override
    public boolean first() throws SQLException { return absolute(1); }
    @Override
    public boolean last() throws SQLException { return absolute(-1); }
    /**
     * A relative move is an absolute one from row, so relative(0) on row 2 moves onto row 2 again
     * and relative(-2) from row 2 goes before the first row and returns false.
     */
    @Override
    public boolean relative(int count) throws SQLException { return absolute(row + count); }
    /**
     * An empty set is never before-first or after-last, matching JDBC.
     */
    @Override
    public boolean isBeforeFirst() throws SQLException { return row == 0 && !afterLast && total() > 0; }
    @Override
    public boolean isAfterLast() throws SQLException { return afterLast && total() > 0; }
    @Override
    public boolean isFirst() throws SQLException { return row == 1 && !afterLast; }
    /**
     * True only when row equals the source's total, so on a 3-row set only row 3 qualifies.
     */
    @Override
    public boolean isLast() throws SQLException { return row > 0 && !afterLast && row == total(); }
    @Override
    public int getRow() throws SQLException { return afterLast ? 0 : row; }

    @Override
    public void close() throws SQLException {
        // Closing twice does nothing; closed is set before the source is closed, so the set counts
        // as closed even if that close fails.
        if (closed) return;
        closed = true;
        try {
            rows.close();
        } catch (Exception e) {
            throw DriverHelper.toSqlException(e);
        }
    }

    @Override
    public boolean isClosed() { return closed; }
    /**
     * Reflects the last successful getObject read, which every value getter here makes.
     */
    @Override
    public boolean wasNull() { return wasNull; }
    /**
     * Metadata is built by the connection's factory from the cached columns.
     */
    @Override
    public ResultSetMetaData getMetaData() throws SQLException { return connection.getFactory().createResultSetMetaData(connection, columns(), null); }
    /**
     * No owning Statement is kept, so this returns null.
     */
    @Override
    public Statement getStatement() { return null; }
    @Override
    public SQLWarning getWarnings() { return null; }
    @Override
    public void clearWarnings() { }
    @Override
    public String getCursorName() throws SQLException { throw new SQLFeatureNotSupportedException("Cursor names are not supported."); }
    /**
     * The requested direction is ignored and forward is reported.
     */
    @Override
    public void setFetchDirection(int direction) { }
    @Override
    public int getFetchDirection() { return FETCH_FORWARD; }
    @Override
    public void setFetchSize(int rows) { fetchSize = rows; }
    @Override
    public int getFetchSize() { return fetchSize; }
    @Override
    public int getType() { return TYPE_FORWARD_ONLY; }
    @Override
    public int getConcurrency() { return CONCUR_READ_ONLY; }
    @Override
    public int getHoldability() { return CLOSE_CURSORS_AT_COMMIT; }
    /**
     * No row is changed through this set, so these three report false.
     */
    @Override
    public boolean rowUpdated() { return false; }
    @Override
    public boolean rowInserted() { return false; }
    @Override
    public boolean rowDeleted() { return false; }
    @Override
    public void insertRow() throws SQLException { throw readOnly(); }
    @Override
    public void updateRow() throws SQLException { throw readOnly(); }
    @Override
    public void deleteRow() throws SQLException { throw readOnly(); }
    /**
     * refreshRow, cancelRowUpdates and moveToCurrentRow do nothing, since there are no pending
     * changes or insert row.
     */
    @Override
    public void refreshRow() { }
    @Override
    public void cancelRowUpdates() { }
    @Override
    public void moveToInsertRow() throws SQLException { throw readOnly(); }
    @Override
    public void moveToCurrentRow() { }
    /**
     * Unwrapping is left to DriverHelper.unwrap; isWrapperFor is true for any class or interface
     * this object is an instance of.
     */
    @Override
    public <T> T unwrap(Class<T> iface) throws SQLException { return DriverHelper.unwrap(this, iface); }
    @Override
    public boolean isWrapperFor(Class<?> iface) { return iface.isInstance(this); }

    /**
     * Builds, but does not throw, the exception; callers write throw readOnly() so each update
     * path ends in a throw the compiler can see.
     */
    private SQLException readOnly() {
        return new SQLFeatureNotSupportedException("The result set is read-only: use UPDATE, INSERT or DELETE statements.");
    }

    /**
     * Each label-based method resolves the label with findColumn and delegates to the index form,
     * so the not-supported error for arrays and the like comes only after the label is found.
     */
    @Override
    public Array getArray(String columnLabel) throws SQLException { return getArray(findColumn(columnLabel)); }
    @Override
    public InputStream getAsciiStream(String columnLabel) throws SQLException { return getAsciiStream(findColumn(columnLabel)); }
    @Override
    public BigDecimal getBigDecimal(String columnLabel, int scale) throws SQLException { return getBigDecimal(findColumn(columnLabel), scale); }
    @Override
    public BigDecimal getBigDecimal(String columnLabel) throws SQLException { return getBigDecimal(findColumn(columnLabel)); }
    @Override
    public InputStream getBinaryStream(String columnLabel) throws SQLException { return getBinaryStream(findColumn(columnLabel)); }
    @Override
    public Blob getBlob(String columnLabel) throws SQLException { return getBlob(findColumn(columnLabel)); }
    @Override
    public boolean getBoolean(String columnLabel) throws SQLException { return getBoolean(findColumn(columnLabel)); }
    @Override
    public byte getByte(String columnLabel) throws SQLException { return getByte(findColumn(columnLabel)); }
    @Override
    public byte[] getBytes(String columnLabel) throws SQLException { return getBytes(findColumn(columnLabel)); }
    @Override
    public Reader getCharacterStream(String columnLabel) throws SQLException { return getCharacterStream(findColumn(columnLabel)); }
    @Override
    public Clob getClob(String columnLabel) throws SQLException { return getClob(findColumn(columnLabel)); }
    @Override
    public Date getDate(String columnLabel, Calendar cal) throws SQLException { return getDate(findColumn(columnLabel), cal); }
    @Override
    public Date getDate(String columnLabel) throws SQLException { return getDate(findColumn(columnLabel)); }
    @Override
    public double getDouble(String columnLabel) throws SQLException { return getDouble(findColumn(columnLabel)); }
    @Override
    public float getFloat(String columnLabel) throws SQLException { return getFloat(findColumn(columnLabel)); }
    @Override
    public int getInt(String columnLabel) throws SQLException { return getInt(findColumn(columnLabel)); }
    @Override
    public long getLong(String columnLabel) throws SQLException { return getLong(findColumn(columnLabel)); }
    @Override
    public Reader getNCharacterStream(String columnLabel) throws SQLException { return getNCharacterStream(findColumn(columnLabel)); }
    @Override
    public NClob getNClob(String columnLabel) throws SQLException { return getNClob(findColumn(columnLabel)); }
    @Override
    public String getNString(String columnLabel) throws SQLException { return getNString(findColumn(columnLabel)); }
    /**
     * Goes through the typed dispatch, so the null rule for primitive types applies here too.
     */
    @Override
    public <T> T getObject(String columnLabel, Class<T> type) throws SQLException { return getObject(findColumn(columnLabel), type); }
    @Override
    public Object getObject(String columnLabel, Map<String, Class<?>> map) throws SQLException { return getObject(findColumn(columnLabel), map); }
    @Override
    public Object getObject(String columnLabel) throws SQLException { return getObject(findColumn(columnLabel)); }
    @Override
    public Ref getRef(String columnLabel) throws SQLException { return getRef(findColumn(columnLabel)); }
    @Override
    public RowId getRowId(String columnLabel) throws SQLException { return getRowId(findColumn(columnLabel)); }
    @Override
    public SQLXML getSQLXML(String columnLabel) throws SQLException { return getSQLXML(findColumn(columnLabel)); }
    @Override
    public short getShort(String columnLabel) throws SQLException { return getShort(findColumn(columnLabel)); }
    @Override
    public String getString(String columnLabel) throws SQLException { return getString(findColumn(columnLabel)); }
    @Override
    public Time getTime(String columnLabel, Calendar cal) throws SQLException { return getTime(findColumn(columnLabel), cal); }
    @Override
    public Time getTime(String columnLabel) throws SQLException { return getTime(findColumn(columnLabel)); }
    @Override
    public Timestamp getTimestamp(String columnLabel, Calendar cal) throws SQLException { return getTimestamp(findColumn(columnLabel), cal); }
    @Override
    public Timestamp getTimestamp(String columnLabel) throws SQLException { return getTimestamp(findColumn(columnLabel)); }
    @Override
    public URL getURL(String columnLabel) throws SQLException { return getURL(findColumn(columnLabel)); }
    @Override
    public InputStream getUnicodeStream(String columnLabel) throws SQLException { return getUnicodeStream(findColumn(columnLabel)); }
    /**
     * The update methods below throw the read-only error without looking at their arguments or the
     * cursor, whether addressed by label or by index.
     */
    @Override
    public void updateArray(String columnLabel, Array x) throws SQLException { throw readOnly(); }
    @Override
    public void updateArray(int columnIndex, Array x) throws SQLException { throw readOnly(); }
    @Override
    public void updateAsciiStream(String columnLabel, InputStream x, int length) throws SQLException { throw readOnly(); }
    @Override
    public void updateAsciiStream(String columnLabel, InputStream x, long length) throws SQLException { throw readOnly(); }
    @Override
    public void updateAsciiStream(String columnLabel, InputStream x) throws SQLException { throw readOnly(); }
    @Override
    public void updateAsciiStream(int columnIndex, InputStream x, int length) throws SQLException { throw readOnly(); }
    @Override
    public void updateAsciiStream(int columnIndex, InputStream x, long length) throws SQLException { throw readOnly(); }
    @Override
    public void updateAsciiStream(int columnIndex, InputStream x) throws SQLException { throw readOnly(); }
    @Override
    public void updateBigDecimal(String columnLabel, BigDecimal x) throws SQLException { throw readOnly(); }
    @Override
    public void updateBigDecimal(int columnIndex, BigDecimal x) throws SQLException { throw readOnly(); }
    @Override
    public void updateBinaryStream(String columnLabel, InputStream x, int length) throws SQLException { throw readOnly(); }
    @Override
    public void updateBinaryStream(String columnLabel, InputStream x, long length) throws SQLException { throw readOnly(); }
    @Override
    public void updateBinaryStream(String columnLabel, InputStream x) throws SQLException { throw readOnly(); }
    @Override
    public void updateBinaryStream(int columnIndex, InputStream x, int length) throws SQLException { throw readOnly(); }
    @Override
    public void updateBinaryStream(int columnIndex, InputStream x, long length) throws SQLException { throw readOnly(); }
    @Override
    public void updateBinaryStream(int columnIndex, InputStream x) throws SQLException { throw readOnly(); }
    @Override
    public void updateBlob(String columnLabel, InputStream inputStream, long length) throws SQLException { throw readOnly(); }
    @Override
    public void updateBlob(String columnLabel, InputStream inputStream) throws SQLException { throw readOnly(); }
    @Override
    public void updateBlob(String columnLabel, Blob x) throws SQLException { throw readOnly(); }
    @Override
    public void updateBlob(int columnIndex, InputStream inputStream, long length) throws SQLException { throw readOnly(); }
    @Override
    public void updateBlob(int columnIndex, InputStream inputStream) throws SQLException { throw readOnly(); }
    @Override
    public void updateBlob(int columnIndex, Blob x) throws SQLException { throw readOnly(); }
    @Override
    public void updateBoolean(String columnLabel, boolean x) throws SQLException { throw readOnly(); }
    @Override
    public void updateBoolean(int columnIndex, boolean x) throws SQLException { throw readOnly(); }
    @Override
    public void updateByte(String columnLabel, byte x) throws SQLException { throw readOnly(); }
    @Override
    public void updateByte(int columnIndex, byte x) throws SQLException { throw readOnly(); }
    @Override
    public void updateBytes(String columnLabel, byte[] x) throws SQLException { throw readOnly(); }
    @Override
    public void updateBytes(int columnIndex, byte[] x) throws SQLException { throw readOnly(); }
    @Override
    public void updateCharacterStream(String columnLabel, Reader reader, int length) throws SQLException { throw readOnly(); }
    @Override
    public void updateCharacterStream(String columnLabel, Reader reader, long length) throws SQLException { throw readOnly(); }
    @Override
    public void updateCharacterStream(String columnLabel, Reader reader) throws SQLException { throw readOnly(); }
    @Override
    public void updateCharacterStream(int columnIndex, Reader x, int length) throws SQLException { throw readOnly(); }
    @Override
    public void updateCharacterStream(int columnIndex, Reader x, long length) throws SQLException { throw readOnly(); }
    @Override
    public void updateCharacterStream(int columnIndex, Reader x) throws SQLException { throw readOnly(); }
    @Override
    public void updateClob(String columnLabel, Reader reader, long length) throws SQLException { throw readOnly(); }
    @Override
    public void updateClob(String columnLabel, Reader reader) throws SQLException { throw readOnly(); }
    @Override
    public void updateClob(String columnLabel, Clob x) throws SQLException { throw readOnly(); }
    @Override
    public void updateClob(int columnIndex, Reader reader, long length) throws SQLException { throw readOnly(); }
    @Override
    public void updateClob(int columnIndex, Reader reader) throws SQLException { throw readOnly(); }
    @Override
    public void updateClob(int columnIndex, Clob x) throws SQLException { throw readOnly(); }
    @Override
    public void updateDate(String columnLabel, Date x) throws SQLException { throw readOnly(); }
    @Override
    public void updateDate(int columnIndex, Date x) throws SQLException { throw readOnly(); }
    @Override
    public void updateDouble(String columnLabel, double x) throws SQLException { throw readOnly(); }
    @Override
    public void updateDouble(int columnIndex, double x) throws SQLException { throw readOnly(); }
    @Override
    public void updateFloat(String columnLabel, float x) throws SQLException { throw readOnly(); }
    @Override
    public void updateFloat(int columnIndex, float x) throws SQLException { throw readOnly(); }
    @Override
    public void updateInt(String columnLabel, int x) throws SQLException { throw readOnly(); }
    @Override
    public void updateInt(int columnIndex, int x) throws SQLException { throw readOnly(); }
    @Override
    public void updateLong(String columnLabel, long x) throws SQLException { throw readOnly(); }
    @Override
    public void updateLong(int columnIndex, long x) throws SQLException { throw readOnly(); }
    @Override
    public void updateNCharacterStream(String columnLabel, Reader reader, long length) throws SQLException { throw readOnly(); }
    @Override
    public void updateNCharacterStream(String columnLabel, Reader reader) throws SQLException { throw readOnly(); }
    @Override
    public void updateNCharacterStream(int columnIndex, Reader x, long length) throws SQLException { throw readOnly(); }
    @Override
    public void updateNCharacterStream(int columnIndex, Reader x) throws SQLException { throw readOnly(); }
    @Override
    public void updateNClob(String columnLabel, Reader reader, long length) throws SQLException { throw readOnly(); }
    @Override
    public void updateNClob(String columnLabel, Reader reader) throws SQLException { throw readOnly(); }
    @Override
    public void updateNClob(String columnLabel, NClob nClob) throws SQLException { throw readOnly(); }
    @Override
    public void updateNClob(int columnIndex, Reader reader, long length) throws SQLException { throw readOnly(); }
    @Override
    public void updateNClob(int columnIndex, Reader reader) throws SQLException { throw readOnly(); }
    @Override
    public void updateNClob(int columnIndex, NClob nClob) throws SQLException { throw readOnly(); }
    @Override
    public void updateNString(String columnLabel, String nString) throws SQLException { throw readOnly(); }
    @Override
    public void updateNString(int columnIndex, String nString) throws SQLException { throw readOnly(); }
    @Override
    public void updateNull(String columnLabel) throws SQLException { throw readOnly(); }
    @Override
    public void updateNull(int columnIndex) throws SQLException { throw readOnly(); }
    @Override
    public void updateObject(String columnLabel, Object x, int scaleOrLength) throws SQLException { throw readOnly(); }
    @Override
    public void updateObject(String columnLabel, Object x) throws SQLException { throw readOnly(); }
    @Override
    public void updateObject(int columnIndex, Object x, int scaleOrLength) throws SQLException { throw readOnly(); }
    @Override
    public void updateObject(int columnIndex, Object x) throws SQLException { throw readOnly(); }
    @Override
    public void updateRef(String columnLabel, Ref x) throws SQLException { throw readOnly(); }
    @Override
    public void updateRef(int columnIndex, Ref x) throws SQLException { throw readOnly(); }
    @Override
    public void updateRowId(String columnLabel, RowId x) throws SQLException { throw readOnly(); }
    @Override
    public void updateRowId(int columnIndex, RowId x) throws SQLException { throw readOnly(); }
    @Override
    public void updateSQLXML(String columnLabel, SQLXML xmlObject) throws SQLException { throw readOnly(); }
    @Override
    public void updateSQLXML(int columnIndex, SQLXML xmlObject) throws SQLException { throw readOnly(); }
    @Override
    public void updateShort(String columnLabel, short x) throws SQLException { throw readOnly(); }
    @Override
    public void updateShort(int columnIndex, short x) throws SQLException { throw readOnly(); }
    @Override
    public void updateString(String columnLabel, String x) throws SQLException { throw readOnly(); }
    @Override
    public void updateString(int columnIndex, String x) throws SQLException { throw readOnly(); }
    @Override
    public void updateTime(String columnLabel, Time x) throws SQLException { throw readOnly(); }
    @Override
    public void updateTime(int columnIndex, Time x) throws SQLException { throw readOnly(); }
    @Override
    public void updateTimestamp(String columnLabel, Timestamp x) throws SQLException { throw readOnly(); }
    @Override
    public void updateTimestamp(int columnIndex, Timestamp x) throws SQLException { throw readOnly(); }
}
