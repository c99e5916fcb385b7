/*
 * Parameter metadata for prepared statements whose behavior comes entirely from the base class,
 * which receives the parameter list and catalog unchanged.
 */
package cdata.jdbc.activecampaign;

import GallaRa.MetadataCatalog;
import GallaRa.PreparedParameterMetaDataBase;
import GallaRa.ParameterInfo;

import java.sql.ParameterMetaData;
import java.sql.SQLException;
import java.util.List;

public class ActiveCampaignPreparedParameterMetaData extends PreparedParameterMetaDataBase implements ParameterMetaData {

    public ActiveCampaignPreparedParameterMetaData(List<ParameterInfo> parameters, MetadataCatalog catalog) throws SQLException {
        super(parameters, catalog);
    }
}
