package GallaRa;

import java.util.Hashtable;

/**
 * Creates the configs of connections. With UseConnectionPooling it keeps each config under its
 * connection string, so later connections with the same string share it.
 */
public class ConnectionManager {
    /**
     * One shared manager, so pooled configs are shared by all connections.
     */
    private static final ConnectionManager instance = new ConnectionManager();
    private final Hashtable<String, ConnectionConfig> configs = new Hashtable<String, ConnectionConfig>();

    public static ConnectionManager getInstance() {
        return instance;
    }

    public Object find(String connectionString) {
        return configs.get(connectionString);
    }

    public Object createConfig(String label, String connectionString, Hashtable settings, Hashtable connectionProperties) {
        // A pooled config found under the string is returned as is; the label and settings passed
        // this time are ignored. A null connection string throws, as Hashtable takes no null keys.
        ConnectionConfig config = configs.get(connectionString);
        if (config == null) {
            config = new ConnectionConfig(label, connectionString, settings, connectionProperties);
            // Without pooling the config is not kept, so every call builds a new one.
            if (PropertyUtils.parseBoolean(config.getProperty("UseConnectionPooling"), false)) {
                configs.put(connectionString, config);
            }
        }
        return config;
    }
}
