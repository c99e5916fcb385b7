package GallaRa;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.time.DateTimeException;
import java.time.format.DateTimeFormatter;

/**
 * Reads and writes the text of date, time and number values: dates and times in its patterns
 * (FormatSettings), numbers as plain digits. A lenient formatter also reads the ISO forms.
 */
public class TypeFormatter {
    private final FormatSettings patterns = new FormatSettings();
    private boolean lenient;

    /**
     * The copy has its own FormatSettings, so later setters on one do not reach the other.
     */
    public TypeFormatter copy() {
        TypeFormatter copy = new TypeFormatter();
        copy.lenient = lenient;
        copy.setDateTimePattern(patterns.dateTimePattern);
        copy.setDatePattern(patterns.datePattern);
        copy.setTimePattern(patterns.timePattern);
        return copy;
    }

    public void setLenient(boolean lenient) { this.lenient = lenient; }
    public void setDateTimePattern(String pattern) { patterns.dateTimePattern = pattern; }
    public void setDatePattern(String pattern) { patterns.datePattern = pattern; }
    public void setTimePattern(String pattern) { patterns.timePattern = pattern; }

    /** The text as a value of the SQL type, written again in the pattern of that type. */
    public String normalize(String text, int sqlType) throws DataException {
        if (sqlType != Types.DATE && sqlType != Types.TIME && sqlType != Types.TIMESTAMP) {
            // Every type but DATE, TIME and TIMESTAMP is read as a decimal and written plain:
            // "1e3" becomes "1000".
            return ((BigDecimal) ConverterFactory.DEFAULT_CONVERTER.convertParameter(text, Types.DECIMAL, null)).toPlainString();
        }
        String pattern = sqlType == Types.DATE ? patterns.datePattern : sqlType == Types.TIME ? patterns.timePattern : patterns.dateTimePattern;
        DateTimeFormatter format = DateTimeFormatter.ofPattern(pattern);
        try {
            // Parse then format rewrites the value in the same pattern; text that does not fit
            // throws DateTimeException.
            return format.format(format.parse(text));
        } catch (DateTimeException e) {
            // A strict formatter stops at a mismatch, with no fallback.
            if (!lenient) throw new DataException("Convert", "The value '" + text + "' does not match the pattern " + pattern + ".");
            // A lenient one reads the ISO forms through the converter, then writes the value in
            // the pattern.
            Object value = ConverterFactory.DEFAULT_CONVERTER.convertParameter(text, sqlType, null);
            // The branch follows the type returned: Timestamp, then Date, else Time.
            return format.format(value instanceof Timestamp ? ((Timestamp) value).toLocalDateTime()
                    : value instanceof Date ? ((Date) value).toLocalDate() : ((Time) value).toLocalTime());
        }
    }
}
