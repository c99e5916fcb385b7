package cdata.jdbc.activecampaign;

import GallaRa.Statement2;
import GallaRa.ConnectionSession;
import GallaRa.Column;
import GallaRa.ResultSetMetaDataBase;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * Column metadata behaviour is inherited from the base class; this constructor is package-private.
 */
public class ActiveCampaignResultSetMetaData extends ResultSetMetaDataBase implements ResultSetMetaData{

    ActiveCampaignResultSetMetaData(ConnectionSession connection, Column[] columns, Statement2 statement) throws  SQLException{
        super(connection, columns, statement);
    }
}
