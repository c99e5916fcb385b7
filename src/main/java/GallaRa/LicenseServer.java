package GallaRa;

import java.util.ServiceLoader;

/**
 * The licence server that SYS_ACTIVATELICENSE and SYS_INSTALLTRIALLICENSE (the coreInstallLicense
 * operation) ask for a licence. The driver finds it through java.util.ServiceLoader; without one
 * no licence is installed.
 */
public interface LicenseServer {

    void install(Record inputs) throws DataException;

    static void request(Record inputs) throws DataException {
        // Only the first provider found is used; the others are never called.
        for (LicenseServer server : ServiceLoader.load(LicenseServer.class)) {
            server.install(inputs);
            return;
        }
        throw new DataException("License", "No licence server can be reached: no licence was installed.");
    }
}
