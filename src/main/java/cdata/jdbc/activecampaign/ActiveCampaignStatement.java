package cdata.jdbc.activecampaign;

import GallaRa.ConnectionSession;
import GallaRa.StatementBase;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class ActiveCampaignStatement extends StatementBase implements Statement {

    public ActiveCampaignStatement(ConnectionSession connection, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws  SQLException{
        // Passes the constant 2 to the base constructor ahead of the caller's options.
        super(connection, 2, resultSetType, resultSetConcurrency, resultSetHoldability);
    }

    @Override
    public int getResultSetType() throws SQLException{
        return ResultSet.TYPE_FORWARD_ONLY;
    }
}
