/*
 * Serves JDBC column metadata from an array of Column objects, mapping the interface's 1-based
 * column numbers onto array slots. Nearly every per-column method first runs its argument through
 * the private lookup, so a bad index throws DataException before any property is read. Most
 * answers are a Column property, returned directly or lightly adjusted, while signedness and the
 * Java class name are derived from the column's java.sql.Types code by fixed switch tables.
 */
package GallaRa;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Describes the columns of a result from their Column objects (index from 1).
 */
public class ResultSetMetaDataBase implements ResultSetMetaData {
    /**
     * Held as the reference passed in; its length is the column count and its order fixes column
     * numbers 1..length.
     */
    private final Column[] columns;

    public ResultSetMetaDataBase(ConnectionSession connection, Column[] columns, SqlStatement statement) throws SQLException {
        this.columns = columns;
    }

    /**
     * Turns a 1-based index into an array slot and rejects anything outside 1..length: with 3
     * columns, index 3 reads columns[2], while 0 or 4 throw DataException. An empty array makes
     * every index invalid.
     */
    private Column column(int column) throws SQLException {
        if (column < 1 || column > columns.length) throw new DataException("ResultSet", "Invalid column index: " + column);
        return columns[column - 1];
    }

    @Override
    public int getColumnCount() { return columns.length; }
    @Override
    public boolean isAutoIncrement(int column) throws SQLException { return column(column).isAutoIncrement(); }
    @Override
    public boolean isCaseSensitive(int column) throws SQLException { return column(column).isCaseSensitive(); }
    /**
     * The lookup here and in isCurrency is kept only for its index check, so an out-of-range
     * column still throws even though the answer is constant.
     */
    @Override
    public boolean isSearchable(int column) throws SQLException { column(column); return true; }
    @Override
    public boolean isCurrency(int column) throws SQLException { column(column); return false; }
    @Override
    public int isNullable(int column) throws SQLException { return column(column).getNullability(); }
    @Override
    public boolean isSigned(int column) throws SQLException {
        // Only the integer, floating and decimal Types codes count as signed; BIT, BOOLEAN,
        // character, date and binary codes all fall through to false.
        switch (column(column).getDataType()) {
            case Types.TINYINT: case Types.SMALLINT: case Types.INTEGER: case Types.BIGINT:
            case Types.REAL: case Types.FLOAT: case Types.DOUBLE: case Types.DECIMAL: case Types.NUMERIC:
                return true;
            default:
                return false;
        }
    }
    @Override
    public int getColumnDisplaySize(int column) throws SQLException { return column(column).getSize(); }
    /**
     * Prefers the label and falls back to the column name only when the label is null; an empty
     * label is returned as it is.
     */
    @Override
    public String getColumnLabel(int column) throws SQLException { Column c = column(column); return c.getLabel() != null ? c.getLabel() : c.getName(); }
    @Override
    public String getColumnName(int column) throws SQLException { return column(column).getName(); }
    /**
     * Here and in the table and catalog getters below, a null name becomes an empty string, so
     * these three never return null.
     */
    @Override
    public String getSchemaName(int column) throws SQLException { String s = column(column).getSchemaName(); return s == null ? "" : s; }
    @Override
    public int getPrecision(int column) throws SQLException { return column(column).getPrecision(); }
    @Override
    public int getScale(int column) throws SQLException { return column(column).getScale(); }
    @Override
    public String getTableName(int column) throws SQLException { String s = column(column).getTableName(); return s == null ? "" : s; }
    @Override
    public String getCatalogName(int column) throws SQLException { String s = column(column).getCatalogName(); return s == null ? "" : s; }
    @Override
    public int getColumnType(int column) throws SQLException { return column(column).getDataType(); }
    @Override
    public String getColumnTypeName(int column) throws SQLException { return column(column).getTypeName(); }
    @Override
    public boolean isReadOnly(int column) throws SQLException { return column(column).isReadOnly(); }
    /**
     * Derived from isReadOnly, which performs the index check.
     */
    @Override
    public boolean isWritable(int column) throws SQLException { return !isReadOnly(column); }
    /**
     * Answers false for any column number without consulting the array, so it does not throw for
     * an invalid index.
     */
    @Override
    public boolean isDefinitelyWritable(int column) throws SQLException { return false; }
    @Override
    public String getColumnClassName(int column) throws SQLException { return className(column(column).getDataType()); }

    /**
     * Maps a Types code to the reported Java class name: TINYINT and SMALLINT widen to Integer,
     * REAL and FLOAT to Double, and any unlisted code, such as VARCHAR or CLOB, yields String.
     */
    static String className(int dataType) {
        switch (dataType) {
            case Types.BIT: case Types.BOOLEAN: return Boolean.class.getName();
            case Types.TINYINT: case Types.SMALLINT: case Types.INTEGER: return Integer.class.getName();
            case Types.BIGINT: return Long.class.getName();
            case Types.REAL: case Types.FLOAT: case Types.DOUBLE: return Double.class.getName();
            case Types.DECIMAL: case Types.NUMERIC: return java.math.BigDecimal.class.getName();
            case Types.DATE: return java.sql.Date.class.getName();
            case Types.TIME: return java.sql.Time.class.getName();
            case Types.TIMESTAMP: return java.sql.Timestamp.class.getName();
            case Types.BINARY: case Types.VARBINARY: case Types.LONGVARBINARY: return byte[].class.getName();
            default: return String.class.getName();
        }
    }

    @Override
    public <T> T unwrap(Class<T> iface) throws SQLException { return DriverHelper.unwrap(this, iface); }
    /**
     * True only when this metadata object itself is an instance of iface.
     */
    @Override
    public boolean isWrapperFor(Class<?> iface) { return iface.isInstance(this); }
}
