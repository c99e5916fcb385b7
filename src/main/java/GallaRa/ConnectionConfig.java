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
        return name == null ? null : settings.get(name.toLowerCase());
    }

    public String getProperty(String name) {
        Object value = getValue(name);
        return value == null ? null : value.toString();
    }
}
