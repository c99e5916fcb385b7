package GallaRa;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

/**
 * One row as text values by name, in the order they were set. Names are matched ignoring case.
 */
public class Record {
    private final LinkedHashMap<String, String> fields = new LinkedHashMap<String, String>();
    private Map<String, Integer> columnIndexes;
    private boolean newRecord;

    public String getValue(String name) {
        // An exact name match is tried first. Otherwise the first field set whose name matches
        // ignoring case is used.
        String value = fields.get(name);
        if (value != null || name == null) return value;
        for (java.util.Map.Entry<String, String> e : fields.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
        }
        return null;
    }

    public void set(String name, String value) {
        // Names are stored as given, so "Id" and "id" can both be set, and getValue("ID") finds
        // the one set first.
        fields.put(name, value);
    }

    /** Whether the record is one to insert (a staged row), not one read. */
    public void setNewRecord(boolean newRecord) {
        this.newRecord = newRecord;
    }

    /** The position of each field (by name) in the values that setValues is given. */
    public void setColumnIndexes(Map<String, Integer> columnIndexes) {
        this.columnIndexes = columnIndexes;
    }

    /** Sets each field to its value by position, as text. */
    public void setValues(Vector values) {
        // setColumnIndexes must come first; with no indexes this throws NullPointerException.
        for (Map.Entry<String, Integer> e : columnIndexes.entrySet()) {
            Object value = values.get(e.getValue());
            set(e.getKey(), value == null ? null : value.toString());
        }
    }

    /**
     * The live fields: renaming or removing one changes the record.
     */
    public LinkedHashMap<String, String> getFields() {
        return fields;
    }
}
