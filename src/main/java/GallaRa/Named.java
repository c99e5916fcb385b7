/*
 * An empty marker interface that declares no methods for types to implement.
 */
package GallaRa;

public interface Named {
}
