package GallaRa;

/**
 * The driver's string helpers.
 */
public final class PropertyUtils {
    private PropertyUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** Null-safe, case-sensitive equality. */
    public static boolean areEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
