package GallaRa;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Reads the rows of a JSON response into the cursor's current row: each element of the array at
 * the row path ("/json/contacts"), or the object there, is one row keyed by its JSON keys, nested
 * objects joined by '.' ("links.account") and arrays kept as their JSON text. The extra paths add
 * one value of the response to every row under an alias. The row handler gets each row.
 */
public class JsonRowReader {
    private final RecordCursor cursor;
    private String rowXPath;
    private Hashtable<String, String> extraPaths = new Hashtable<String, String>();
    private Pageable rowHandler;

    public JsonRowReader(RecordCursor cursor) {
        this.cursor = cursor;
    }

    public void setRowXPath(String rowXPath) {
        this.rowXPath = rowXPath;
    }

    /** Absolute path of a value -> the name it is given in every row. */
    public void setExtraPaths(Hashtable<String, String> extraPaths) {
        this.extraPaths = extraPaths;
    }

    public void setRowHandler(Pageable rowHandler) {
        this.rowHandler = rowHandler;
    }

    public void read(String body) throws DataException {
        Object json = parse(body);
        // rowXPath must be set before read is called.
        for (Object node : select(json, rowXPath)) {
            // A single object at the row path is read as a one-row array.
            JSONArray items = node instanceof JSONArray ? (JSONArray) node : new JSONArray().put(node);
            for (Object item : items) {
                Record row = cursor.getCurrentRow();
                // The same Record is cleared and reused for every row, so a handler must copy any
                // values it keeps.
                row.getFields().clear();
                // An array item that is not an object yields a row holding only the extra values.
                if (item instanceof JSONObject) flatten(row, "", (JSONObject) item);
                for (Map.Entry<String, String> e : extraPaths.entrySet()) {
                    // Extra paths are evaluated on the whole document; the first match wins, and
                    // no match gives null.
                    List<Object> values = select(json, e.getKey());
                    // An alias equal to a flattened key overwrites that field.
                    row.set(e.getValue(), values.isEmpty() ? null : text(values.get(0)));
                }
                // Without a handler, each row is overwritten by the next.
                if (rowHandler != null) rowHandler.onRow(cursor);
            }
        }
    }

    static Object parse(String body) throws DataException {
        try {
            // nextValue reads only the first JSON value, so trailing text is not checked.
            return new JSONTokener(body).nextValue();
        } catch (JSONException e) {
            throw new DataException("HTTP", "The response is not valid JSON: " + e.getMessage());
        }
    }

    /** The values at a path such as "/json/meta/total": "json" is the document, "*" each array element. */
    static List<Object> select(Object json, String path) {
        List<Object> nodes = new ArrayList<Object>();
        nodes.add(json);
        for (String seg : path.replaceFirst("^/?json/?", "").split("/")) {
            // Empty segments are skipped, so "/json" and doubled slashes keep the current nodes.
            if (seg.isEmpty()) continue;
            List<Object> next = new ArrayList<Object>();
            for (Object node : nodes) {
                // "*" applied to a non-array, or a missing key, drops that node from the result.
                if (seg.equals("*") && node instanceof JSONArray) {
                    for (Object item : (JSONArray) node) next.add(item);
                } else if (node instanceof JSONObject && ((JSONObject) node).has(seg)) {
                    next.add(((JSONObject) node).get(seg));
                }
            }
            nodes = next;
        }
        return nodes;
    }

    private static void flatten(Record row, String prefix, JSONObject object) {
        for (String key : object.keySet()) {
            Object value = object.get(key);
            // {"links":{"account":"7"}} sets links.account to "7"; arrays fall to toString and
            // stay JSON text.
            if (value instanceof JSONObject) flatten(row, prefix + key + ".", (JSONObject) value);
            else row.set(prefix + key, text(value));
        }
    }

    static String text(Object value) {
        // JSON null becomes Java null rather than the text "null".
        return value == null || value == JSONObject.NULL ? null : value.toString();
    }
}
