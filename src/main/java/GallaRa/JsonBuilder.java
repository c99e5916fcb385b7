package GallaRa;

import java.math.BigDecimal;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds a JSON document from values set at paths such as "/json/contacts[0]/fields[1]/id":
 * "json" is the document, name[i] the i-th object of the array name; missing objects and array
 * elements are made on the way.
 */
public class JsonBuilder {
    private JSONObject root = new JSONObject();

    public void set(String path, String value, JsonValueType type) {
        // Drops the leading "json" step, so "/json/a/b" and "a/b" set the same value.
        String[] segments = path.replaceFirst("^/?json/?", "").split("/");
        JSONObject node = root;
        for (int i = 0; i < segments.length - 1; i++) {
            String name = segments[i].replaceFirst("\\[.*", "");
            if (name.length() == segments[i].length()) {
                // An existing value of another type at this key is replaced by an empty object.
                if (!(node.opt(name) instanceof JSONObject)) node.put(name, new JSONObject());
                node = node.getJSONObject(name);
                continue;
            }
            if (!(node.opt(name) instanceof JSONArray)) node.put(name, new JSONArray());
            JSONArray array = node.getJSONArray(name);
            // The index is the text between '[' and the last character: "fields[1]" gives 1.
            int index = Integer.parseInt(segments[i].substring(name.length() + 1, segments[i].length() - 1));
            while (array.length() <= index) array.put(new JSONObject());
            node = array.getJSONObject(index);
        }
        // The last segment is a plain key. A NUMBER must be numeric text, or BigDecimal throws.
        node.put(segments[segments.length - 1], value == null ? JSONObject.NULL : type == JsonValueType.NUMBER ? new BigDecimal(value) : value);
    }

    public void clear() {
        root = new JSONObject();
    }

    @Override
    public String toString() {
        return root.toString();
    }
}
