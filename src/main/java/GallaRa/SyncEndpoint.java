/*
 * Declares an empty public class with no members of its own.
 */
package GallaRa;

public class SyncEndpoint {
}
