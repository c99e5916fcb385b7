package GallaRa;

import java.util.Hashtable;

/**
 * Reads the driver's configuration: the connection string and, for the engine, the table scripts.
 */
public class ConfigParser {

    /**
     * Parses "Name=Value;Name2='Value;2'" into a table of names and values. A value may be quoted
     * with ' or " to hold ';' or '='; a doubled quote inside stands for one.
     */
    public static Hashtable parse(String text) throws Exception {
        Hashtable<String, String> result = new Hashtable<String, String>();
        int i = 0, n = text == null ? 0 : text.length();
        while (i < n) {
            int eq = text.indexOf('=', i), semi = text.indexOf(';', i);
            if (semi < 0) semi = n;
            if (eq < 0 || eq > semi) {
                String name = text.substring(i, semi).trim();
                if (!name.isEmpty()) result.put(name, "");
                i = semi + 1;
                continue;
            }
            String name = text.substring(i, eq).trim();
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
                semi = text.indexOf(';', j);
                if (semi < 0) semi = n;
            } else {
                value.append(text, j, semi);
            }
            if (!name.isEmpty()) result.put(name, value.toString());
            i = semi + 1;
        }
        return result;
    }
}
