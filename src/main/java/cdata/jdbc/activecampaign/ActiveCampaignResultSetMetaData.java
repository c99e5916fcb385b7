/*
 * Result set metadata that inherits all behavior, forwarding session, column array and statement
 * to the base class; construction is package-private.
 */
package cdata.jdbc.activecampaign;

import GallaRa.SqlStatement;
import GallaRa.ConnectionSession;
import GallaRa.Column;
import GallaRa.ResultSetMetaDataBase;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

public class ActiveCampaignResultSetMetaData extends ResultSetMetaDataBase implements ResultSetMetaData{

    ActiveCampaignResultSetMetaData(ConnectionSession connection, Column[] columns, SqlStatement statement) throws  SQLException{
        super(connection, columns, statement);
    }
}
