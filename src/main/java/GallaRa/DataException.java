/*
 * Serves as the driver's SQLException. Beside the message and code it carries the name of the
 * failing area and lower-cased named properties. The lookups of IDriverSQLException run against
 * these. The SQLState is always null.
 */
package GallaRa;

import cdata.jdbc.activecampaign.IDriverSQLException;

import java.sql.SQLException;
import java.util.Hashtable;
import java.util.function.Consumer;

/**
 * The driver's error: a source (the operation or area that failed), a code and named properties
 * beside the message. It is the SQLException that callers of the driver receive.
 */
public class DataException extends SQLException implements IDriverSQLException {
    private final String source;
    /**
     * Keys are stored lower-cased, so lookups ignore case.
     */
    private final Hashtable<String, String> properties = new Hashtable<String, String>();

    public DataException(String message) {
        // Source null, code 0, no cause.
        this(null, message, 0, null);
    }

    public DataException(String source, String message) {
        this(source, message, 0, null);
    }

    public DataException(String source, String message, int code, Throwable cause) {
        super(message, null, code, cause);
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    public DataException setProperty(String name, Object value) {
        // A null name or value is skipped silently. The value is stored as its toString(), and
        // this is returned for chaining.
        if (name != null && value != null) properties.put(name.toLowerCase(), value.toString());
        return this;
    }

    @Override
    public boolean containsErrorSource(String errorString) {
        return source != null && source.equalsIgnoreCase(errorString);
    }

    @Override
    public int getErrorCodeFromSource(String errorString) {
        // Returns -1 when the source does not match.
        return containsErrorSource(errorString) ? getErrorCode() : -1;
    }

    @Override
    public boolean containsErrorCode(int errorCode) {
        return getErrorCode() == errorCode;
    }

    @Override
    public String findErrorProperty(String property) {
        return property == null ? null : properties.get(property.toLowerCase());
    }

    @Override
    public String formatErrorRecords() {
        // Example: code 0, source "Connection", message "The connection is closed." gives "[0]
        // Connection: The connection is closed."; a null source gives "[0] " plus the message.
        return "[" + getErrorCode() + "]" + (source == null ? "" : " " + source + ":") + " " + getMessage();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void visit(Object sqlExceptionModifierVisitor) throws Exception {
        // Only a Consumer visitor is called; anything else is ignored.
        if (sqlExceptionModifierVisitor instanceof Consumer) ((Consumer<Object>) sqlExceptionModifierVisitor).accept(this);
    }

    @Override
    public DataException unwrap() {
        return this;
    }
}
