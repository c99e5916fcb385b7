// Stand-in for the ActiveCampaign API v3, for tests and local runs only: an HTTPS server on localhost
// (self-signed certificate made at start with the JDK's keytool) that checks the Api-Token header and
// serves the requests the driver sends from an in-memory store filled from seed.json beside this file.
package acstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import org.json.JSONArray;
import org.json.JSONObject;

public class ActiveCampaignApiStub implements HttpHandler {
    private static final String PASSWORD = "changeit";
    private final String apiKey;
    private final JSONObject seed;
    private final Map<String, List<JSONObject>> store = new LinkedHashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Long> lastIds = new LinkedHashMap<>();
    private HttpsServer server;
    private int status;

    /** An API error: HTTP status and the title of its error body. */
    private static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String title) {
            super(title);
            this.status = status;
        }
    }

    private ActiveCampaignApiStub(String apiKey, JSONObject seed) {
        this.apiKey = apiKey;
        this.seed = seed;
        JSONObject resources = seed.getJSONObject("resources");
        for (String name : resources.keySet()) {
            resources.getJSONObject(name).getJSONArray("rows").forEach(row -> rows(name).add((JSONObject) row));
        }
    }

    public static ActiveCampaignApiStub start(int port, String apiKey) throws Exception {
        Path file = Path.of("stubs/acstub/seed.json");
        if (!Files.exists(file)) {
            // Run from another folder: the test classes lie in <project>/target/test-classes.
            Path classes = Path.of(ActiveCampaignApiStub.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            file = classes.resolve("../../stubs/acstub/seed.json");
        }
        // Each answer goes out at once, not after a delayed ACK (about 40 ms a request).
        System.setProperty("sun.net.httpserver.nodelay", "true");
        ActiveCampaignApiStub stub = new ActiveCampaignApiStub(apiKey, new JSONObject(Files.readString(file)));
        stub.server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // The server presents a self-signed certificate for localhost that is made anew at each
        // start, so clients must accept any server certificate; the real ActiveCampaign API is
        // reached over HTTPS on the account's own host with a certificate from a public authority.
        stub.server.setHttpsConfigurator(new HttpsConfigurator(selfSignedContext()));
        stub.server.createContext("/", stub);
        stub.server.start();
        return stub;
    }

    private static SSLContext selfSignedContext() throws Exception {
        Path dir = Files.createTempDirectory("acstub");
        Path keystore = dir.resolve("stub.p12");
        String keytool = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "30", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1", "-storetype", "PKCS12",
                "-keystore", keystore.toString(), "-storepass", PASSWORD, "-keypass", PASSWORD).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) {
            throw new IllegalStateException("keytool failed: " + output);
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keystore)) {
            keys.load(in, PASSWORD.toCharArray());
        }
        Files.delete(keystore);
        Files.delete(dir);
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(factory.getKeyManagers(), null, null);
        return context;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The live log of requests, each as "METHOD /api/3/path?query" with the query decoded. */
    public List<String> requests() {
        return log;
    }

    /** The live rows of a resource in the store (an empty list is made for a new resource name). */
    public synchronized List<JSONObject> rows(String resource) {
        return store.computeIfAbsent(resource, name -> new ArrayList<>());
    }

    @Override
    public synchronized void handle(HttpExchange exchange) {
        URI uri = exchange.getRequestURI();
        String method = exchange.getRequestMethod();
        String path = uri.getPath();
        log.add(method + " " + path + (uri.getQuery() == null ? "" : "?" + uri.getQuery()));
        JSONObject answer;
        try {
            status = 200;
            if (!path.startsWith("/api/3/")) {
                throw new Fail(404, "No such path: " + path);
            }
            if (!apiKey.equals(exchange.getRequestHeaders().getFirst("Api-Token"))) {
                status = 401;
                answer = new JSONObject().put("message", "Authentication failed: a valid Api-Token header is required");
            } else {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                answer = route(method, path.substring(7).split("/"), query(uri.getRawQuery()), body);
            }
        } catch (Fail fail) {
            status = fail.status;
            answer = error(fail.getMessage());
        } catch (Exception e) {
            status = 400;
            answer = error("Bad request: " + e.getMessage());
        }
        try (OutputStream out = exchange.getResponseBody()) {
            byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            out.write(bytes);
        } catch (Exception e) {
            exchange.close();
        }
    }

    private static JSONObject error(String title) {
        return new JSONObject().put("errors", new JSONArray().put(new JSONObject().put("title", title)));
    }

    private static List<String[]> query(String raw) {
        List<String[]> pairs = new ArrayList<>();
        for (String part : raw == null ? new String[0] : raw.split("&")) {
            int eq = part.indexOf('=');
            String name = eq < 0 ? part : part.substring(0, eq);
            String value = eq < 0 ? "" : part.substring(eq + 1);
            if (!name.isEmpty()) {
                pairs.add(new String[] {URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8)});
            }
        }
        return pairs;
    }

    private JSONObject route(String method, String[] seg, List<String[]> query, String body) {
        if (seg.length == 2 && seg[0].equals("import") && seg[1].equals("bulk_import") && method.equals("POST")) {
            return bulkImport(new JSONObject(body));
        }
        List<JSONObject> rows = store.get(seg[0]);
        if (rows == null) {
            throw new Fail(404, "No such resource: " + seg[0]);
        }
        String one = singular(seg[0]);
        if (seg.length == 1 && method.equals("GET")) {
            return list(seg[0], rows, query);
        }
        if (seg.length == 1 && method.equals("POST")) {
            status = 201;
            return wrap(seg[0], create(seg[0], unwrap(one, body)));
        }
        if (seg.length == 2) {
            JSONObject row = find(seg[0], "id", seg[1]);
            if (method.equals("GET")) {
                return wrap(seg[0], row);
            }
            if (method.equals("PUT")) {
                return wrap(seg[0], update(seg[0], row, unwrap(one, body)));
            }
            if (method.equals("DELETE")) {
                rows.remove(row);
                return new JSONObject();
            }
        }
        if (seg.length == 3 && method.equals("GET")) {
            List<JSONObject> children = store.get(seg[2]);
            if (children == null) {
                // <resource>/<field>/<value>, e.g. users/email/{email}
                return wrap(seg[0], find(seg[0], seg[1], seg[2]));
            }
            find(seg[0], "id", seg[1]);
            List<String[]> childQuery = new ArrayList<>(query);
            childQuery.add(new String[] {one, seg[1]});
            return list(seg[2], children, childQuery);
        }
        throw new Fail(405, method + " is not served on " + String.join("/", seg));
    }

    private String singular(String resource) {
        JSONObject config = seed.getJSONObject("resources").optJSONObject(resource);
        return config != null ? config.getString("singular") : resource.replaceAll("s$", "");
    }

    private JSONObject unwrap(String one, String body) {
        JSONObject object = new JSONObject(body).optJSONObject(one);
        if (object == null) {
            throw new Fail(422, "The body must hold the object under \"" + one + "\"");
        }
        return object;
    }

    private JSONObject lookup(String resource, String field, String value) {
        return rows(resource).stream().filter(row -> text(row, field).equalsIgnoreCase(value)).findFirst().orElse(null);
    }

    private JSONObject find(String resource, String field, String value) {
        JSONObject row = lookup(resource, field, value);
        if (row == null) {
            throw new Fail(404, "No Result found for " + singular(resource) + " with " + field + " " + value);
        }
        return row;
    }

    private static String text(JSONObject row, String field) {
        Object value = row.opt(field);
        return value == null || value == JSONObject.NULL ? "" : value.toString();
    }

    /** A copy of the row with its links (seed "links" names) as URLs of this server. */
    private JSONObject render(String resource, JSONObject row) {
        JSONObject copy = new JSONObject(row, JSONObject.getNames(row));
        JSONArray names = seed.getJSONObject("resources").optJSONObject(resource, new JSONObject()).optJSONArray("links");
        if (names != null && !copy.has("links")) {
            JSONObject links = new JSONObject();
            for (int i = 0; i < names.length(); i++) {
                links.put(names.getString(i), "https://localhost:" + getPort() + "/api/3/" + resource + "/" + text(row, "id") + "/" + names.getString(i));
            }
            copy.put("links", links);
        }
        return copy;
    }

    private JSONObject wrap(String resource, JSONObject row) {
        return new JSONObject().put(singular(resource), render(resource, row));
    }

    private JSONObject list(String resource, List<JSONObject> rows, List<String[]> query) {
        List<Predicate<JSONObject>> tests = new ArrayList<>();
        Set<String> ids = new HashSet<>();
        Comparator<JSONObject> order = null;
        // A list with no limit parameter returns up to 100 rows here, while ActiveCampaign returns
        // 20 by default; both cap a given limit at 100.
        int limit = 100;
        int offset = 0;
        JSONObject filterKeys = seed.getJSONObject("filterKeys");
        JSONObject dateKeys = seed.getJSONObject("dateKeys");
        for (String[] pair : query) {
            String name = pair[0];
            String value = pair[1];
            boolean filter = name.startsWith("filters[") && name.endsWith("]");
            String field = filter ? name.substring(8, name.length() - 1) : name;
            int cut = field.lastIndexOf('_');
            String range = cut < 0 ? "" : field.substring(cut + 1);
            if (name.equals("limit")) {
                limit = Math.min(Integer.parseInt(value), 100);
            } else if (name.equals("offset")) {
                offset = Integer.parseInt(value);
            } else if (name.startsWith("orders[")) {
                String key = name.substring(7, name.length() - 1);
                Comparator<JSONObject> by = Comparator.comparing(row -> sortKey(text(row, key)));
                order = value.equalsIgnoreCase("DESC") ? by.reversed() : by;
            } else if (name.equals("id_greater")) {
                tests.add(row -> Long.parseLong(text(row, "id")) > Long.parseLong(value));
            } else if (name.equals("ids[]") || name.equals("ids")) {
                Collections.addAll(ids, value.split(","));
            } else if (name.equals("search")) {
                tests.add(row -> row.keySet().stream().anyMatch(key -> text(row, key).toLowerCase().contains(value.toLowerCase())));
            } else if (name.equals("listid")) {
                Set<String> members = new HashSet<>();
                rows("contactLists").stream().filter(link -> text(link, "list").equals(value)).forEach(link -> members.add(text(link, "contact")));
                tests.add(row -> members.contains(text(row, "id")));
            } else if (name.equals("exclude")) {
                tests.add(row -> !text(row, "datatype").equalsIgnoreCase(value));
            } else if (filter && (range.equals("before") || range.equals("after")) && dateKeys.has(field.substring(0, cut))) {
                String key = dateKeys.getString(field.substring(0, cut));
                String bound = dateText(value);
                boolean before = range.equals("before");
                tests.add(row -> !text(row, key).isEmpty() && (before ? dateText(text(row, key)).compareTo(bound) <= 0
                        : dateText(text(row, key)).compareTo(bound) >= 0));
            } else {
                tests.add(row -> text(row, row.has(field) ? field : filterKeys.optString(field, field)).equalsIgnoreCase(value));
            }
        }
        if (!ids.isEmpty()) {
            tests.add(row -> ids.contains(text(row, "id")));
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject row : rows) {
            if (tests.stream().allMatch(test -> test.test(row))) {
                found.add(row);
            }
        }
        if (order != null) {
            found.sort(order);
        }
        JSONArray page = new JSONArray();
        for (int i = offset; i < Math.min(found.size(), offset + limit); i++) {
            page.put(render(resource, found.get(i)));
        }
        return new JSONObject().put(resource, page).put("meta", new JSONObject().put("total", String.valueOf(found.size())));
    }

    /** Numbers sort by value, other text after them by its letters. */
    private static String sortKey(String text) {
        return text.matches("\\d{1,18}") ? String.format("%019d", Long.parseLong(text)) : "~" + text;
    }

    /** Date-time text reduced to "yyyy-MM-dd HH:mm:ss" (or its date part) so that it compares as text. */
    private static String dateText(String text) {
        String value = text.trim().replace('T', ' ');
        return value.substring(0, Math.min(19, value.length()));
    }

    private void stamp(String resource, JSONObject row, boolean created) {
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
        JSONObject like = rows(resource).isEmpty() ? row : rows(resource).get(0);
        JSONObject kinds = seed.getJSONObject("timestamps");
        for (String key : kinds.keySet()) {
            boolean forCreate = kinds.getString(key).equals("created");
            if ((created || !forCreate) && (like.has(key) || key.equals("udate") || created && key.equals("cdate"))) {
                row.put(key, now);
            }
        }
    }

    private JSONObject create(String resource, JSONObject row) {
        JSONArray required = seed.getJSONObject("resources").optJSONObject(resource, new JSONObject()).optJSONArray("required");
        for (int i = 0; required != null && i < required.length(); i++) {
            if (text(row, required.getString(i)).isBlank()) {
                throw new Fail(422, "The " + singular(resource) + " field \"" + required.getString(i) + "\" is required");
            }
        }
        // Ids are never given twice, not even after a DELETE.
        long max = lastIds.getOrDefault(resource, 0L);
        for (JSONObject existing : rows(resource)) {
            max = Math.max(max, Long.parseLong(text(existing, "id")));
        }
        lastIds.put(resource, max + 1);
        row.put("id", String.valueOf(max + 1));
        stamp(resource, row, true);
        rows(resource).add(row);
        keepFields(resource, row);
        return row;
    }

    /**
     * Custom field values given with a contact (fieldValues: [{field, value}]) or a deal or account
     * (fields: [{customFieldId, fieldValue}]) are kept as the API keeps them: as rows of their value resource.
     */
    private void keepFields(String resource, JSONObject row) {
        String[] keys = resource.equals("contacts") ? new String[] {"fieldValues", "fieldValues", "contact", "field", "value"}
                : resource.equals("deals") || resource.equals("accounts") ? new String[] {"fields", singular(resource) + "CustomFieldData",
                singular(resource) + "Id", "customFieldId", "fieldValue"} : null;
        JSONArray fields = keys == null ? null : (JSONArray) row.remove(keys[0]);
        for (int i = 0; fields != null && i < fields.length(); i++) {
            JSONObject field = fields.getJSONObject(i);
            link(keys[1], keys[2], text(row, "id"), keys[3], text(field, keys[3])).put(keys[4], field.opt(keys[4]));
        }
    }

    private JSONObject update(String resource, JSONObject row, JSONObject changes) {
        changes.remove("id");
        changes.keySet().forEach(key -> row.put(key, changes.get(key)));
        stamp(resource, row, false);
        keepFields(resource, row);
        return row;
    }

    /** The row of a resource whose two fields hold the given values, made when there is none. */
    private JSONObject link(String resource, String field, String value, String otherField, String otherValue) {
        for (JSONObject row : rows(resource)) {
            if (text(row, field).equals(value) && text(row, otherField).equals(otherValue)) {
                stamp(resource, row, false);
                return row;
            }
        }
        return create(resource, new JSONObject().put(field, value).put(otherField, otherValue));
    }

    /**
     * The contacts, field values and list links are written to the store before the answer goes
     * out, so they can be read back at once; ActiveCampaign only queues a bulk import and applies
     * it later. The batchId is random and is not kept for any later request.
     */
    private JSONObject bulkImport(JSONObject body) {
        JSONArray contacts = body.optJSONArray("contacts");
        if (contacts == null || contacts.isEmpty()) {
            throw new Fail(400, "The import needs at least one contact in \"contacts\"");
        }
        for (int i = 0; i < contacts.length(); i++) {
            if (text(contacts.getJSONObject(i), "email").isBlank()) {
                throw new Fail(400, "contacts[" + i + "]: the field \"email\" is required");
            }
        }
        JSONObject bulkKeys = seed.getJSONObject("bulkKeys");
        for (int i = 0; i < contacts.length(); i++) {
            JSONObject given = contacts.getJSONObject(i);
            JSONObject attributes = new JSONObject();
            for (String key : given.keySet()) {
                if (!(given.get(key) instanceof JSONArray)) {
                    attributes.put(bulkKeys.optString(key, key), given.get(key));
                }
            }
            JSONObject contact = lookup("contacts", "email", text(given, "email"));
            contact = contact == null ? create("contacts", attributes) : update("contacts", contact, attributes);
            String id = text(contact, "id");
            JSONArray fields = given.optJSONArray("fields", new JSONArray());
            for (int f = 0; f < fields.length(); f++) {
                link("fieldValues", "contact", id, "field", text(fields.getJSONObject(f), "id")).put("value", fields.getJSONObject(f).opt("value"));
            }
            for (String list : new String[] {"subscribe", "unsubscribe"}) {
                JSONArray lists = given.optJSONArray(list, new JSONArray());
                for (int l = 0; l < lists.length(); l++) {
                    link("contactLists", "contact", id, "list", text(lists.getJSONObject(l), "listid")).put("status", list.equals("subscribe") ? "1" : "2");
                }
            }
        }
        return new JSONObject().put("success", 1).put("queued_contacts", contacts.length()).put("batchId", UUID.randomUUID().toString());
    }

    public static void main(String[] args) throws Exception {
        String apiKey = args.length > 1 ? args[1] : "test";
        ActiveCampaignApiStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8443, apiKey);
        System.out.println("ActiveCampaign API stand-in at https://localhost:" + stub.getPort() + "/api/3/ (Api-Token: " + apiKey
                + "); driver URL: jdbc:activecampaign:URL=https://localhost:" + stub.getPort() + ";APIKey=" + apiKey + ";SSLServerCert=*");
        Thread.currentThread().join();
    }
}
