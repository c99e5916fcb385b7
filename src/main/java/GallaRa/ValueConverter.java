package GallaRa;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;

/**
 * Converts a value to the Java type of an SQL type (java.sql.Types). The API gives text: numbers
 * as digits, dates as ISO text with or without a time and an offset.
 */
public class ValueConverter {
    /**
     * For columns other than dates, a FLOAT column goes through floats, all others through
     * numbers.
     */
    private TypeFormatter dates, numbers, floats;
    private int sqlType, scale;

    public ValueConverter() {
    }

    /** A converter of the literals given for a column of the SQL type and scale, through the formatters. */
    public ValueConverter(TypeFormatter dates, TypeFormatter numbers, TypeFormatter floats, int sqlType, int scale) {
        this.dates = dates;
        this.numbers = numbers;
        this.floats = floats;
        this.sqlType = sqlType;
        this.scale = scale;
    }

    /** A number literal: plain digits, at the column's scale when it has one; a date or time column keeps it as it is. */
    public String fromNumberLiteral(String text) throws DataException {
        if (sqlType == Types.DATE || sqlType == Types.TIME || sqlType == Types.TIMESTAMP) return text;
        String plain = (sqlType == Types.FLOAT ? floats : numbers).normalize(text, sqlType);
        // Rounds half up to the scale: 2.345 at scale 2 gives 2.35. A scale of 0 or less keeps the
        // normalized digits.
        return scale > 0 ? new BigDecimal(plain).setScale(scale, java.math.RoundingMode.HALF_UP).toPlainString() : plain;
    }

    /** A string literal, read as a value of the column's type. */
    public String fromStringLiteral(String text) throws DataException {
        // Any other column takes a quoted literal down the number path, so '12' reads as 12 and
        // non-numeric text fails.
        return sqlType == Types.DATE || sqlType == Types.TIME || sqlType == Types.TIMESTAMP ? dates.normalize(text, sqlType) : fromNumberLiteral(text);
    }

    public Object convert(Object value) {
        return value;
    }

    public Object convertParameter(Object value, int sqlType, Object typeInfo) throws DataException {
        // Null stays null for every type.
        if (value == null) return null;
        try {
            switch (sqlType) {
                case Types.CHAR: case Types.VARCHAR: case Types.LONGVARCHAR: case Types.NVARCHAR:
                    // Bytes are decoded as UTF-8; any other value gives its toString.
                    return value instanceof byte[] ? new String((byte[]) value, StandardCharsets.UTF_8) : value.toString();
                case Types.BIT: case Types.BOOLEAN:
                    if (value instanceof Boolean) return value;
                    String text = value.toString().trim();
                    // true or false in any case; other text must be a number and is true when not
                    // zero, so "2" is true and "yes" fails.
                    return text.equalsIgnoreCase("true") || (!text.equalsIgnoreCase("false") && number(value).signum() != 0);
                case Types.TINYINT: case Types.SMALLINT: case Types.INTEGER:
                    // intValue drops the fraction and keeps the low 32 bits: 2.9 gives 2,
                    // 3000000000 gives -1294967296.
                    return number(value).intValue();
                case Types.BIGINT:
                    // The fraction is dropped, and values past the long range wrap.
                    return number(value).longValue();
                case Types.REAL: case Types.FLOAT: case Types.DOUBLE:
                    return number(value).doubleValue();
                case Types.DECIMAL: case Types.NUMERIC:
                    return number(value);
                case Types.TIMESTAMP:
                    return timestamp(value);
                case Types.DATE:
                    // Only the day is kept; the time of day is dropped.
                    return Date.valueOf(timestamp(value).toLocalDateTime().toLocalDate());
                case Types.TIME:
                    // Only the time of day is kept; the day is dropped.
                    return Time.valueOf(timestamp(value).toLocalDateTime().toLocalTime());
                default:
                    // Other types pass through as given.
                    return value;
            }
        } catch (RuntimeException e) {
            // Any runtime failure, such as a bad number or date text, becomes one conversion error
            // naming the JDBC type.
            throw new DataException("Convert", "The value '" + value + "' can not be read as " + java.sql.JDBCType.valueOf(sqlType).getName() + ".");
        }
    }

    private static BigDecimal number(Object value) {
        if (value instanceof BigDecimal) return (BigDecimal) value;
        if (value instanceof Boolean) return (Boolean) value ? BigDecimal.ONE : BigDecimal.ZERO;
        // Text is trimmed first, so " 12 " reads as 12.
        return new BigDecimal(value.toString().trim());
    }

    private static Timestamp timestamp(Object value) {
        // The millisecond instant is kept; nanos beyond the millisecond of a Timestamp are lost.
        if (value instanceof java.util.Date) return new Timestamp(((java.util.Date) value).getTime());
        String text = value.toString().trim();
        // Ten characters or fewer are read as an ISO date (yyyy-MM-dd) at local midnight.
        if (text.length() <= 10) return Timestamp.valueOf(LocalDate.parse(text).atStartOfDay());
        // A trailing offset or Z is read as an OffsetDateTime, and its instant is kept.
        if (text.matches(".*([+-]\\d\\d:?\\d\\d|Z)$")) return Timestamp.from(OffsetDateTime.parse(text).toInstant());
        // Otherwise a local date-time, where a space between date and time stands for T.
        return Timestamp.valueOf(LocalDateTime.parse(text.replace(' ', 'T')));
    }
}
