package GallaRa;

import java.text.Format;
import java.util.Locale;

/**
 * A constant: a string, a number (kept as its text), TRUE / FALSE or NULL.
 */
public class Literal extends ColumnRef {
    private final ItemType type;
    private final Object value;

    public Literal(ItemType type, Object value) {
        this(null, type, value);
    }

    protected Literal(String name, ItemType type, Object value) {
        super(name, null);
        this.type = type;
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    /** The value as text, through the given format when there is one; NULL gives null. */
    public String format(Format format, Locale locale) {
        return value == null ? null : format != null ? format.format(value) : value.toString();
    }

    @Override
    public ItemType getType() {
        return type;
    }

    @Override
    public Literal getExpression() {
        return this;
    }
}
