/*
 * Answers JDBC parameter metadata from a list of parameter descriptions numbered from 1. Every
 * per-parameter method goes through parameter, so a bad index fails the same way everywhere. A
 * named parameter that the catalog knows reports that column's type, and the signed flag, type
 * name and class name all come from that type.
 */
package GallaRa;

import java.sql.JDBCType;
import java.sql.ParameterMetaData;
import java.sql.SQLException;
import java.util.List;

/**
 * Describes the parameters of a statement. A parameter bound to a column of the catalog takes that
 * column's type; any other keeps its own.
 */
public class PreparedParameterMetaDataBase implements ParameterMetaData {
    private final List<ParameterInfo> parameters;
    private final MetadataCatalog catalog;

    public PreparedParameterMetaDataBase(List<ParameterInfo> parameters, MetadataCatalog catalog) throws SQLException {
        this.parameters = parameters;
        this.catalog = catalog;
    }

    private ParameterInfo parameter(int param) throws SQLException {
        // With three parameters, indices 1 to 3 map to list entries 0 to 2, and 0 or 4 throws.
        if (param < 1 || param > parameters.size()) throw new DataException("Statement", "Invalid parameter index: " + param);
        return parameters.get(param - 1);
    }

    @Override
    public int getParameterType(int param) throws SQLException {
        ParameterInfo p = parameter(param);
        // With no catalog, no name, or a name the catalog lacks, the parameter keeps its own type.
        return catalog != null && p.getName() != null && catalog.hasColumn(p.getName()) ? catalog.getColumn(p.getName()).getDataType() : p.getDataType();
    }

    @Override
    public int getParameterCount() { return parameters.size(); }
    @Override
    public int isNullable(int param) throws SQLException { parameter(param); return parameterNullableUnknown; }
    /**
     * A parameter is unsigned only when its type's Java class name is String.
     */
    @Override
    public boolean isSigned(int param) throws SQLException { return !ResultSetMetaDataBase.className(getParameterType(param)).equals(String.class.getName()); }
    @Override
    public int getPrecision(int param) throws SQLException { parameter(param); return 0; }
    @Override
    public int getScale(int param) throws SQLException { parameter(param); return 0; }
    /**
     * JDBCType.valueOf throws IllegalArgumentException for a code it does not define.
     */
    @Override
    public String getParameterTypeName(int param) throws SQLException { return JDBCType.valueOf(getParameterType(param)).getName(); }
    @Override
    public String getParameterClassName(int param) throws SQLException { return ResultSetMetaDataBase.className(getParameterType(param)); }
    @Override
    public int getParameterMode(int param) throws SQLException { return parameter(param).getMode(); }
    @Override
    public <T> T unwrap(Class<T> iface) throws SQLException { return DriverHelper.unwrap(this, iface); }
    @Override
    public boolean isWrapperFor(Class<?> iface) { return iface.isInstance(this); }
}
