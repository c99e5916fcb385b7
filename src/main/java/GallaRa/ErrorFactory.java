package GallaRa;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Map;

/**
 * Makes the driver's errors. Messages with arguments are formatted with MessageFormat ({0}, {1}).
 */
public class ErrorFactory {

    /**
     * No source and code 0.
     */
    public static DataException create(String message, Object... args) {
        return new DataException(format(message, args));
    }

    /**
     * The error code is 0.
     */
    public static DataException create(ErrorCategory category, String message, Object... args) {
        return create(0, category, message, args);
    }

    /** The error a Builder made, as it is. */
    public static DataException create(DataException e) {
        return e;
    }

    /** An error of the category (its source) with the code and the formatted message. */
    public static DataException create(int code, ErrorCategory category, String message, Object[] args) {
        // The error has no cause.
        return new DataException(category.name(), format(message, args), code, null);
    }

    /** The error as the driver's own: a DataException as it is, any other with its message. */
    public static DataException wrap(Throwable e) {
        // Any other error keeps its message and becomes the cause, with code 0 and no source.
        return e instanceof DataException ? (DataException) e : new DataException(null, e.getMessage(), 0, e);
    }

    /**
     * A new error with the formatted message whose cause is e. retryable is kept as the error's
     * "Retryable" property (false for authorization failures).
     */
    public static DataException wrap(DataException e, boolean retryable, String message, Object[] args) {
        // The source and code are copied from e, so the new error reads as the same kind.
        return new DataException(e.getSource(), format(message, args), e.getErrorCode(), e).setProperty("Retryable", retryable);
    }

    private static String format(String message, Object[] args) {
        // Without args the message is not run through MessageFormat, so quotes and braces stay
        // literal. With args, "it''s {0}" and "x" give "it's x".
        return args == null || args.length == 0 ? message : MessageFormat.format(message, args);
    }

    public static class Builder {
        private ErrorCategory code;
        private String message;
        /**
         * Hashtable rejects null names and values: setProperty with a null throws
         * NullPointerException.
         */
        private final Hashtable<String, String> properties = new Hashtable<String, String>();

        public Builder setCode(ErrorCategory code) {
            this.code = code;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setProperty(String name, String value) {
            properties.put(name, value);
            return this;
        }

        public DataException build() {
            // Without a category the error has a null source.
            DataException e = new DataException(code == null ? null : code.name(), message);
            // The order in which the properties are copied is not defined by Hashtable.
            for (Map.Entry<String, String> p : properties.entrySet()) e.setProperty(p.getKey(), p.getValue());
            return e;
        }
    }
}
