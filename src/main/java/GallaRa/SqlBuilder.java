/*
 * Turns column and table names into SQL text through one shared instance, bracketing name parts
 * and doubling any closing bracket inside them.
 */
package GallaRa;

/**
 * Writes names back into SQL text, each part [bracketed].
 */
public final class SqlBuilder {
    private static final SqlBuilder INSTANCE = new SqlBuilder();

    public static SqlBuilder getInstance() {
        return INSTANCE;
    }

    static String quote(String name) {
        // Doubling "]" keeps the name inside one bracket pair: a]b becomes [a]]b].
        return "[" + name.replace("]", "]]") + "]";
    }

    /** "[a], [b]" for the names of the items; "" for none. */
    public String formatColumns(ItemList<? extends ColumnRef> columns) {
        StringBuilder sb = new StringBuilder();
        for (ColumnRef column : columns) {
            sb.append(sb.length() > 0 ? ", " : "").append(quote(column.getName()));
        }
        return sb.toString();
    }

    public String formatTable(QualifiedName table) {
        return join(table, true);
    }

    static String join(QualifiedName table, boolean quoteAll) {
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{table.getCatalog(), table.getSchema(), table.getName()}) {
            // Null parts are skipped, so a name without a catalog starts with its schema.
            if (part == null) continue;
            sb.append(sb.length() > 0 ? "." : "");
            // Without quoteAll, a part is bracketed only when it is not a plain identifier:
            // Contacts stays bare, my table becomes [my table].
            sb.append(quoteAll || !part.matches("[A-Za-z_#][A-Za-z0-9_#$]*") ? quote(part) : part);
        }
        return sb.toString();
    }
}
