package GallaRa;

/**
 * The connection properties that the driver defines, per product. Index 0 of prefixes is the
 * generic "jdbc" product; further entries would be product URL segments.
 */
public class ProviderDefinitions {
    /**
     * forProduct compares only against index 0, so any further entry needs its own check and
     * table.
     */
    public static final String[] prefixes = {"jdbc"};

    /**
     * One row per property: name, two unused columns, default, comma-separated choices, an
     * empty description (getPropertyInfo describes the properties) and "true" when required. Location and CacheLocation have no default folder:
     * the table scripts are embedded in the driver.
     */
    private static final String[][] JDBC = {
        {"APIKey", "", "", "", "", "", "true"},
        {"URL", "", "", "", "", "", "true"},
        {"SSLServerCert", "", "", "", "", "", "false"},
        {"FirewallType", "", "", "NONE", "NONE,TUNNEL,SOCKS4,SOCKS5", "", "false"},
        {"FirewallServer", "", "", "", "", "", "false"},
        {"FirewallPort", "", "", "0", "", "", "false"},
        {"FirewallUser", "", "", "", "", "", "false"},
        {"FirewallPassword", "", "", "", "", "", "false"},
        {"ProxyAutoDetect", "", "", "False", "", "", "false"},
        {"ProxyServer", "", "", "", "", "", "false"},
        {"ProxyPort", "", "", "80", "", "", "false"},
        {"ProxyAuthScheme", "", "", "BASIC", "BASIC,DIGEST,NONE,NEGOTIATE,NTLM", "", "false"},
        {"ProxyUser", "", "", "", "", "", "false"},
        {"ProxyPassword", "", "", "", "", "", "false"},
        {"ProxySSLType", "", "", "AUTO", "AUTO,ALWAYS,NEVER,TUNNEL", "", "false"},
        {"ProxyExceptions", "", "", "", "", "", "false"},
        {"Logfile", "", "", "", "", "", "false"},
        {"Verbosity", "", "", "1", "", "", "false"},
        {"LogModules", "", "", "", "", "", "false"},
        {"MaxLogFileSize", "", "", "100MB", "", "", "false"},
        {"MaxLogFileCount", "", "", "-1", "", "", "false"},
        {"Location", "", "", "", "", "", "false"},
        {"BrowsableSchemas", "", "", "", "", "", "false"},
        {"Tables", "", "", "", "", "", "false"},
        {"Views", "", "", "", "", "", "false"},
        {"AutoCache", "", "", "false", "", "", "false"},
        {"CacheDriver", "", "", "", "", "", "false"},
        {"CacheConnection", "", "", "", "", "", "false"},
        {"CacheLocation", "", "", "", "", "", "false"},
        {"CacheTolerance", "", "", "600", "", "", "false"},
        {"Offline", "", "", "false", "", "", "false"},
        {"CacheMetadata", "", "", "false", "", "", "false"},
        {"BatchSize", "", "", "0", "", "", "false"},
        {"ConnectionLifeTime", "", "", "0", "", "", "false"},
        {"ConnectOnOpen", "", "", "false", "", "", "false"},
        {"IncludeCustomFields", "", "", "WriteOnly", "None,WriteOnly,ReadWrite", "", "false"},
        {"MaxRows", "", "", "-1", "", "", "false"},
        {"Other", "", "", "", "", "", "false"},
        {"Pagesize", "", "", "100", "", "", "false"},
        {"PaginationMode", "", "", "LimitOffset", "LimitOffset,LimitID", "", "false"},
        {"PoolIdleTimeout", "", "", "60", "", "", "false"},
        {"PoolMaxSize", "", "", "100", "", "", "false"},
        {"PoolMinSize", "", "", "1", "", "", "false"},
        {"PoolWaitTime", "", "", "60", "", "", "false"},
        {"PseudoColumns", "", "", "", "", "", "false"},
        {"Readonly", "", "", "false", "", "", "false"},
        {"RTK", "", "", "", "", "", "false"},
        {"Timeout", "", "", "60", "", "", "false"},
        {"UseConnectionPooling", "", "", "False", "", "", "false"},
        {"UserDefinedViews", "", "", "", "", "", "false"},
    };

    /**
     * A new cursor over the product's rows, or null for an unknown product.
     */
    public static PropertyDefinitions forProduct(String product) {
        // The product is matched ignoring case, so "JDBC" also works. Any other product, null
        // included, gives null. Each call returns a new cursor positioned before the first row.
        // For the FirewallType row, get(3) gives "NONE", get(4) gives "NONE,TUNNEL,SOCKS4,SOCKS5"
        // and get(6) gives "false".
        return prefixes[0].equalsIgnoreCase(product) ? new PropertyDefinitions(JDBC) : null;
    }
}
