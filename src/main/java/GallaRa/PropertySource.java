package GallaRa;

/**
 * Reads a connection setting by name, ignoring case.
 */
public interface PropertySource {
    /**
     * Implementations must treat names that differ only in case as the same setting.
     */
    String getProperty(String name);
}
