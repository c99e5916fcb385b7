/*
 * Result set built on SPResultSetBase, which receives the row source and session unchanged; only
 * this package constructs it.
 */
package cdata.jdbc.activecampaign;

import GallaRa.ConnectionSession;
import GallaRa.RowSource;
import GallaRa.SPResultSetBase;

import java.sql.ResultSet;
import java.sql.SQLException;

public class ActiveCampaignSPResultSet extends SPResultSetBase implements ResultSet {
    ActiveCampaignSPResultSet(RowSource rowSource, ConnectionSession connection) throws SQLException {
        super(rowSource, connection);
    }
}
