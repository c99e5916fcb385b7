package GallaRa;

/**
 * Reads a connection setting by name, ignoring case.
 */
public interface ConfigSource2 {
    String getProperty(String name);
}
