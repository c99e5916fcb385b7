package GallaRa;

import java.util.Hashtable;

/**
 * The settings of one connection: its label, its config string and the runtime settings, which
 * connect stores under lower-case names.
 */
public class ConnectionConfig {
    private final String label;
    private final String connectionString;
    private final Hashtable settings;
    private final Hashtable connectionProperties;

    public ConnectionConfig(String label, String connectionString, Hashtable settings, Hashtable connectionProperties) {
        this.label = label;
        this.connectionString = connectionString;
        this.settings = settings;
        this.connectionProperties = connectionProperties;
    }

    public String getLabel() {
        return label;
    }

    public String getConnectionString() {
        return connectionString;
    }

    /**
     * The one settings getter: the name is lower-cased, so "PageSize" reads "pagesize".
     */
    public Object getValue(String name) {
        // A null name gives null; settings stored under names with capitals are never found.
        return name == null ? null : settings.get(name.toLowerCase());
    }

    /** Whether the driver is set to work without the API (the Offline property). */
    public boolean isOffline() {
        // Missing or unreadable Offline gives false.
        return PropertyUtils.parseBoolean(getProperty("Offline"), false);
    }

    /** The locale of the text the driver reads and writes. */
    public java.util.Locale getLocale() {
        // Always the root locale, whatever the settings hold.
        return java.util.Locale.ROOT;
    }

    public String getProperty(String name) {
        Object value = getValue(name);
        return value == null ? null : value.toString();
    }
}
