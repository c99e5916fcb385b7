package GallaRa;

import java.sql.SQLException;
import java.util.HashSet;

/**
 * Base of the JDBC driver: the checks that connect runs on the names of connection properties.
 */
public abstract class JdbcDriverBase {

    /**
     * Refuses a normalized property name that is not in the set of known names.
     */
    protected void validatePropertyName(HashSet<String> names, String name) throws SQLException {
        // The match is exact and case-sensitive, so the caller must normalize the name first.
        if (!names.contains(name)) {
            throw new DataException("Connect", "The connection property '" + name + "' is not recognized.");
        }
    }
}
