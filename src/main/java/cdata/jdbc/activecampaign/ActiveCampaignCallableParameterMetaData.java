package cdata.jdbc.activecampaign;

import GallaRa.CallableParameters;
import GallaRa.PreparedParameterMetaDataBase;

import java.sql.ParameterMetaData;
import java.sql.SQLException;

/**
 * Describes a procedure's parameters from the procedure alone, with no table catalog.
 */
public class ActiveCampaignCallableParameterMetaData extends PreparedParameterMetaDataBase implements ParameterMetaData {

    ActiveCampaignCallableParameterMetaData(CallableParameters parameters) throws SQLException {
        // The null second argument is the absent table catalog.
        super(parameters, null);
    }
}
