package GallaRa;

import java.util.LinkedHashMap;

/**
 * One row as text values by name, in the order they were set. Names are matched ignoring case.
 */
public class Record {
    private final LinkedHashMap<String, String> fields = new LinkedHashMap<String, String>();

    public String getValue(String name) {
        String value = fields.get(name);
        if (value != null || name == null) return value;
        for (java.util.Map.Entry<String, String> e : fields.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
        }
        return null;
    }

    public void set(String name, String value) {
        fields.put(name, value);
    }

    /**
     * The live fields: renaming or removing one changes the record.
     */
    public LinkedHashMap<String, String> getFields() {
        return fields;
    }
}
