/*
 * Registers a JDBC driver with DriverManager when the class loads and turns ActiveCampaign JDBC
 * URLs into connections and property descriptions. acceptsURL decides which URL shapes are
 * handled. connect checks the URL again with acceptsURL and cuts off the prefix to get a
 * connection string. It then merges caller properties, definition defaults and values parsed from
 * that string into one runtime settings table, which ConnectionManager, ActiveCampaignConnection
 * and a wrapping session turn into the returned connection. getPropertyInfo follows the same
 * prefix rules but only reports properties, either from a product's definitions or from a fixed
 * list. The static runtimeKey is shared by every connect call in the JVM.
 */
package GallaRa;

import cdata.jdbc.activecampaign.ActiveCampaignConnection;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Instances keep no fields of their own, so one instance can serve any number of connect calls.
 * Everything a connection needs comes from the URL, the caller's Properties and the two static
 * fields.
 */
public class ActiveCampaignDriver extends JdbcDriverBase implements Driver {
    /**
     * Read once at class initialization. acceptsURL and the prefix loops in connect and
     * getPropertyInfo all start at index 1, so entry 0 never forms a URL prefix here. Only the URL
     * is lowercased before comparing, so an entry matches only if it is itself in lower case.
     */
    private static final String[] urlPrefixes = ProviderDefinitions.prefixes;
      /**
       * Public and static, so a value set once anywhere in the JVM applies to every later connect
       * call. connect uses it only when the settings carry no rtk or an empty one, and null means
       * it is not used at all.
       */
      public static String runtimeKey;

    static {
        try {
            // Runs once during class initialization. Loading the class, for example through
            // Class.forName, is therefore enough for DriverManager to list this driver.
            DriverManager.registerDriver(new ActiveCampaignDriver());
        } catch (SQLException e) {
            // A failed registration makes class initialization itself fail, so the class cannot be
            // used at all. The driver is never left half-registered.
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Nothing is set up here, because all per-connection work happens in connect. That lets the
     * static block create an instance before any URL is known.
     */
    public ActiveCampaignDriver() throws SQLException {
      
    }

    /**
     * Accepts four URL shapes: the long prefix; the short prefix, unless the setting read below is
     * true; and either of these preceded by a product entry and a colon. Nothing has to follow the
     * prefix, so "jdbc:activecampaign:" on its own is accepted. A null or empty URL returns false
     * instead of throwing, so DriverManager can probe this driver with any URL.
     */
    @Override
    public boolean acceptsURL(String url) throws SQLException {
        // Read on every call, not cached, so a changed setting takes effect on the next call.
        // Boolean.parseBoolean treats anything other than "true", in any case, as false, and so
        // does a missing setting, since the default is "false".
        boolean useCDataPrefixOnly = java.lang.Boolean.parseBoolean(PropertyUtils.getSetting("cdata.jdbc.useCDataPrefixOnly", "false"));
        if (url != null && !url.isEmpty()) {
            // Matching is case-insensitive, so "JDBC:ActiveCampaign:..." is accepted.
            String lowerUrl = url.toLowerCase();
            // The long prefix is accepted whatever the setting says. When the setting is true, a
            // bare short-prefix URL is refused here and can only be accepted by the loop below if
            // a product entry comes before it.
            if (lowerUrl.startsWith("jdbc:cdata:activecampaign:") || (!useCDataPrefixOnly && lowerUrl.startsWith("jdbc:activecampaign:"))) {
                return true;
            }

            // Example: for an entry "p" at index 1, both "p:jdbc:cdata:activecampaign:..." and
            // "p:jdbc:activecampaign:..." are accepted. The setting read above has no effect on
            // these product-prefixed forms.
            for(int i = 1; i < ActiveCampaignDriver.urlPrefixes.length; ++i) {
                if (lowerUrl.startsWith(ActiveCampaignDriver.urlPrefixes[i] + ":" + "jdbc:cdata:activecampaign:") || lowerUrl.startsWith(ActiveCampaignDriver.urlPrefixes[i] + ":" + "jdbc:activecampaign:")) {
                    return true;
                }
            }
        }
        // Also reached for null or empty input. connect relies on this false to return null
        // without parsing anything.
        return false;
    }

    /**
     * Builds a new list on every call. Each name is already in the form connect normalizes keys
     * to: lower case, no spaces, no underscores. connect uses the list twice: as extra names that
     * validation accepts, and as names whose caller values are copied into the runtime settings
     * with no default.
     */
    private static ArrayList<String> getConnectionPropertyNames() {
        ArrayList<String> names = new ArrayList<String>();
        names.add("allownormalizebitasbool");
        names.add("allowreadonlycolumnsinupdate");
        names.add("appendzerosuffixtodecimal");
        names.add("booleanasbit");
        names.add("booleancolumnsize");
        names.add("cachecommandtimeout");
        names.add("cachedbhaspoolingenabled");
        names.add("cacheoptions");
        names.add("cacheschema");
        names.add("cachestatusconnection");
        names.add("cachestatusprovider");
        names.add("cachetransactionsize");
        names.add("charset");
        names.add("checkpromptmode");
        names.add("class");
        names.add("clientculture");
        names.add("connecttimeout");
        names.add("contentbidiformatstr");
        names.add("convertdatetimetogmt");
        names.add("culture");
        names.add("customizeddefaultcatalogname");
        names.add("customizeddefaultschemaname");
        names.add("customizedlog");
        names.add("database");
        names.add("datestringformat");
        names.add("datetimestringformat");
        names.add("dbtable");
        names.add("decimalroundingmode");
        names.add("defaultbinarysize");
        names.add("defaultcolumnsize");
        names.add("defaultdecimalprecision");
        names.add("defaultdecimalscale");
        names.add("defaultlongvarcharcolumnsize");
        names.add("defaulttimestampscale");
        names.add("disabletelemetry");
        names.add("driver");
        names.add("driverconfigonly");
        names.add("emptydatevalue");
        names.add("enabledscripttypes");
        names.add("enableexecspschemaonlyquery");
        names.add("enableloosecriteriaevaluation");
        names.add("enablemultipesyncs");
        names.add("enablepowerbicriteriamodifier");
        names.add("encalgo");
        names.add("enciv");
        names.add("enckey");
        names.add("enckeylen");
        names.add("excludeembeddedschemas");
        names.add("executestoredprocforschema");
        names.add("fetchsize");
        names.add("hideconnectionstringinlog");
        names.add("hidecustomerdatainexceptions");
        names.add("hideproperties");
        names.add("identifierquotestring");
        names.add("ignoretypeerrors");
        names.add("ignoretypes");
        names.add("includespresultcolumns");
        names.add("includesynonyms");
        names.add("invariantdecimalstring");
        names.add("jar");
        names.add("javatruststorepassword");
        names.add("javatruststorepath");
        names.add("javatruststoreprovider");
        names.add("javatruststoretype");
        names.add("jdbcdriverclassname");
        names.add("jdbcurl");
        names.add("logprefix");
        names.add("maxbinarysize");
        names.add("maxkeycolumnsize");
        names.add("maxprecision");
        names.add("maxthreads");
        names.add("metadatabidiformatstr");
        names.add("metadatasources");
        names.add("minimumdatetime");
        names.add("oauthencryptkey");
        names.add("odadriverclass");
        names.add("odajndiname");
        names.add("odapassword");
        names.add("odapropertyconfigid");
        names.add("odaurl");
        names.add("odauser");
        names.add("oemkey");
        // Several spellings of the same kind of credential appear in this list, such as user, uid
        // and username, or password and pwd. Each of them passes name validation.
        names.add("password");
        names.add("pli");
        names.add("preferreddateformats");
        names.add("preferredtimeformats");
        names.add("preloaddatalocation");
        names.add("prompt");
        names.add("providerpermissions");
        names.add("pwd");
        names.add("query");
        names.add("querycache");
        names.add("queryenginemode");
        names.add("refreshmetadataonschemadiscovery");
        names.add("remarksreporting");
        names.add("replaceinvaliddateswithnull");
        names.add("replaceinvalidtypeswithnull");
        names.add("replaceinvalidvalueswithnull");
        names.add("replicateignoredeletederrors");
        names.add("replicateinterval");
        names.add("replicatestartdate");
        names.add("reportmetadataexceptions");
        names.add("returncatalog");
        names.add("returnschema");
        names.add("returnviewsastables");
        names.add("schemacacheduration");
        names.add("selectmethod");
        // Normalization removes only spaces and underscores, not dots. A caller key
        // "Serialization.Format" therefore becomes exactly this name and validates.
        names.add("serialization.format");
        names.add("setbigstringtryclob");
        names.add("sqldbmsname");
        names.add("sslcert");
        names.add("supportaccesslinkedmode");
        names.add("supportenhancedsql");
        names.add("supportnativedatatype");
        names.add("supportscatalogsintabledefinitions");
        names.add("supportsschemasintabledefinitions");
        names.add("testpooledconnection");
        names.add("throwskeynotfound");
        names.add("timestringformat");
        names.add("transactionasbatch");
        names.add("uid");
        names.add("usecacheinaccesslinkedmode");
        names.add("usecolumnlabelascolumnname");
        names.add("useinternalsecurityapi");
        names.add("useplatformsslvalidator");
        names.add("user");
        names.add("useragent");
        names.add("username");
        names.add("userviewsschemaname");
        names.add("validatestoredprocedureparameters");
        names.add("webservertimeout");
        return names;
    }

    /**
     * Returns null, not an exception, for a URL this driver does not accept, so DriverManager can
     * go on to other drivers. Otherwise settings are built in layers: caller properties, then
     * definition defaults and extra names, then values parsed from the URL. A later layer
     * overwrites an earlier one under the same normalized key. The result is returned as a wrapped
     * session.
     */
    @Override
    public Connection connect(String url, Properties originalProps) throws SQLException {
        if (!acceptsURL(url)) return null;

        // keys gathers every name validation may accept: the names added here plus those from
        // getConnectionPropertyNames. All entries are already normalized, so they compare directly
        // with the normalized keys computed below. As a HashSet, it absorbs any name that appears
        // in both groups.
        HashSet<String> keys = new HashSet<String>();
        keys.add("apikey");
        keys.add("autocache");
        keys.add("batchsize");
        keys.add("browsableschemas");
        keys.add("cacheconnection");
        keys.add("cachedriver");
        keys.add("cachelocation");
        keys.add("cachemetadata");
        keys.add("cachetolerance");
        keys.add("connectionlifetime");
        keys.add("connectonopen");
        keys.add("firewallpassword");
        keys.add("firewallport");
        keys.add("firewallserver");
        keys.add("firewalltype");
        keys.add("firewalluser");
        keys.add("includecustomfields");
        keys.add("location");
        keys.add("logfile");
        keys.add("logmodules");
        keys.add("maxlogfilecount");
        keys.add("maxlogfilesize");
        keys.add("maxrows");
        keys.add("offline");
        keys.add("other");
        keys.add("pagesize");
        keys.add("paginationmode");
        keys.add("poolidletimeout");
        keys.add("poolmaxsize");
        keys.add("poolminsize");
        keys.add("poolwaittime");
        keys.add("proxyauthscheme");
        keys.add("proxyautodetect");
        keys.add("proxyexceptions");
        keys.add("proxypassword");
        keys.add("proxyport");
        keys.add("proxyserver");
        keys.add("proxyssltype");
        keys.add("proxyuser");
        keys.add("pseudocolumns");
        keys.add("readonly");
        keys.add("rtk");
        keys.add("sslservercert");
        keys.add("tables");
        keys.add("timeout");
        keys.add("url");
        keys.add("useconnectionpooling");
        keys.add("userdefinedviews");
        keys.add("verbosity");
        keys.add("views");

        // The list is kept in a variable because the same names are used again below, to copy
        // caller values into runtimeSettings.
        ArrayList<String> extraNames = getConnectionPropertyNames();
        for (String extraKey : extraNames) {
            keys.add(extraKey);
        }


        // connectionString ends up holding whatever follows the recognized jdbc prefix, for example
        // "APIKey=x;URL=y". It is empty when nothing follows. That empty value is still passed to
        // resolveName and the connection-manager lookup.
        String connectionString = "";
        // Becomes non-null only when a product-prefixed URL matches below. A product's definitions
        // then switch on two things: caller properties are fed straight into runtimeSettings, and
        // every definition row is copied, whether enabled or not.
        PropertyDefinitions defs = null;
        // Only the "config:" form sets this. connect then forces driverconfigonly to "true" in the
        // runtime settings.
        boolean isConfigOnly = false;
        // The "config:" form has to be tested before the plain long prefix, because the plain
        // prefix is also a prefix of it. If the order were swapped, "config:" would remain inside
        // connectionString and isConfigOnly would never be set.
        if (url.toLowerCase().startsWith("jdbc:cdata:activecampaign:" + "config:")) {
            connectionString = url.substring(("jdbc:cdata:activecampaign:" + "config:").length());
            isConfigOnly = true;
        }
         else if (url.toLowerCase().startsWith("jdbc:cdata:activecampaign:") && url.length() > "jdbc:cdata:activecampaign:".length()) {
            connectionString = url.substring("jdbc:cdata:activecampaign:".length());
        } else if (!url.toLowerCase().startsWith("jdbc:activecampaign:") || url.length() <= "jdbc:activecampaign:".length()) {
            String lowerUrl = url.toLowerCase();
            for (int i = 1; i < urlPrefixes.length; i++) {
                String urlPrefix = urlPrefixes[i] + ":" + "jdbc:activecampaign:";
                String cDataUrlPrefix = urlPrefixes[i] + ":" + "jdbc:cdata:activecampaign:";
                if (lowerUrl.startsWith(urlPrefix)) {
                    // The substring is cut from url, not lowerUrl. Only the prefix is matched
                    // without regard to case; the connection string keeps its original case.
                    connectionString = url.substring(urlPrefix.length());
                    // If forProduct returns null for the entry, defs stays null and the generic
                    // "jdbc" definitions are used below, just as for an unprefixed URL.
                    defs = ProviderDefinitions.forProduct(urlPrefixes[i]);
                    break;
                }
                if (lowerUrl.startsWith(cDataUrlPrefix)) {
                    connectionString = url.substring(cDataUrlPrefix.length());
                    defs = ProviderDefinitions.forProduct(urlPrefixes[i]);
                    break;
                }
            }
        } else {
            // Example: "jdbc:activecampaign:APIKey=k;URL=u" gives the connection string
            // "APIKey=k;URL=u".
            connectionString = url.substring("jdbc:activecampaign:".length());
        }

        // A "novalidation:" prefix turns off checking of property names.
        boolean checkKeys = true;
        // Example: "jdbc:activecampaign:novalidation:APIKey=k" gives connectionString "APIKey=k"
        // and turns checking off. The marker is case-sensitive and must come directly after the
        // jdbc prefix.
        if(connectionString.startsWith("novalidation:")) {
            checkKeys = false;
            connectionString = connectionString.substring("novalidation:".length());
        }

        // props keeps the caller's values under normalized keys; copyProperty reads it, and the
        // session's initialize receives it. runtimeSettings is what the connection config is built
        // from. connectionProps records the caller and config values as given, without the
        // defaults that copyProperty adds.
        Properties props = new Properties();
        Hashtable runtimeSettings = new Hashtable();
        Hashtable connectionProps = new Hashtable();
        // All caller-property processing and default copying happens only when the connection
        // manager has no entry for this connection string. If an entry exists, props,
        // runtimeSettings and connectionProps start empty, and only the config values parsed
        // further down are filled in.
        if(ConnectionManager.getInstance().find(connectionString) == null) {
            // Keys are taken from the caller's Properties one by one. A caller who passes an empty
            // Properties adds nothing here and leaves only defaults and config values.
            Iterator it = originalProps.keySet().iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                // Example: "Proxy Server" and "PROXY_SERVER" both become "proxyserver". A key that
                // starts with "_persist_" after lowercasing keeps its underscores and is never
                // validated, so "_Persist_Token" is stored as "_persist_token".
                String lowerKey = key.replace(" ", "").toLowerCase();
                if(!lowerKey.startsWith("_persist_")) {
                    lowerKey = lowerKey.replace("_", "");
                    if(checkKeys) {
                        validatePropertyName(keys, lowerKey.toLowerCase());
                    }
                }
                // Values are stored unchanged, so an InputStream stays an InputStream. props and
                // connectionProps receive the same object.
                props.put(lowerKey, originalProps.get(key));
                connectionProps.put(lowerKey, originalProps.get(key));
                // Only for product-prefixed URLs is every caller key put into runtimeSettings
                // directly, including keys no definition names. props.get cannot return null here,
                // because Properties, being a Hashtable, rejects null values on put.
                if (defs != null) {
                    putPropertyValue(runtimeSettings, lowerKey, props.get(lowerKey));
                }
            }
            

        
        // wrapped records whether defs came from a product prefix. When it is false, the generic
        // definitions are used and their disabled rows are skipped.
        boolean wrapped = true;
        if (defs == null) {
            defs = ProviderDefinitions.forProduct("jdbc");
            wrapped = false;
        }
        // Reached only when the generic "jdbc" definitions are also missing. This SQLException
        // leaves connect directly, since the try below has not started yet.
        if (defs == null) throw new SQLException("No property definitions found for product: " + "jdbc");
        
        // Each row supplies the property name in column 0 and its default in column 3. The name is
        // lowercased for the lookup in props, so a row named "ProxyPort" picks up a caller key
        // normalized to "proxyport", or else falls back to the row's default.
        while(defs.next()) {
            if(!wrapped && !defs.isEnabled()) continue;
            copyProperty(runtimeSettings, defs.get(0), props, defs.get(0).toLowerCase(), defs.get(3));
            
        }

        // Extra names get a null default, so they reach runtimeSettings only when the caller
        // supplied them. This loop runs after the definition rows, so for a name in both, the same
        // caller value is simply written again.
        for (String extraProp : extraNames) {
            copyProperty(runtimeSettings, extraProp, props, extraProp.toLowerCase(), null);
        }


        }
        try {
            // resolveName turns connectionString into the config string. Any exception from here
            // on is converted to SQLException by the catch below, so callers see only SQLException.
            String configString = DriverHelper.resolveName(connectionString);
            
            // Each parsed name is normalized exactly as caller keys are, then overwrites that key
            // in runtimeSettings and connectionProps. A URL value therefore wins over a caller
            // property or a definition default. Example: caller timeout=30 with a URL ending in
            // "Timeout=90" leaves timeout as "90".
            Hashtable configValues = ConfigParser.parse(configString);
            Enumeration names = configValues.keys();
            while (names.hasMoreElements()) {
                String name = (String) names.nextElement();
                // Only the value is trimmed. Spaces inside a name are removed by the replace
                // below, wherever they occur.
                String value = ((String) configValues.get(name)).trim();
                String lowerKey = name.replace(" ", "").toLowerCase();
                if(!lowerKey.startsWith("_persist_")) {
                    lowerKey = lowerKey.replace("_", "");
                    if(checkKeys) {
                        // Validation runs here even when the connection manager already knew the
                        // connection string, so names given in the URL are checked in every case
                        // unless "novalidation:" was used.
                        validatePropertyName(keys, lowerKey.toLowerCase());
                    }
                }
                runtimeSettings.put(lowerKey, value);
                connectionProps.put(lowerKey, value);
            }
            // Fills rtk from the static runtimeKey only when neither the caller nor the URL gave a
            // non-empty rtk, so a value for this connection takes precedence over the shared one.
            if(ActiveCampaignDriver.runtimeKey != null && ( runtimeSettings.get("rtk") == null ||  runtimeSettings.get("rtk").toString().isEmpty()) ) {
              runtimeSettings.put("rtk", ActiveCampaignDriver.runtimeKey);
            }
            // Put after the config loop, so a DriverConfigOnly value written in a "config:" URL
            // cannot switch this off. For other URLs, a value from the caller or the URL stays as
            // given.
            if(isConfigOnly) {
              runtimeSettings.put("DriverConfigOnly".toLowerCase(), "true");
            }
            
            // The connection manager receives the config string, the merged runtime settings and
            // the raw connection properties, and returns the config that the
            // ActiveCampaignConnection is built from.
            ConnectionConfig config = (ConnectionConfig)ConnectionManager.getInstance().createConfig("JDBC Driver", configString, runtimeSettings, connectionProps);
            ActiveCampaignConnection actualConn = new ActiveCampaignConnection(config);
            // The wrapper is initialized with the driver and the caller props, and it is given the
            // full original URL. The wrapper is what gets returned to the caller.
            ConnectionSession conn = (ConnectionSession) DriverHelper.wrapConnection(actualConn);
            // initialize receives props: the caller's normalized properties only, without config
            // values or defaults. props is empty when the connection manager already had an entry
            // for the connection string.
            conn.initialize(this, props);
            conn.setUrl(url);
            return conn;
        }
        catch (Exception ex) {
            // The catch takes Exception, so unchecked exceptions from resolveName through setUrl
            // are converted too. Callers of connect see SQLException only, apart from errors that
            // are not Exceptions.
            throw DriverHelper.toSqlException(ex);
        }
    }

    /**
     * Reported to JDBC tools as major version 25; with getMinorVersion the driver reads as version
     * 25.0.
     */
    @Override
    public int getMajorVersion() {
    return 25;
    }
    
    @Override
    public int getMinorVersion() {
    return 0;
    }
    
    /**
     * Describes connection properties without connecting. For a product-prefixed URL it returns
     * that product's definitions as they are. Otherwise it returns a fixed list, valuing each
     * entry from the URL's config string if that names it, else from the caller's info, else from
     * a built-in default.
     */
    @Override
    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) throws SQLException {
        // A null info is replaced by an empty Properties, so the normalization loop below can run
        // unchanged.
        if (info == null) {
            info = new Properties();
        }
        String connectionString = "";
        // As in connect, the "config:" form is tested before the plain long prefix.
        if (url.toLowerCase().startsWith("jdbc:cdata:activecampaign:" + "config:")) {
            connectionString = url.substring(("jdbc:cdata:activecampaign:" + "config:").length());
        }
         else if (url.toLowerCase().startsWith("jdbc:cdata:activecampaign:")  && url.length() > "jdbc:cdata:activecampaign:".length()) {
            connectionString = url.substring("jdbc:cdata:activecampaign:".length());
        }
         else if (url.toLowerCase().startsWith("jdbc:activecampaign:") && url.length() > "jdbc:activecampaign:".length()) {
            connectionString = url.substring("jdbc:activecampaign:".length());
        } else {
            String lowerUrl = url.toLowerCase();
            for(int i = 1; i < urlPrefixes.length; ++i) {
                String urlPrefix =urlPrefixes[i] + ":" + "jdbc:activecampaign:";
                String cDataUrlPrefix = urlPrefixes[i] + ":" + "jdbc:cdata:activecampaign:";
                // For a product-prefixed URL, neither the caller's info nor any config in the URL
                // is consulted. Each row's own default and attributes are reported.
                if (lowerUrl.startsWith(urlPrefix) || lowerUrl.startsWith(cDataUrlPrefix)) {
                    return describeDefinitions(ProviderDefinitions.forProduct(urlPrefixes[i]));
                }
            }
        }
        // The marker is removed only so the rest parses as a config string. This method never
        // validates names, so there is no check to switch off here.
        if (connectionString.startsWith("novalidation:")) {
            connectionString = connectionString.substring("novalidation:".length());
        }
        // Info names are taken in any case, normalized as connect normalizes the caller's keys.
        Properties lowerInfo = new Properties();
        for (String key : info.stringPropertyNames()) {
            String lowerKey = key.replace(" ", "").toLowerCase();
            // Example: "Proxy_Port" becomes "proxyport", while "_Persist_X" keeps its underscores
            // as "_persist_x". These are the keys the getProperty calls below look up.
            lowerInfo.setProperty(lowerKey.startsWith("_persist_") ? lowerKey : lowerKey.replace("_", ""), info.getProperty(key));
        }
        info = lowerInfo;

        
        
        // Stays empty for URLs that reach this point without one of the two base prefixes, such as
        // an unknown product prefix. In that case only info values and defaults are reported.
        Hashtable configValues = new Hashtable();
        // Like the prefix tests above, this check ignores case, so config values of a URL such as
        // "JDBC:ActiveCampaign:..." override the listed defaults too.
        if (url != null && (url.toLowerCase().startsWith("jdbc:activecampaign:") || url.toLowerCase().startsWith("jdbc:cdata:activecampaign:"))) {
	        try {
	          String configString = DriverHelper.resolveName(connectionString);
	          configValues = ConfigParser.parse(configString);
            }
        catch (Exception ex) {
            // Failures while resolving or parsing the config string reach the caller as
            // SQLException, as they do in connect.
            throw DriverHelper.toSqlException(ex);
        }
    }
    // configProps holds one ConnectionProperty per config entry. Each starts as not required, with
    // no description or choices. A listed property below that finds its own entry fills those in.
    Hashtable configProps = new Hashtable();
    Enumeration names = configValues.keys();
    while (names.hasMoreElements()) {
          String name = (String) names.nextElement();
          // Config values are trimmed and stored under their name with spaces removed and in lower
          // case, the form the lookups below use.
          String value = ((String)configValues.get(name)).trim();
          ConnectionProperty prop = new ConnectionProperty(name, value, false, null, null);
          // Example: "Proxy Port" and "PROXYPORT" both map to "proxyport", the form nameLookup
          // takes below.
          configProps.put(name.replace(" ", "").toLowerCase(), prop);
        }

        // Each property block below reuses these variables, sets them and appends exactly one
        // entry. The returned array therefore keeps the order in which the blocks are written.
        List infoList = new ArrayList();
        String name ="";
        String value ="";
        String description ="";
        String[] choices = null;
        boolean required = false;

        // Every block follows the same pattern. If the URL's config named this property, that
        // entry is reused with its config value and takes on this block's name, description,
        // required flag and choices. Otherwise a new entry takes the info value, or the
        // getProperty default when info lacks the key.
        name = "APIKey";
        value = info.getProperty("apikey", "").toString();
        description = "The APIKey obtained from the ActiveCampaign UI.";
        // Splitting an empty string yields one element, [""]. choices.length == 1 then maps to
        // null, meaning no fixed choice list.
        choices = "".split(",");
        // APIKey and URL are the only two entries in this list reported as required.
        required = true;
        String nameLookup = name.toLowerCase();
        ConnectionProperty prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          // Reached when the config string did not name APIKey. The value is then the caller's
          // apikey, or an empty string.
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "URL";
        value = info.getProperty("url", "").toString();
        description = "Base URL which is used to access the API.";
        choices = "".split(",");
        // Required like APIKey, so a client can tell the user it must be filled before connecting.
        required = true;
        nameLookup = name.toLowerCase();
        prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "SSLServerCert";
        // With no info and no config entry, the reported value is an empty string, not null.
        // createPropertyInfo therefore passes text through.
        value = info.getProperty("sslservercert", "").toString();
        description = "Specifies the certificate to be accepted from the server when connecting using TLS/SSL.";
        choices = "".split(",");
        required = false;
        nameLookup = name.toLowerCase();
        prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "FirewallType";
        value = info.getProperty("firewalltype", "NONE").toString();
        description = "Specifies the protocol the provider uses to tunnel traffic through a proxy-based firewall.";
        // Four elements, so the array is kept and a client can offer NONE, TUNNEL, SOCKS4 or
        // SOCKS5. NONE is reported when neither config nor info gives firewalltype.
        choices = "NONE,TUNNEL,SOCKS4,SOCKS5".split(",");
        required = false;
        nameLookup = name.toLowerCase();
        prop = null;
        // A config value is reported as written, even one outside the choices above. Nothing here
        // checks it against the list.
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "FirewallServer";
        value = info.getProperty("firewallserver", "").toString();
        description = "Identifies the IP address, DNS name, or host name of a proxy used to traverse a firewall and relay user queries to network resources.";
        choices = "".split(",");
        required = false;
        nameLookup = name.toLowerCase();
        prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "FirewallPort";
        // Defaults are strings and are reported as text, so "0" is not parsed or range-checked
        // here.
        value = info.getProperty("firewallport", "0").toString();
        description = "Specifies the TCP port to be used for a proxy-based firewall.";
        choices = "".split(",");
        required = false;
        nameLookup = name.toLowerCase();
        prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "FirewallUser";
        value = info.getProperty("firewalluser", "").toString();
        description = "Identifies the user ID of the account authenticating to a proxy-based firewall.";
        choices = "".split(",");
        required = false;
        nameLookup = name.toLowerCase();
        prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "FirewallPassword";
        value = info.getProperty("firewallpassword", "").toString();
        description = "Specifies the password of the user account authenticating to a proxy-based firewall.";
        choices = "".split(",");
        required = false;
        nameLookup = name.toLowerCase();
        prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "ProxyAutoDetect";
        // Boolean-like defaults are passed on exactly as written. This block reports "False",
        // while AutoCache below reports "false".
        value = info.getProperty("proxyautodetect", "False").toString();
        description = "Specifies whether the provider checks your system proxy settings for existing proxy server configurations, rather than using a manually specified proxy server.";
        choices = "".split(",");
        required = false;
        nameLookup = name.toLowerCase();
        prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "ProxyServer";
        value = info.getProperty("proxyserver", "").toString();
        description = "Identifies the hostname or IP address of the proxy server through which you want to route HTTP traffic.";
        choices = "".split(",");
        required = false;
        nameLookup = name.toLowerCase();
        prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "ProxyPort";
        // Reported as "80" unless the URL or info gives proxyport. A URL value wins: with
        // "ProxyPort=8080" in the URL and proxyport=3128 in info, 8080 is reported.
        value = info.getProperty("proxyport", "80").toString();
        description = "Identifies the TCP port on your specified proxy server that has been reserved for routing HTTP traffic to and from the client.";
        choices = "".split(",");
        required = false;
        nameLookup = name.toLowerCase();
        prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "ProxyAuthScheme";
        value = info.getProperty("proxyauthscheme", "BASIC").toString();
        description = "Specifies the authentication method the provider uses when authenticating to the proxy server specified in the ProxyServer connection property.";
        // Five choices, with BASIC reported by default. Choice order follows the string, so NONE
        // comes third.
        choices = "BASIC,DIGEST,NONE,NEGOTIATE,NTLM".split(",");
        required = false;
        nameLookup = name.toLowerCase();
        prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "ProxyUser";
        value = info.getProperty("proxyuser", "").toString();
        description = "Provides the username of a user account registered with the proxy server specified in the ProxyServer connection property.";
        choices = "".split(",");
        required = false;
        nameLookup = name.toLowerCase();
        prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "ProxyPassword";
        value = info.getProperty("proxypassword", "").toString();
        description = "Specifies the password of the user specified in the ProxyUser connection property.";
        choices = "".split(",");
        required = false;
        nameLookup = name.toLowerCase();
        prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "ProxySSLType";
        value = info.getProperty("proxyssltype", "AUTO").toString();
        description = "Specifies the SSL type to use when connecting to the proxy server specified in the ProxyServer connection property.";
        // Four choices are kept. AUTO is the value when nothing else is given.
        choices = "AUTO,ALWAYS,NEVER,TUNNEL".split(",");
        required = false;
        nameLookup = name.toLowerCase();
        prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "ProxyExceptions";
        value = info.getProperty("proxyexceptions", "").toString();
        description = "Specifies a semicolon-separated list of destination hostnames or IPs that are exempt from connecting through the proxy server set in the ProxyServer connection property.";
        choices = "".split(",");
        required = false;
        nameLookup = name.toLowerCase();
        prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "Logfile";
        value = info.getProperty("logfile", "").toString();
        description = "Specifes the file path to the log file where the provider records its activities, such as authentication, query execution, and connection details.";
        choices = "".split(",");
        required = false;
        nameLookup = name.toLowerCase();
        prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "Verbosity";
        // The reported default is the text "1". The range named in the description is not enforced
        // by this method.
        value = info.getProperty("verbosity", "1").toString();
        description = "Specifies the verbosity level of the log file, which controls the amount of detail logged. Supported values range from 1 to 5.";
        choices = "".split(",");
        required = false;
        nameLookup = name.toLowerCase();
        prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "LogModules";
        value = info.getProperty("logmodules", "").toString();
        description = "Specifies the core modules to include in the log file. Use a semicolon-separated list of module names. By default, all modules are logged.";
        choices = "".split(",");
        required = false;
        nameLookup = name.toLowerCase();
        prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "MaxLogFileSize";
        // The default carries a unit suffix, "100MB", and is reported unchanged as text.
        value = info.getProperty("maxlogfilesize", "100MB").toString();
        description = "Specifies the maximum size of a single log file in bytes. For example, '10 MB'. When the file reaches the limit, the provider creates a new log file with the date and time appended to the name.";
        choices = "".split(",");
        required = false;
        nameLookup = name.toLowerCase();
        prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "MaxLogFileCount";
        // Reported as "-1" when no value is given. The number is passed through as text.
        value = info.getProperty("maxlogfilecount", "-1").toString();
        description = "Specifies the maximum number of log files the provider retains. When the limit is reached, the oldest log file is deleted to make space for a new one.";
        choices = "".split(",");
        required = false;
        nameLookup = name.toLowerCase();
        prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "Location";
        // The doubled backslashes are Java string escapes for single backslashes. The percent
        // placeholder is reported literally and is not expanded here.
        value = info.getProperty("location", "%APPDATA%\\CData\\ActiveCampaign Data Provider\\Schema").toString();
        description = "Specifies the location of a directory containing schema files that define tables, views, and stored procedures. Depending on your service's requirements, this may be expressed as either an absolute path or a relative path.";
        choices = "".split(",");
        required = false;
        nameLookup = name.toLowerCase();
        prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "BrowsableSchemas";
        value = info.getProperty("browsableschemas", "").toString();
        description = "Optional setting that restricts the schemas reported to a subset of all available schemas. For example, BrowsableSchemas=SchemaA,SchemaB,SchemaC .";
        choices = "".split(",");
        required = false;
        nameLookup = name.toLowerCase();
        prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "Tables";
        value = info.getProperty("tables", "").toString();
        description = "Optional setting that restricts the tables reported to a subset of all available tables. For example, Tables=TableA,TableB,TableC .";
        choices = "".split(",");
        required = false;
        nameLookup = name.toLowerCase();
        prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "Views";
        value = info.getProperty("views", "").toString();
        description = "Optional setting that restricts the views reported to a subset of the available tables. For example, Views=ViewA,ViewB,ViewC .";
        choices = "".split(",");
        required = false;
        nameLookup = name.toLowerCase();
        prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "AutoCache";
        value = info.getProperty("autocache", "false").toString();
        description = "Specifies whether the content of tables targeted by SELECT queries is automatically cached to the specified cache database.";
        choices = "".split(",");
        required = false;
        nameLookup = name.toLowerCase();
        prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "CacheDriver";
        value = info.getProperty("cachedriver", "").toString();
        description = "The driver class of a JDBC driver. The specified driver is used to connect to the target database for all caching operations.";
        choices = "".split(",");
        required = false;
        nameLookup = name.toLowerCase();
        prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "CacheConnection";
        value = info.getProperty("cacheconnection", "").toString();
        description = "Specifies the connection string for the specified cache database.";
        choices = "".split(",");
        required = false;
        nameLookup = name.toLowerCase();
        prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "CacheLocation";
        // Like Location, this default path is reported literally, with no placeholder expansion.
        value = info.getProperty("cachelocation", "%APPDATA%\\CData\\ActiveCampaign Data Provider").toString();
        description = "Specifies the path to the cache when caching to a file.";
        choices = "".split(",");
        required = false;
        nameLookup = name.toLowerCase();
        prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "CacheTolerance";
        // Reported as "600" unless overridden. The value is not checked against AutoCache here.
        value = info.getProperty("cachetolerance", "600").toString();
        description = "Notes the tolerance, in seconds, for stale data in the specified cache database. Requires AutoCache to be set to True.";
        choices = "".split(",");
        required = false;
        nameLookup = name.toLowerCase();
        prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "Offline";
        value = info.getProperty("offline", "false").toString();
        description = "Gets the data from the specified cache database instead of live ActiveCampaign data.";
        choices = "".split(",");
        required = false;
        nameLookup = name.toLowerCase();
        prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "CacheMetadata";
        value = info.getProperty("cachemetadata", "false").toString();
        description = "Determines whether the provider caches table metadata to a file-based cache database.";
        choices = "".split(",");
        required = false;
        nameLookup = name.toLowerCase();
        prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "BatchSize";
        // "0" is reported as text. The description gives that value its meaning for batch
        // submission.
        value = info.getProperty("batchsize", "0").toString();
        description = "Specifies the maximum number of rows included in each batch submitted during batch operations. To submit the entire batch as a single request, set BatchSize to 0 .";
        choices = "".split(",");
        required = false;
        nameLookup = name.toLowerCase();
        prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "ConnectionLifeTime";
        value = info.getProperty("connectionlifetime", "0").toString();
        description = "Specifies the maximum lifetime of a connection in seconds. When the specified time elapses, the provider closes the connection.";
        choices = "".split(",");
        required = false;
        nameLookup = name.toLowerCase();
        prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "ConnectOnOpen";
        value = info.getProperty("connectonopen", "false").toString();
        description = "Specifies whether the provider establishes a connection to ActiveCampaign immediately upon opening the connection. Set ConnectOnOpen to True if immediate connectivity verification is necessary.";
        choices = "".split(",");
        required = false;
        nameLookup = name.toLowerCase();
        prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "IncludeCustomFields";
        // Three choices, with WriteOnly as the default value, so the default is one of the listed
        // choices.
        value = info.getProperty("includecustomfields", "WriteOnly").toString();
        description = "Use this property to determine whether custom fields should be included as columns in the Deals, Accounts, or Contacts tables. Selecting the 'ReadWrite' option requires the driver to send additional requests per table to retrieve the values, which may cause poor performance.";
        choices = "None,WriteOnly,ReadWrite".split(",");
        required = false;
        nameLookup = name.toLowerCase();
        prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "MaxRows";
        value = info.getProperty("maxrows", "-1").toString();
        description = "Specifies the maximum number of rows returned for queries that do not include either aggregation or GROUP BY.";
        choices = "".split(",");
        required = false;
        nameLookup = name.toLowerCase();
        prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "Other";
        value = info.getProperty("other", "").toString();
        description = "Specifies advanced connection properties for specialized scenarios. Use this property only under the guidance of our Support team to address specific issues.";
        choices = "".split(",");
        required = false;
        nameLookup = name.toLowerCase();
        prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "Pagesize";
        value = info.getProperty("pagesize", "100").toString();
        description = "The maximum number of results to return per page from ActiveCampaign.";
        choices = "".split(",");
        required = false;
        nameLookup = name.toLowerCase();
        prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "PaginationMode";
        value = info.getProperty("paginationmode", "LimitOffset").toString();
        description = "Specifies the type of pagination to use: either ID-based (which works only with Contacts ) or limit-offset (default).  Use limit-offset pagination with the limit and offset parameters.  Use ID-based pagination with the limit, id_greater and orders[id] parameters.";
        // Two elements are already more than one, so even this short choice list is kept rather
        // than mapped to null.
        choices = "LimitOffset,LimitID".split(",");
        required = false;
        nameLookup = name.toLowerCase();
        prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "PoolIdleTimeout";
        value = info.getProperty("poolidletimeout", "60").toString();
        description = "Specifies the maximum idle time, in seconds, that a connection can remain in the pool before being closed.  Requires UseConnectionPooling=True.";
        choices = "".split(",");
        required = false;
        nameLookup = name.toLowerCase();
        prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "PoolMaxSize";
        value = info.getProperty("poolmaxsize", "100").toString();
        description = "Specifies the maximum number of connections allowed in the connection pool.";
        choices = "".split(",");
        required = false;
        nameLookup = name.toLowerCase();
        prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "PoolMinSize";
        value = info.getProperty("poolminsize", "1").toString();
        description = "Specifies the minimum number of connections to be maintained in the connection pool at all times.";
        choices = "".split(",");
        required = false;
        nameLookup = name.toLowerCase();
        prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "PoolWaitTime";
        value = info.getProperty("poolwaittime", "60").toString();
        description = "Specifies the maximum number of seconds a connection request waits for an available connection in the pool. If the wait exceeds this time, an error is returned.";
        choices = "".split(",");
        required = false;
        nameLookup = name.toLowerCase();
        prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "PseudoColumns";
        value = info.getProperty("pseudocolumns", "").toString();
        description = "Specifies the pseudocolumns to expose as table columns, expressed as a string in the format 'TableName=ColumnName;TableName=ColumnName'.";
        choices = "".split(",");
        required = false;
        nameLookup = name.toLowerCase();
        prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "Readonly";
        value = info.getProperty("readonly", "false").toString();
        description = "Toggles read-only access to ActiveCampaign from the provider.";
        choices = "".split(",");
        required = false;
        nameLookup = name.toLowerCase();
        prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "RTK";
        // Only a value from the URL or info is reported. Unlike connect, this method does not fall
        // back to the static runtimeKey.
        value = info.getProperty("rtk", "").toString();
        description = "Specifies the runtime key for licensing the provider. If unset or invalid, the provider defaults to the standard licensing method. This property is only required in environments where the standard licensing method is unsupported or requires a runtime key.";
        choices = "".split(",");
        required = false;
        nameLookup = name.toLowerCase();
        prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "Timeout";
        value = info.getProperty("timeout", "60").toString();
        description = "Specifies the maximum time, in seconds, that the provider waits for a server response before throwing a timeout error.";
        choices = "".split(",");
        required = false;
        nameLookup = name.toLowerCase();
        prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "UseConnectionPooling";
        value = info.getProperty("useconnectionpooling", "False").toString();
        description = "Enables the connection pooling feature, which allows the provider to reuse existing connections instead of creating new ones for each request.";
        choices = "".split(",");
        required = false;
        nameLookup = name.toLowerCase();
        prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        name = "UserDefinedViews";
        value = info.getProperty("userdefinedviews", "").toString();
        description = "Specifies a filepath to a JSON configuration file that defines custom views. The provider automatically detects and uses the views specified in this file.";
        choices = "".split(",");
        required = false;
        nameLookup = name.toLowerCase();
        prop = null;
        if(configProps.containsKey(nameLookup)) {
          prop = (ConnectionProperty)configProps.get(nameLookup);
          prop.description = description;
          prop.name = name;
          prop.required = required;
          prop.choices = choices.length == 1 ? null : choices;
        }
        else {
          // Like every block, a config entry for this name would replace the empty default with
          // the URL's value.
          prop = new ConnectionProperty(name, value, required, description, choices.length == 1 ? null : choices);
        }
        infoList.add(prop);
        
        // Each entry is converted to a DriverPropertyInfo in list order. Config-sourced entries
        // that no block named never reach infoList and are not reported.
        List properties = new ArrayList();
        for(int i = 0; i < infoList.size(); i++) {
          prop = (ConnectionProperty)infoList.get(i);
          String n = prop.name;
          // A name equal to user or password, in any case, gets a trailing space before
          // conversion. The comparison ignores case, so "USER" is matched as well.
          if( n.equalsIgnoreCase("user")) {
            n += " ";
          } else if( n.equalsIgnoreCase("password")) {
            n += " ";
          }
          DriverPropertyInfo d = createPropertyInfo(n, prop.value, prop.required, prop.description,prop.choices);
          properties.add(d);
        }
        // Passing a zero-length array lets toArray allocate one of the right size and type, so the
        // cast to DriverPropertyInfo[] holds.
        return (DriverPropertyInfo[]) properties.toArray(new DriverPropertyInfo[0]);

    }
    
    /**
     * Walks the rows of defs with next() and turns each into one DriverPropertyInfo in row order.
     * The rows are read through the defs cursor passed in by the caller.
     */
    private DriverPropertyInfo[] describeDefinitions(PropertyDefinitions defs) {
        List properties = new ArrayList();
        while(defs.next()) {
            String choiceString = defs.get(4);
            // Column 0 is the name, 3 the default value, 4 the choices, 5 the description and 6
            // the required flag. A choice string without a comma becomes null, so a single choice
            // such as "A" is not offered as a list. Required is true only for "true" in any case.
            DriverPropertyInfo p = createPropertyInfo(defs.get(0), defs.get(3), defs.get(6).equalsIgnoreCase("true"), defs.get(5), choiceString.indexOf(",") > -1 ? choiceString.split(",") : null);
            properties.add(p);
        }
        // The array is sized to the list, so toArray fills it directly.
        return (DriverPropertyInfo[]) properties.toArray(new DriverPropertyInfo[properties.size()]);
    }
    
    /**
     * Copies one property from srcProps into runtimeProps under targetProp. A present value is
     * stored as a String, or as-is when it is an InputStream; an absent value stores defaultVal if
     * that is non-null, and otherwise nothing.
     */
    private static void copyProperty(Hashtable runtimeProps, String sourceProp, Properties srcProps, String targetProp, String defaultVal) {
        Object tempValue = srcProps.get(targetProp);
        // CustomizedLog is copied only when present, as the original object without toString. Its
        // default is never applied. targetProp arrives already lowercased, so the comparison
        // ignores case.
        if(PropertyUtils.equalsIgnoreCase("CustomizedLog", targetProp)) {
            if (srcProps.containsKey(targetProp)) {
                runtimeProps.put(targetProp, tempValue);
            }
        }
        else if (tempValue instanceof InputStream) {
            // An InputStream is stored as the object itself, because toString would lose its
            // content.
            runtimeProps.put(targetProp, tempValue);
        }else if (srcProps.containsKey(targetProp)) {
            // tempValue is non-null in this branch: containsKey is true, and Properties never
            // holds null values.
            runtimeProps.put(targetProp, tempValue.toString());
        } else if (defaultVal != null) {
            // Reached only when the caller gave no value. A null default leaves the key absent,
            // which is how extra names stay out of runtimeSettings.
            runtimeProps.put(targetProp, defaultVal);
        }
    }
    
    /**
     * Stores one value under name: InputStreams as they are, anything else as its toString text.
     * connect only calls it with values read from props, which cannot be null.
     */
    private static void putPropertyValue(Hashtable runtimeProps, String name, Object value) {
        if (value instanceof InputStream) {
            runtimeProps.put(name, value);
        }
            else {
                runtimeProps.put(name, value.toString());
            }
    }
    

    /**
     * Fills a DriverPropertyInfo from the given fields. A null value stays null, and a null
     * choices array means the property has no fixed list.
     */
    private DriverPropertyInfo createPropertyInfo(String name, String value, boolean required, String description, String[] choices) {
        DriverPropertyInfo out = new DriverPropertyInfo(name, null);
        out.value = value != null ? value.toString() : null;
        out.required = required;
        out.description = description;
        out.choices = choices;
        return out;
    }

    

    /**
     * Returning false means this driver does not claim full JDBC compliance.
     */
    @Override
    public boolean jdbcCompliant() {
      return false;
    }
    
    
    /**
     * Throws the unchecked UnsupportedOperationException for every call, so callers asking for a
     * parent logger get no Logger.
     */
    @Override
    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * A mutable holder used only inside getPropertyInfo. Its fields are public so an entry created
     * from the config string can have its name, description, required flag and choices overwritten
     * in place.
     */
    class ConnectionProperty {
        public String name;
        public String value;
        public boolean required;
        public String description;
        public String[] choices;
        
        /**
         * Stores the five values as given. Entries built from config start with null description
         * and choices and required false, until a listed property fills them in.
         */
        public ConnectionProperty(String name, String value, boolean required, String description, String[] choices) {
            this.name = name;
            this.value = value;
            this.required = required;
            this.description = description;
            this.choices = choices;
        }
    }
}
