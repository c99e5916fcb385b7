package GallaRa;

/**
 * Visits statements and items through Visitable.accept.
 */
public interface Visitor {
}
