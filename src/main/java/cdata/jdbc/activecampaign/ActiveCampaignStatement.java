/*
 * Statement that always passes NO_GENERATED_KEYS to its base class along with the caller's result
 * set type, concurrency and holdability.
 */
package cdata.jdbc.activecampaign;

import GallaRa.ConnectionSession;
import GallaRa.StatementBase;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class ActiveCampaignStatement extends StatementBase implements Statement {

    public ActiveCampaignStatement(ConnectionSession connection, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws  SQLException{
        super(connection, NO_GENERATED_KEYS, resultSetType, resultSetConcurrency, resultSetHoldability);
    }

    /**
     * Reports TYPE_FORWARD_ONLY whatever resultSetType the constructor was given.
     */
    @Override
    public int getResultSetType() throws SQLException{
        return ResultSet.TYPE_FORWARD_ONLY;
    }
}
