package GallaRa;

/**
 * A name-resolution scope (see TableScope).
 */
public interface Scope {
}
