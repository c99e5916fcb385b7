package GallaRa;

/**
 * String and setting helpers shared by the driver and the engine.
 */
public class PropertyUtils {

    /**
     * Reads a JVM system setting on every call, so a change takes effect without a reload.
     */
    public static String getSetting(String name, String defaultValue) {
        return System.getProperty(name, defaultValue);
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** Null-safe, case-sensitive equality. */
    public static boolean areEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    public static boolean parseBoolean(String value, boolean defaultValue) {
        // Only "true", in any case and with surrounding spaces, gives true; "yes" or "1" give
        // false. Null or blank text gives the default.
        return value == null || value.trim().isEmpty() ? defaultValue : "true".equalsIgnoreCase(value.trim());
    }

    public static int toInt(String value, int defaultValue) {
        // Null, blank, non-numeric or out-of-int-range text all give the default. A null value
        // fails in trim, and that failure is caught here too.
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    /** Whether the list holds the value. */
    public static boolean contains(String[] list, String value, boolean ignoreCase) {
        // A null list throws NullPointerException. A null item matches a null value.
        for (String item : list) {
            if (ignoreCase ? equalsIgnoreCase(item, value) : areEqual(item, value)) return true;
        }
        return false;
    }

    /** Whether the text holds the part. */
    public static boolean contains(String text, String part, boolean ignoreCase) {
        // toLowerCase uses the default locale.
        return text != null && part != null && (ignoreCase ? text.toLowerCase().contains(part.toLowerCase()) : text.contains(part));
    }

    public static boolean startsWithIgnoreCase(String text, String prefix) {
        // A null text gives false, but a null prefix throws. A prefix longer than the text gives
        // false.
        return text != null && text.regionMatches(true, 0, prefix, 0, prefix.length());
    }

    public static String formatInt(int value) {
        return Integer.toString(value);
    }

    public static String defaultIfEmpty(String value, String defaultValue) {
        return isEmpty(value) ? defaultValue : value;
    }

    /** The parts of the text between each separator (taken as it is, not as a pattern). */
    public static String[] split(String text, String separator) {
        // Text must not be null. Trailing empty parts are dropped, as String.split does: "a,,b,,"
        // with "," gives [a, "", b].
        return text.split(java.util.regex.Pattern.quote(separator));
    }

    public static String join(String separator, String[] parts) {
        return String.join(separator, parts);
    }
}
