package GallaRa;

/**
 * The driver's message texts: {0}, {1}, ... in a text stand for the arguments.
 */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static String get(String message) {
        return message;
    }

    public static String format(String message, Object[] args) {
        String text = get(message);
        // This is plain text replacement with no quote rules: "{0} of {1}" with 3 and 5 gives "3
        // of 5".
        for (int i = 0; i < args.length; i++) {
            text = text.replace("{" + i + "}", String.valueOf(args[i]));
        }
        return text;
    }
}
