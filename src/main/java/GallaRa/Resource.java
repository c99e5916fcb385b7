package GallaRa;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * One table script: the attributes of its info block, its columns (attr) and inputs, and the steps
 * of each method block (GET, POST, MERGE, DELETE; "" for the script's body). Attribute values may
 * hold raw '<' and '>', so the script is read tag by tag with a small scanner, not as XML.
 */
public class Resource {
    private final Hashtable<String, String> info = new Hashtable<String, String>();
    private final List<Hashtable<String, String>> columns = new ArrayList<Hashtable<String, String>>();
    private final List<Hashtable<String, String>> inputs = new ArrayList<Hashtable<String, String>>();
    // Each step is {"set", attr, value} or {"op", name}.
    private final Hashtable<String, List<String[]>> blocks = new Hashtable<String, List<String[]>>();
    private final String type;

    public Resource(String script, String type) {
        this.type = type;
        String block = "";
        int n = script.length();
        // Each round resumes at i, which the loop body moves just past the current tag's '>'.
        for (int i = script.indexOf('<'); i >= 0; i = script.indexOf('<', i)) {
            int j = i + 1;
            while (j < n && " \t\r\n/>".indexOf(script.charAt(j)) < 0 || j == i + 1) j++;
            String tag = script.substring(i + 1, j);
            Hashtable<String, String> attrs = new Hashtable<String, String>();
            while (true) {
                while (j < n && Character.isWhitespace(script.charAt(j))) j++;
                // The attributes end at '>', at a '/' closing an empty tag, or at the end of the
                // text.
                if (j >= n || script.charAt(j) == '>' || script.charAt(j) == '/') break;
                // A value runs from the first '"' after '=' to the next '"'. It may hold '<' and
                // '>' but never '"'.
                int eq = script.indexOf('=', j), open = script.indexOf('"', eq), close = script.indexOf('"', open + 1);
                attrs.put(script.substring(j, eq).trim(), script.substring(open + 1, close));
                j = close + 1;
            }
            i = script.indexOf('>', j) + 1;
            // A tag with no '>' ends the scan: indexOf gives -1, so i becomes 0.
            if (i == 0) break;
            // Any prefix is dropped, so "a:set" and "set" are handled alike.
            String name = tag.substring(tag.lastIndexOf(':') + 1);
            if (tag.startsWith("/")) {
                // Any closing script tag returns to the body block "", so the steps after it
                // belong to the body.
                if (name.equals("script")) block = "";
            } else if (name.equals("info")) {
                for (String key : attrs.keySet()) info.put(key.toLowerCase(), attrs.get(key));
            } else if (name.equals("attr")) {
                columns.add(attrs);
            } else if (name.equals("input")) {
                inputs.add(attrs);
            } else if (name.equals("script") && attrs.containsKey("method")) {
                block = attrs.get("method").toUpperCase();
            } else if (name.equals("set")) {
                addStep(block, new String[]{"set", attrs.get("attr"), attrs.get("value")});
            } else if ((name.equals("call") || name.equals("push")) && attrs.containsKey("op")) {
                addStep(block, new String[]{"op", attrs.get("op")});
            }
        }
    }

    /** An attribute of the info block (such as "other:relativexpath"), by name ignoring case, or null. */
    public String getProperty(String name) {
        return info.get(name.toLowerCase());
    }

    void setProperty(String name, String value) {
        info.put(name.toLowerCase(), value);
    }

    /** "TABLE" or "VIEW". */
    public String type() {
        return type;
    }

    public String getTableName() {
        return getProperty("title");
    }

    /** The attributes of each attr element, as written. */
    public List<Hashtable<String, String>> getColumns() {
        return columns;
    }

    public List<Hashtable<String, String>> getInputs() {
        return inputs;
    }

    /** The steps of the method's block, else those of the body outside any method block. */
    public List<String[]> getSteps(String method) {
        List<String[]> steps = blocks.get(method.toUpperCase());
        return steps != null ? steps : blocks.containsKey("") ? blocks.get("") : new ArrayList<String[]>();
    }

    private void addStep(String block, String[] step) {
        if (!blocks.containsKey(block)) blocks.put(block, new ArrayList<String[]>());
        blocks.get(block).add(step);
    }
}
