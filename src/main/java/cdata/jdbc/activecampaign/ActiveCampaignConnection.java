package cdata.jdbc.activecampaign;

import GallaRa.ConnectionConfig;
import GallaRa.ConnectionSession;

import java.sql.Connection;

/**
 * The driver's connection: the session with this driver's class factory.
 */
public class ActiveCampaignConnection extends ConnectionSession implements Connection {

    public ActiveCampaignConnection(ConnectionConfig config) {
        super(config, new ActiveCampaignJDBCClassFactory());
    }
}
