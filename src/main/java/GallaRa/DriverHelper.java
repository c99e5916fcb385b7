package GallaRa;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Small steps of connect that stand between the URL, the connection and the errors callers see.
 */
public class DriverHelper {

    /**
     * The config string is the URL remainder itself; no names are resolved elsewhere.
     */
    public static String resolveName(String name) throws Exception {
        return name;
    }

    /**
     * Gives every error the driver's own exception type, so it implements IDriverSQLException.
     * A null error stays null.
     */
    public static SQLException toSqlException(Exception e) {
        // A DataException passes through as it is, so it is never wrapped twice; null casts to
        // null.
        if (e == null || e instanceof DataException) return (SQLException) e;
        // The error code of an SQLException is kept; any other error gets code 0. The original
        // error becomes the cause.
        return new DataException(null, e.getMessage(), e instanceof SQLException ? ((SQLException) e).getErrorCode() : 0, e);
    }

    /**
     * Connections are handed out as they are.
     */
    public static Object wrapConnection(Connection connection) {
        return connection;
    }

    /**
     * A driver object unwraps only to its own types.
     */
    public static <T> T unwrap(Object self, Class<T> iface) throws SQLException {
        // This succeeds only when self already is of the requested type; there is no inner object
        // to unwrap to.
        if (iface.isInstance(self)) return iface.cast(self);
        throw new DataException("Unwrap", "Not a wrapper for " + iface.getName());
    }
}
