package GallaRa;

/**
 * PRIMARY KEY (cols), UNIQUE (cols) or CHECK (condition): the kind and its columns or condition.
 */
public class ConstraintBody {
    /**
     * The kind is stored exactly as given.
     */
    public final String kind;
    /**
     * This holds the columns for PRIMARY KEY or UNIQUE, and the condition for CHECK.
     */
    public final ItemList items;

    public ConstraintBody(String kind, ItemList items) {
        this.kind = kind;
        this.items = items;
    }
}
