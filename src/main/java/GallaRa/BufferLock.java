/*
 * Declares an empty public class: no fields, constructors or methods.
 */
package GallaRa;

public class BufferLock {
}
