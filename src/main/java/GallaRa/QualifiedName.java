package GallaRa;

import java.util.ArrayList;
import java.util.List;

/**
 * A name of up to three parts: catalog.schema.name.
 */
public final class QualifiedName {
    private final String catalog;
    private final String schema;
    private final String name;

    private QualifiedName(String catalog, String schema, String name) {
        this.catalog = catalog;
        this.schema = schema;
        this.name = name;
    }

    public static QualifiedName of(String catalog, String schema, String name) {
        return new QualifiedName(catalog, schema, name);
    }

    /** Splits a dotted name; [bracketed] and "quoted" parts may hold dots. */
    public static QualifiedName parse(String text) {
        ArrayList<String> parts = new ArrayList<String>();
        StringBuilder sb = new StringBuilder();
        // The pending closing character, or 0 when outside brackets and quotes.
        char close = 0;
        for (char c : text.toCharArray()) {
            if (close != 0) {
                // Inside a part, dots are kept and the delimiters are dropped. An unclosed part
                // runs to the end of the text. "[a.b].c" gives "a.b" and "c". A doubled quote is
                // not an escape: "a""b" gives ab.
                if (c == close) close = 0; else sb.append(c);
            } else if (c == '[' || c == '"') {
                close = c == '[' ? ']' : '"';
            } else if (c == '.') {
                parts.add(sb.toString());
                sb.setLength(0);
            } else {
                sb.append(c);
            }
        }
        // The last part is added even when it is empty, so "a." gives "a" and "".
        parts.add(sb.toString());
        return of(parts);
    }

    /** The last three parts as catalog, schema and name. */
    static QualifiedName of(List<String> parts) {
        int n = parts.size();
        // Only the last three parts are kept: a.b.c.d gives catalog b, schema c and name d. One
        // part gives a null catalog and schema. The list must not be empty.
        return of(n > 2 ? parts.get(n - 3) : null, n > 1 ? parts.get(n - 2) : null, parts.get(n - 1));
    }

    /**
     * Returns this, since the object never changes.
     */
    public QualifiedName build() {
        return this;
    }

    /**
     * Returns a new name and leaves this one unchanged.
     */
    public QualifiedName withCatalog(String catalog) {
        return of(catalog, schema, name);
    }

    public String getCatalog() {
        return catalog;
    }

    public String getSchema() {
        return schema;
    }

    public String getName() {
        return name;
    }

    /** Names carry no base name here. */
    public String baseName() {
        return null;
    }

    /** The parts that are set, joined by "."; a part that is not a plain word is bracketed. */
    public String getFullName() {
        return SqlBuilder.join(this, false);
    }
}
