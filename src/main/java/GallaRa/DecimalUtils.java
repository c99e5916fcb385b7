package GallaRa;

import java.math.BigDecimal;

/**
 * Decimal numbers as text.
 */
public class DecimalUtils {

    /**
     * The number a text holds, or the default for null or text that is no number.
     */
    public static BigDecimal parse(String text, BigDecimal defaultValue) {
        try {
            // The text is trimmed first, so " 1.50 " gives 1.50 with its scale kept; null gives
            // the default.
            return text == null ? defaultValue : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * The number as plain text, without an exponent.
     */
    public static String format(BigDecimal value) {
        // toPlainString never uses an exponent: 1E+3 is written as "1000".
        return value.toPlainString();
    }
}
