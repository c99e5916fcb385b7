/*
 * Describes one column of a table or result set: its origin (catalog, schema, table and base
 * names), its name and label, its SQL type code from java.sql.Types with size, precision, scale
 * and nullability, its flags, and an optional type object for converters. All of these are fixed
 * at construction; only the string properties, stored under lower-case names, can change
 * afterwards. The long constructors take each value as given, the three-argument one fills in
 * defaults for a simple result column, and relabel builds a copy under another label with the
 * properties copied over.
 */
package GallaRa;

import java.sql.JDBCType;
import java.sql.ResultSetMetaData;
import java.util.Hashtable;

/**
 * One column of a table or a result: where it comes from, its SQL type (java.sql.Types) and
 * its flags.
 */
public class Column {
    /**
     * name is the column's own name and label the one shown in a result; the two can differ, as
     * relabel shows.
     */
    private final String catalogName, schemaName, tableName, baseTableName, baseColumnName, name, label;
    private final int dataType;
    private final String typeName;
    private final int size, precision, scale, nullability;
    private final boolean autoIncrement, caseSensitive, key, readOnly, hidden, required;
    private final String description, defaultValue;
    /**
     * Opaque to this class: it is stored and returned but never read here.
     */
    private final Object typeInfo;
    /**
     * Keys are always lower case, because setProperty and getProperty both lower-case the name, so
     * lookups ignore case; Hashtable holds no nulls, so null values are never stored.
     */
    private final Hashtable<String, String> properties = new Hashtable<String, String>();

    public Column(String catalogName, String schemaName, String tableName, String baseTableName, String baseColumnName,
                  String name, String label, int dataType, String typeName, int size, int precision, int scale,
                  int nullability, boolean autoIncrement, boolean caseSensitive, boolean key, boolean readOnly,
                  boolean hidden, boolean required, String description, String defaultValue) {
        // Leaves typeInfo null.
        this(catalogName, schemaName, tableName, baseTableName, baseColumnName, name, label, dataType, typeName, size, precision, scale,
                nullability, autoIncrement, caseSensitive, key, readOnly, hidden, required, description, defaultValue, null);
    }

    /** A column whose values a converter reads with the type information (ColumnConverter). */
    public Column(String catalogName, String schemaName, String tableName, String baseTableName, String baseColumnName,
                  String name, String label, int dataType, String typeName, int size, int precision, int scale,
                  int nullability, boolean autoIncrement, boolean caseSensitive, boolean key, boolean readOnly,
                  boolean hidden, boolean required, String description, String defaultValue, Object typeInfo) {
        this.catalogName = catalogName;
        this.schemaName = schemaName;
        this.tableName = tableName;
        this.baseTableName = baseTableName;
        this.baseColumnName = baseColumnName;
        this.name = name;
        this.label = label;
        this.dataType = dataType;
        this.typeName = typeName;
        this.size = size;
        this.precision = precision;
        this.scale = scale;
        this.nullability = nullability;
        this.autoIncrement = autoIncrement;
        this.caseSensitive = caseSensitive;
        this.key = key;
        this.readOnly = readOnly;
        this.hidden = hidden;
        this.required = required;
        this.description = description;
        this.defaultValue = defaultValue;
        this.typeInfo = typeInfo;
    }

    /**
     * Example: new Column("Id", Types.VARCHAR, 2000) gives base name, name and label "Id", type
     * name "VARCHAR", size and precision 2000, scale 0, nullable, every flag false and no table
     * names. JDBCType.valueOf throws IllegalArgumentException for a type code it does not know.
     */
    public Column(String name, int dataType, int size) {
        this(null, null, null, null, name, name, name, dataType, JDBCType.valueOf(dataType).getName(), size, size, 0,
                ResultSetMetaData.columnNullable, false, false, false, false, false, false, null, null);
    }

    public String getCatalogName() { return catalogName; }
    public String getSchemaName() { return schemaName; }
    public String getTableName() { return tableName; }
    public String getBaseTableName() { return baseTableName; }
    public String getBaseColumnName() { return baseColumnName; }
    public String getName() { return name; }
    public String getLabel() { return label; }
    public int getDataType() { return dataType; }
    public String getTypeName() { return typeName; }
    public int getSize() { return size; }
    public int getPrecision() { return precision; }
    public int getScale() { return scale; }
    public int getNullability() { return nullability; }
    public boolean isAutoIncrement() { return autoIncrement; }
    public boolean isCaseSensitive() { return caseSensitive; }
    public boolean isKey() { return key; }
    public boolean isReadOnly() { return readOnly; }
    public boolean isHidden() { return hidden; }
    public boolean isRequired() { return required; }
    public String getDescription() { return description; }
    public String getDefaultValue() { return defaultValue; }
    public Object getTypeInfo() { return typeInfo; }

    /**
     * A property of the column from its script (such as "other:xPath"), or null.
     */
    public String getProperty(String name) { return properties.get(name.toLowerCase()); }

    public Column setProperty(String name, String value) {
        // A null value is skipped rather than stored, since Hashtable rejects nulls, so any
        // earlier value under that name stays.
        if (value != null) properties.put(name.toLowerCase(), value);
        // Returns this so that calls can chain.
        return this;
    }

    /**
     * A copy of the column shown under another label.
     */
    public Column relabel(String label) {
        Column c = new Column(catalogName, schemaName, tableName, baseTableName, baseColumnName, name, label, dataType, typeName,
                size, precision, scale, nullability, autoIncrement, caseSensitive, key, readOnly, hidden, required, description, defaultValue);
        // Copies the property entries into the new column's own map, so a later setProperty on
        // either column leaves the other unchanged.
        c.properties.putAll(properties);
        return c;
    }
}
