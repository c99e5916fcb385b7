package acstub;

import GallaRa.DataException;
import GallaRa.LicenseServer;
import GallaRa.Record;

/**
 * Stand-in for the licence server: it refuses every request, installs nothing and makes no key.
 */
public class LicenseServerStub implements LicenseServer {

    @Override
    public void install(Record inputs) throws DataException {
        throw new DataException("License", "The licence server (a stand-in) refused the request: no licence was installed.");
    }
}
