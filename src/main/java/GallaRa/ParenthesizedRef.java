/*
 * Marks a value written in parentheses, copying its name and owner and returning it from wrapped.
 */
package GallaRa;

/**
 * An expression in parentheses.
 */
public class ParenthesizedRef extends ColumnRef {
    private final ColumnRef inner;

    public ParenthesizedRef(ColumnRef inner) {
        super(inner.getName(), inner.getOwner());
        this.inner = inner;
    }

    @Override
    public ColumnRef wrapped() {
        return inner;
    }
}
