/*
 * Wraps a JDBC ParameterMetaData and forwards each query about a statement's parameters to the
 * instance given at construction, so callers get the wrapped answers unchanged. Only unwrap adds a
 * step of its own.
 */
package GallaRa;

import java.sql.ParameterMetaData;
import java.sql.SQLException;

/**
 * Hands every call on to the parameter metadata it wraps, prepared or callable.
 */
public class ParameterMetaDataWrapper implements ParameterMetaData {
    /**
     * The metadata every call is forwarded to; it is set once and never replaced.
     */
    private final ParameterMetaData inner;

    public ParameterMetaDataWrapper(ParameterMetaData inner) {
        this.inner = inner;
    }

    public String getParameterClassName(int param) throws SQLException { return inner.getParameterClassName(param); }
    public int getParameterCount() throws SQLException { return inner.getParameterCount(); }
    public int getParameterMode(int param) throws SQLException { return inner.getParameterMode(param); }
    public int getParameterType(int param) throws SQLException { return inner.getParameterType(param); }
    public String getParameterTypeName(int param) throws SQLException { return inner.getParameterTypeName(param); }
    public int getPrecision(int param) throws SQLException { return inner.getPrecision(param); }
    public int getScale(int param) throws SQLException { return inner.getScale(param); }
    public int isNullable(int param) throws SQLException { return inner.isNullable(param); }
    public boolean isSigned(int param) throws SQLException { return inner.isSigned(param); }
    public boolean isWrapperFor(Class<?> iface) throws SQLException { return inner.isWrapperFor(iface); }
    /**
     * Returns the wrapped object itself when it already implements the requested interface, and
     * asks it to unwrap further only otherwise.
     */
    public <T> T unwrap(Class<T> iface) throws SQLException { return iface.isInstance(inner) ? iface.cast(inner) : inner.unwrap(iface); }
}
