/*
 * An empty public class with no fields or methods, holding no state.
 */
package GallaRa;

public class IndexMap {
}
