/*
 * Forwards each ResultSetMetaData call unchanged to a wrapped instance, adding no checks or state
 * of its own, so results, index validation and exceptions all come from that instance. Only the
 * two wrapper methods differ: unwrap checks the wrapped object's type before delegating, while
 * isWrapperFor simply delegates.
 */
package GallaRa;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * Hands every call on to the result set metadata it wraps.
 */
public class ResultSetMetaDataWrapper implements ResultSetMetaData {
    /**
     * Every method dereferences this, so it must be non-null; being final, it cannot be replaced
     * after construction.
     */
    private final ResultSetMetaData inner;

    public ResultSetMetaDataWrapper(ResultSetMetaData inner) {
        this.inner = inner;
    }

    public String getCatalogName(int column) throws SQLException { return inner.getCatalogName(column); }
    public String getColumnClassName(int column) throws SQLException { return inner.getColumnClassName(column); }
    public int getColumnCount() throws SQLException { return inner.getColumnCount(); }
    public int getColumnDisplaySize(int column) throws SQLException { return inner.getColumnDisplaySize(column); }
    public String getColumnLabel(int column) throws SQLException { return inner.getColumnLabel(column); }
    public String getColumnName(int column) throws SQLException { return inner.getColumnName(column); }
    public int getColumnType(int column) throws SQLException { return inner.getColumnType(column); }
    public String getColumnTypeName(int column) throws SQLException { return inner.getColumnTypeName(column); }
    public int getPrecision(int column) throws SQLException { return inner.getPrecision(column); }
    public int getScale(int column) throws SQLException { return inner.getScale(column); }
    public String getSchemaName(int column) throws SQLException { return inner.getSchemaName(column); }
    public String getTableName(int column) throws SQLException { return inner.getTableName(column); }
    public boolean isAutoIncrement(int column) throws SQLException { return inner.isAutoIncrement(column); }
    public boolean isCaseSensitive(int column) throws SQLException { return inner.isCaseSensitive(column); }
    public boolean isCurrency(int column) throws SQLException { return inner.isCurrency(column); }
    public boolean isDefinitelyWritable(int column) throws SQLException { return inner.isDefinitelyWritable(column); }
    public int isNullable(int column) throws SQLException { return inner.isNullable(column); }
    public boolean isReadOnly(int column) throws SQLException { return inner.isReadOnly(column); }
    public boolean isSearchable(int column) throws SQLException { return inner.isSearchable(column); }
    public boolean isSigned(int column) throws SQLException { return inner.isSigned(column); }
    /**
     * Asks only the wrapped object, so the answer depends on what that object reports rather than
     * on this wrapper's own type.
     */
    public boolean isWrapperFor(Class<?> iface) throws SQLException { return inner.isWrapperFor(iface); }
    public boolean isWritable(int column) throws SQLException { return inner.isWritable(column); }
    /**
     * Returns the wrapped object itself when it implements iface; for example,
     * unwrap(ResultSetMetaData.class) yields the inner instance, not this wrapper. Otherwise the
     * request goes to the inner object's own unwrap.
     */
    public <T> T unwrap(Class<T> iface) throws SQLException { return iface.isInstance(inner) ? iface.cast(inner) : inner.unwrap(iface); }
}
