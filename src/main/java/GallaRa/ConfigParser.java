package GallaRa;

import java.io.ByteArrayInputStream;
import java.net.Socket;
import java.net.http.HttpClient;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.sql.JDBCType;
import java.sql.ResultSetMetaData;
import java.sql.Types;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509ExtendedTrustManager;

/**
 * Reads the driver's configuration: the connection string and, for the engine, the table scripts.
 */
public class ConfigParser {

    /**
     * Parses "Name=Value;Name2='Value;2'" into a table of names and values. A value may be quoted
     * with ' or " to hold ';' or '='; a doubled quote inside stands for one.
     */
    public static Hashtable parse(String text) throws Exception {
        // Example: "A=1; B='x;y'; C" gives A="1", B="x;y", C="". A later duplicate name replaces
        // the earlier value.
        Hashtable<String, String> result = new Hashtable<String, String>();
        // Null or empty text gives an empty table.
        int i = 0, n = text == null ? 0 : text.length();
        while (i < n) {
            int eq = text.indexOf('=', i), semi = text.indexOf(';', i);
            if (semi < 0) semi = n;
            // A part with no '=' before the next ';' is a name with an empty value.
            if (eq < 0 || eq > semi) {
                String name = text.substring(i, semi).trim();
                if (!name.isEmpty()) result.put(name, "");
                i = semi + 1;
                continue;
            }
            String name = text.substring(i, eq).trim();
            // Spaces after '=' are skipped; the end of an unquoted value is not trimmed.
            int j = eq + 1;
            while (j < n && text.charAt(j) == ' ') j++;
            StringBuilder value = new StringBuilder();
            if (j < n && (text.charAt(j) == '\'' || text.charAt(j) == '"')) {
                char quote = text.charAt(j++);
                for (; j < n; j++) {
                    if (text.charAt(j) != quote) value.append(text.charAt(j));
                    else if (j + 1 < n && text.charAt(j + 1) == quote) value.append(text.charAt(++j));
                    else break;
                }
                // Text after the closing quote up to the next ';' is ignored. An unclosed quote
                // takes the rest of the text as the value.
                semi = text.indexOf(';', j);
                if (semi < 0) semi = n;
            } else {
                // Unquoted values run to the next ';' and keep their trailing spaces, so they
                // cannot hold ';'.
                value.append(text, j, semi);
            }
            // Parts with an empty name, such as "=x", are dropped.
            if (!name.isEmpty()) result.put(name, value.toString());
            i = semi + 1;
        }
        return result;
    }

    /**
     * The script of a table, view or procedure by name ignoring case (key: the upper-cased title
     * with ".RSD", "INTERNAL.RSD" for the internal tables, ".RSB" for procedures), else the list
     * view of that name. An unknown name fails when required, else gives null.
     */
    public static Resource getResource(RequestContext context, String table, boolean required) throws DataException {
        // The suffixes are tried in order: table, internal table, procedure.
        ActiveCampaignSchemas schemas = ActiveCampaignSchemas.forActiveCampaign();
        for (String suffix : new String[]{".RSD", "INTERNAL.RSD", ".RSB"}) {
            String script = schemas.getProperty(table + suffix);
            Resource resource = script == null ? null : new Resource(script, kindOf(schemas, table));
            // A script is used only when its title equals the name ignoring case; otherwise the
            // next suffix is tried.
            if (resource != null && table.equalsIgnoreCase(resource.getTableName())) return resource;
        }
        // Looked up by the lower-cased name, matching how getListViews keys its map.
        Resource view = getListViews(context).get(table.toLowerCase());
        if (view == null && required) {
            throw new DataException("The table " + table + " does not exist.");
        }
        return view;
    }

    private static String kindOf(ActiveCampaignSchemas schemas, String table) {
        // Each entry is the kind followed by name and value pairs; the first entry titled as the
        // table gives its kind.
        for (String[] entry : schemas.getTables()) {
            for (int i = 1; i + 1 < entry.length; i += 2) {
                if (entry[i].equals("title") && entry[i + 1].equalsIgnoreCase(table)) return entry[0];
            }
        }
        // A table not listed is taken as a TABLE.
        return "TABLE";
    }

    /**
     * One VIEW per ActiveCampaign list (GET lists), named after the list: the Sys_Data script with
     * the list's id as "other:listId", read from contacts?listid=id. Kept in the session.
     */
    static Map<String, Resource> getListViews(RequestContext context) throws DataException {
        @SuppressWarnings("unchecked")
        Map<String, Resource> views = (Map<String, Resource>) getCached(context.getSession(), "listviews");
        // Views are built once per session; later calls return the cached map even if the lists
        // have changed.
        if (views != null) return views;
        RowCursor lists = new RowCursor(null);
        JsonRowReader reader = new JsonRowReader(lists);
        reader.setRowXPath("/json/lists");
        reader.setRowHandler(RecordCursor::moveNext);
        // Pages of 100, going on only while every page so far was full. With 230 lists it asks
        // offsets 0, 100 and 200; then 300 is not 230, so it stops. A full last page costs one
        // more, empty, request.
        for (int offset = 0; offset == lists.getRows().size(); offset += 100) {
            new HttpTask(CustomFieldHelper.createRequest(context, CustomFieldHelper.getBaseUrl(context) + "lists?limit=100&offset=" + offset), reader).executeGet();
        }
        // LinkedHashMap keeps the order the API returned the lists.
        views = new LinkedHashMap<String, Resource>();
        String script = ActiveCampaignSchemas.forActiveCampaign().getProperty("SYS_DATA.RSD");
        for (Record list : lists.getRows()) {
            Resource view = new Resource(script, "VIEW");
            view.setProperty("title", list.getValue("name"));
            view.setProperty("desc", "The contacts of the list " + list.getValue("name") + ".");
            view.setProperty("other:listId", list.getValue("id"));
            view.setProperty("other:resourceName", "contacts");
            view.setProperty("other:get", "contacts");
            view.setProperty("other:relativexpath", "/json/contacts");
            // Two lists whose names differ only in case share a key, and the later one replaces
            // the earlier.
            views.put(list.getValue("name").toLowerCase(), view);
        }
        setCached(context.getSession(), "listviews", views);
        return views;
    }

    /**
     * The columns of a table as sys_tablecolumns lists them (for Accounts, Contacts, Deals and the
     * list views with their custom fields), each with its script attributes as properties. Kept
     * in the session under "metadata:" + the lower-cased table name.
     */
    public static MetadataCatalog getMetadata(RequestContext context, String table) throws DataException {
        // The key is lower-cased, so "Contacts" and "contacts" share one cached entry.
        String key = "metadata:" + table.toLowerCase();
        MetadataCatalog metadata = (MetadataCatalog) getCached(context.getSession(), key);
        if (metadata != null) return metadata;
        // Fails for an unknown table; the script's own title is used as the table name in the
        // metadata.
        String title = getResource(context, table, true).getTableName();
        Record input = new Record();
        input.set("TableName", title);
        RowCursor cursor = new RowCursor(input);
        OperationCaller.run(context, "sys_tablecolumns", "GET", null, cursor);
        List<Column> columns = new ArrayList<Column>();
        for (Record row : cursor.getRows()) {
            String name = row.getValue("ColumnName");
            int type = toSqlType(row.getValue("SystemDataType"));
            // Example: a VARCHAR with no columnsize gets 2000; other types get 0.
            int size = PropertyUtils.toInt(row.getValue("columnsize"), type == Types.VARCHAR ? 2000 : 0);
            boolean isKey = PropertyUtils.parseBoolean(row.getValue("IsKey"), false);
            // Key columns are marked not nullable; all others nullable.
            Column column = new Column("ActiveCampaign", "ActiveCampaign", title, title, name, name, name, type,
                    JDBCType.valueOf(type).getName(), size, size, 0,
                    isKey ? ResultSetMetaData.columnNoNulls : ResultSetMetaData.columnNullable, false, false, isKey,
                    PropertyUtils.parseBoolean(row.getValue("IsReadOnly"), false), false,
                    PropertyUtils.parseBoolean(row.getValue("required"), false), row.getValue("Description"), null);
            // Every field of the row, including the ones read above, is kept as a column property.
            for (Map.Entry<String, String> p : row.getFields().entrySet()) column.setProperty(p.getKey(), p.getValue());
            columns.add(column);
        }
        metadata = new MetadataCatalog(columns.toArray(new Column[0]));
        setCached(context.getSession(), key, metadata);
        return metadata;
    }

    /** The metadata of a table for an operation, whose cursor holds the "context" parameter. */
    public static MetadataCatalog getMetadata(RecordCursor cursor, String table) throws DataException {
        // The cursor must hold a RequestContext under "context".
        return getMetadata((RequestContext) cursor.getParameter("context"), table);
    }

    private static int toSqlType(String type) {
        // Matched ignoring case; null or any unlisted name, "string" included, maps to VARCHAR.
        switch (type == null ? "" : type.toLowerCase()) {
            case "int": case "integer": return Types.INTEGER;
            case "long": return Types.BIGINT;
            case "double": return Types.DOUBLE;
            case "decimal": return Types.DECIMAL;
            case "datetime": return Types.TIMESTAMP;
            case "date": return Types.DATE;
            case "boolean": case "bit": return Types.BOOLEAN;
            default: return Types.VARCHAR;
        }
    }

    /**
     * Renames the raw keys of a row to the table's column names: the column whose attribute (such
     * as "other:internalname") is the key, else the column of that name ignoring case, else the
     * column whose "other:xPath" points at the key. Keys of no column are dropped.
     */
    public static void mapInternalNames(LinkedHashMap<String, String> fields, MetadataCatalog metadata, String attribute) {
        Map<String, String> names = new HashMap<String, String>();
        Column[] columns = metadata.getColumns();
        // Pass 0 reads other:xPath, pass 1 the name, pass 2 the given attribute. Later puts
        // replace earlier ones, so the attribute wins over the name, which wins over the xPath;
        // going backwards lets the first column win within a pass.
        for (int pass = 0; pass < 3; pass++) {
            for (int i = columns.length - 1; i >= 0; i--) {
                String key = pass == 2 ? columns[i].getProperty(attribute) : pass == 1 ? columns[i].getName()
                        : columns[i].getProperty("other:xPath");
                // Example: "/json/contacts/fieldValues/value" becomes "fieldValues.value", which
                // then matches a key ignoring case.
                if (pass == 0 && key != null) key = key.replaceFirst("^/json/[^/]+/", "").replaceFirst("^/", "").replace('/', '.');
                if (key != null) names.put(key.toLowerCase(), columns[i].getName());
            }
        }
        LinkedHashMap<String, String> renamed = new LinkedHashMap<String, String>();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            String column = names.get(e.getKey().toLowerCase());
            // When several keys map to one column, the first key in the row's order keeps its
            // value.
            if (column != null && !renamed.containsKey(column)) renamed.put(column, e.getValue());
        }
        // Changed in place, so the caller's map ends up with the renamed keys in the row's order.
        fields.clear();
        fields.putAll(renamed);
    }

    /** The keyword that starts a statement of the type, such as INSERT or UPSERT. */
    public static String getStatementKeyword(StatementType type) {
        // The enum constant's own name, so the constants must be spelled as the keywords.
        return type.name();
    }

    /** Whether the statement writes the rows of a temp table: INSERT, UPSERT or UPDATE t (cols) SELECT ... FROM t#TEMP. */
    public static boolean isBulkStatement(SqlStatement statement) {
        SelectStatement source = statement instanceof ModifyStatement ? ((ModifyStatement) statement).getSource() : null;
        // Only a ModifyStatement with a source SELECT can be bulk; anything else gives false.
        return source != null && ParserUtils.isTempTableName(source.getTableName());
    }

    /**
     * Keeps the result rows of a bulk operation in the store's RESULT_TABLE, under the columns and
     * the other fields the rows set (such as Success and ErrorMessage), as text.
     */
    public static void writeResults(Column[] columns, TempTableStore store, Vector<Record> results) {
        // Starts from the given columns so they keep their order; extra fields are appended after
        // them.
        List<Column> all = new ArrayList<Column>(List.of(columns));
        for (Record result : results) {
            for (String field : result.getFields().keySet()) {
                // Each field not yet a column is added once as VARCHAR(2000), in the order first
                // seen in the results.
                if (!new MetadataCatalog(all.toArray(new Column[0])).hasColumn(field)) all.add(new Column(field, Types.VARCHAR, 2000));
            }
        }
        // The table is created with all columns before any row is added.
        store.createTable(TempTableStore.RESULT_TABLE, all.toArray(new Column[0]));
        for (Record result : results) store.addRecord(TempTableStore.RESULT_TABLE, result);
    }

    public static Object getCached(Map<String, Object> store, String key) {
        return store.get(key);
    }

    public static void setCached(Map<String, Object> store, String key, Object value) {
        // Setting null removes the key, so a later getCached gives null and the value is rebuilt.
        if (value == null) store.remove(key);
        else store.put(key, value);
    }

    public static void removeCached(Map<String, Object> store, String key) {
        store.remove(key);
    }

    /**
     * A request through the connection's HTTPS client (kept in the session): SSLServerCert "*"
     * accepts any certificate, else a PEM file path or PEM text is the one trusted; Timeout is in
     * seconds.
     */
    public static HttpRequest createRequest(RequestContext context) throws DataException {
        // Timeout defaults to 60 seconds; 0 or less sets no connect timeout.
        int timeout = PropertyUtils.toInt(context.getProperty("Timeout"), 60);
        // One client per session: Timeout and SSLServerCert shape it only when first built, though
        // each request reads Timeout again.
        HttpClient client = (HttpClient) getCached(context.getSession(), "httpclient");
        if (client == null) {
            HttpClient.Builder builder = HttpClient.newBuilder();
            if (timeout > 0) builder.connectTimeout(Duration.ofSeconds(timeout));
            String cert = context.getProperty("SSLServerCert");
            // An empty SSLServerCert leaves the client on the default trust settings.
            if (!PropertyUtils.isEmpty(cert)) builder.sslContext(trusting(cert.trim()));
            client = builder.build();
            setCached(context.getSession(), "httpclient", client);
        }
        return new HttpRequest(client, timeout, context.getLogger());
    }

    private static SSLContext trusting(String cert) throws DataException {
        try {
            TrustManager[] managers;
            // "*" installs a manager whose checks all return without throwing, so no chain is
            // rejected.
            if (cert.equals("*")) {
                managers = new TrustManager[]{new X509ExtendedTrustManager() {
                    public void checkClientTrusted(X509Certificate[] chain, String authType) { }
                    public void checkServerTrusted(X509Certificate[] chain, String authType) { }
                    public void checkClientTrusted(X509Certificate[] chain, String authType, Socket socket) { }
                    public void checkServerTrusted(X509Certificate[] chain, String authType, Socket socket) { }
                    public void checkClientTrusted(X509Certificate[] chain, String authType, SSLEngine engine) { }
                    public void checkServerTrusted(X509Certificate[] chain, String authType, SSLEngine engine) { }
                    public X509Certificate[] getAcceptedIssuers() { return new X509Certificate[0]; }
                }};
            } else {
                // Text holding "-----BEGIN" is taken as the PEM itself; anything else is read as a
                // file path.
                byte[] pem = cert.contains("-----BEGIN") ? cert.getBytes(StandardCharsets.US_ASCII) : Files.readAllBytes(Path.of(cert));
                KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
                // A KeyStore must be loaded before entries go in; loading with null creates it
                // empty.
                store.load(null, null);
                int i = 0;
                for (Certificate c : CertificateFactory.getInstance("X.509").generateCertificates(new ByteArrayInputStream(pem))) {
                    // Every certificate in the PEM is added, as cert0, cert1 and so on, so each
                    // one in a bundle becomes trusted.
                    store.setCertificateEntry("cert" + i++, c);
                }
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init(store);
                managers = factory.getTrustManagers();
            }
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(null, managers, null);
            return ssl;
        } catch (Exception e) {
            // Any failure to read the file, parse it or set up TLS is reported as one
            // DataException with the cause kept.
            throw new DataException("HTTP", "The SSLServerCert connection property could not be read: " + e.getMessage(), 0, e);
        }
    }
}
