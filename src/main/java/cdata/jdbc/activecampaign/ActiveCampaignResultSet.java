/*
 * Result set whose behavior is all inherited; only this package can construct it, passing row
 * source and session straight through.
 */
package cdata.jdbc.activecampaign;

import GallaRa.ConnectionSession;
import GallaRa.RowSource;
import GallaRa.ResultSetBase;

import java.sql.ResultSet;
import java.sql.SQLException;

public class ActiveCampaignResultSet extends ResultSetBase implements ResultSet {

    ActiveCampaignResultSet(RowSource rowSource, ConnectionSession connection) throws SQLException{
        super(rowSource, connection);
    }
}
