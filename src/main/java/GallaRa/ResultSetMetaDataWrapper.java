package GallaRa;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * Hands every call on to the result set metadata it wraps.
 */
public class ResultSetMetaDataWrapper implements ResultSetMetaData {
    private final ResultSetMetaData inner;

    public ResultSetMetaDataWrapper(ResultSetMetaData inner) {
        this.inner = inner;
    }

    public String getCatalogName(int a0) throws SQLException { return inner.getCatalogName(a0); }
    public String getColumnClassName(int a0) throws SQLException { return inner.getColumnClassName(a0); }
    public int getColumnCount() throws SQLException { return inner.getColumnCount(); }
    public int getColumnDisplaySize(int a0) throws SQLException { return inner.getColumnDisplaySize(a0); }
    public String getColumnLabel(int a0) throws SQLException { return inner.getColumnLabel(a0); }
    public String getColumnName(int a0) throws SQLException { return inner.getColumnName(a0); }
    public int getColumnType(int a0) throws SQLException { return inner.getColumnType(a0); }
    public String getColumnTypeName(int a0) throws SQLException { return inner.getColumnTypeName(a0); }
    public int getPrecision(int a0) throws SQLException { return inner.getPrecision(a0); }
    public int getScale(int a0) throws SQLException { return inner.getScale(a0); }
    public String getSchemaName(int a0) throws SQLException { return inner.getSchemaName(a0); }
    public String getTableName(int a0) throws SQLException { return inner.getTableName(a0); }
    public boolean isAutoIncrement(int a0) throws SQLException { return inner.isAutoIncrement(a0); }
    public boolean isCaseSensitive(int a0) throws SQLException { return inner.isCaseSensitive(a0); }
    public boolean isCurrency(int a0) throws SQLException { return inner.isCurrency(a0); }
    public boolean isDefinitelyWritable(int a0) throws SQLException { return inner.isDefinitelyWritable(a0); }
    public int isNullable(int a0) throws SQLException { return inner.isNullable(a0); }
    public boolean isReadOnly(int a0) throws SQLException { return inner.isReadOnly(a0); }
    public boolean isSearchable(int a0) throws SQLException { return inner.isSearchable(a0); }
    public boolean isSigned(int a0) throws SQLException { return inner.isSigned(a0); }
    public boolean isWrapperFor(Class<?> iface) throws SQLException { return inner.isWrapperFor(iface); }
    public boolean isWritable(int a0) throws SQLException { return inner.isWritable(a0); }
    public <T> T unwrap(Class<T> iface) throws SQLException { return iface.isInstance(inner) ? iface.cast(inner) : inner.unwrap(iface); }
}
