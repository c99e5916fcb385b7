package GallaRa;

/**
 * A column name, optionally qualified (t.col).
 */
public class Identifier extends ColumnRef {
    /**
     * An unqualified column, the same as passing a null owner.
     */
    public Identifier(String name) {
        this(name, null);
    }

    public Identifier(String name, QualifiedName owner) {
        super(name, owner);
    }
}
