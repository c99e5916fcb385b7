package GallaRa;

/**
 * STAND-IN for the licence server. SYS_ACTIVATELICENSE and SYS_INSTALLTRIALLICENSE (the
 * coreInstallLicense operation) would ask a licence server for a licence; none can be had here,
 * so this stand-in refuses every request: it installs nothing and makes no key. It lives in the
 * driver's code, not in stubs/ (compiled with the tests only), because the driver must reach it.
 */
public class LicenseServer {

    /** Always refuses. */
    static void install(Record inputs) throws DataException {
        throw new DataException("License", "The licence server (a stand-in) refused the request: no licence was installed.");
    }
}
