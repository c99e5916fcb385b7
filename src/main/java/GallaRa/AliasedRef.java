package GallaRa;

/**
 * A select item with an alias (expr AS alias, or expr alias); its name is the expression's.
 */
public class AliasedRef extends ColumnRef {
    private final ColumnRef inner;
    private final String alias;

    public AliasedRef(ColumnRef inner, String alias) {
        // Takes the expression's name and owner, so the alias never replaces the name; only
        // getAlias gives it.
        super(inner.getName(), inner.getOwner());
        this.inner = inner;
        this.alias = alias;
    }

    /**
     * Gives the expression the alias was put on.
     */
    @Override
    public ColumnRef wrapped() {
        return inner;
    }

    public String getAlias() {
        return alias;
    }
}
