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

    /**
     * A plain constant passes a null name.
     */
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
        // The format gets the raw value, so it must accept that value's type.
        return value == null ? null : format != null ? format.format(value) : value.toString();
    }

    /**
     * A parameter value as the text of a literal: dates and times in the patterns of the settings,
     * others as their text (through the format when there is one); null stays null.
     */
    public static String convert(Object value, Format format, FormatSettings settings, Locale locale) {
        // A java.util.Date that is none of these SQL types is not matched here and goes through
        // the format or toString.
        String pattern = value instanceof java.sql.Timestamp ? settings.dateTimePattern : value instanceof java.sql.Date ? settings.datePattern
                : value instanceof java.sql.Time ? settings.timePattern : null;
        // A new formatter is made on each call, so no SimpleDateFormat is shared between threads.
        if (pattern != null) return new java.text.SimpleDateFormat(pattern, locale).format(value);
        // Any other value becomes its text: the Integer 5 without a format gives "5".
        return new Literal(ItemType.STRING, value).format(format, locale);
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
