package GallaRa;

import java.util.Hashtable;

/**
 * One column as listed by sys_tablecolumns: its table, name, data type (the script's xs:type),
 * flags and description, and the properties it came with (its script attributes, or the
 * custom field's id).
 */
public class ColumnInfo {
    private final String table, name, dataType, description;
    private final boolean readOnly;
    /**
     * The very table handed to the builder, not a copy, so later changes to that table show here.
     */
    private final Hashtable<String, String> origin;

    /**
     * Reads the builder's fields once; changing the builder afterwards does not change this
     * column.
     */
    private ColumnInfo(Builder b) {
        this.table = b.table;
        this.name = b.name;
        this.dataType = b.dataType;
        this.description = b.description;
        this.readOnly = b.readOnly;
        this.origin = b.properties;
    }

    public String getTable() { return table; }
    public String getName() { return name; }
    public String getDataType() { return dataType; }
    public String getDescription() { return description; }
    public boolean isReadOnly() { return readOnly; }

    /** The properties the column came with. */
    public Hashtable<String, String> getOrigin() { return origin; }

    public static class Builder {
        /**
         * dataType starts as "string", so a column built without one still has a type; readOnly
         * starts false.
         */
        private String table, name, dataType = "string", description;
        private boolean readOnly;
        /**
         * Starts empty, so getOrigin gives null only if properties(null) was called.
         */
        private Hashtable<String, String> properties = new Hashtable<String, String>();

        public Builder table(String table) { this.table = table; return this; }
        public Builder name(String name) { this.name = name; return this; }
        public Builder dataType(String dataType) { this.dataType = dataType; return this; }
        public Builder description(String description) { this.description = description; return this; }
        public Builder readOnly(boolean readOnly) { this.readOnly = readOnly; return this; }
        /**
         * Keeps the given table itself, not a copy.
         */
        public Builder properties(Hashtable<String, String> properties) { this.properties = properties; return this; }

        public ColumnInfo build() {
            return new ColumnInfo(this);
        }
    }
}
