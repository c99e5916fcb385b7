/*
 * Marker interface that extends Named and adds no members of its own.
 */
package GallaRa;

public interface Addressable extends Named {
}
