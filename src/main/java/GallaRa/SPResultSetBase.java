package GallaRa;

import java.sql.SQLException;

/**
 * The result set of a procedure.
 */
public class SPResultSetBase extends ResultSetBase {

    public SPResultSetBase(RowSource rows, ConnectionSession connection) throws SQLException {
        // All behaviour comes from ResultSetBase; this type only marks a procedure's result.
        super(rows, connection);
    }
}
