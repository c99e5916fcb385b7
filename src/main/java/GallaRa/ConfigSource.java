package GallaRa;

import java.util.Vector;

/**
 * Read-only source of named properties, grouped into sections.
 */
public interface ConfigSource {
  public abstract String name();

  public abstract String[] keys();

  /**
   * looks up the value of the specified property in the specified section
   * @throws DataException if there is an error retrieving the property value
   */
  public abstract String lookup(String section, String property)
      throws DataException;

  /**
   * looks up all values of the property with the specified name.
   * @throws DataException if there is an error retrieving the property values
   */
  public abstract Vector lookupAll(String property)
      throws DataException;
}
