package GallaRa;

/**
 * The root of the parsed SQL statements.
 */
public abstract class Statement2 {
}
