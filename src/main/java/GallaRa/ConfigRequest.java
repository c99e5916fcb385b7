package GallaRa;

/**
 * One get or set of a config name, written "Name", "Name[index]" or "Name[index]=Value". Without
 * "=" it is a get; without an index the index is -1.
 */
public class ConfigRequest {
    private final String name;
    private final String value;
    private final int index;

    /**
     * Example: "Name[2]=x" gives name "Name", index 2, value "x"; "Name=" is a set with an empty
     * value. The value is not trimmed.
     */
    public ConfigRequest(String text) {
        int eq = text.indexOf('=');
        String key = eq < 0 ? text : text.substring(0, eq);
        int open = key.indexOf('[');
        this.value = eq < 0 ? null : text.substring(eq + 1);
        // The index must be a number before a closing ']', or the constructor throws.
        this.index = open < 0 ? -1 : Integer.parseInt(key.substring(open + 1, key.indexOf(']', open)).trim());
        this.name = (open < 0 ? key : key.substring(0, open)).trim();
    }

    /** Names match ignoring case. */
    public boolean named(String name) {
        return this.name.equalsIgnoreCase(name);
    }

    public boolean isGet() {
        return this.value == null;
    }

    public String getName() {
        return this.name;
    }

    public String getValue() {
        return this.value;
    }

    public boolean getBoolean() {
        // Only for sets, since a get has a null value. Only "true", ignoring case and surrounding
        // spaces, gives true.
        return Boolean.parseBoolean(this.value.trim());
    }

    public int getIndex() {
        return this.index;
    }
}
