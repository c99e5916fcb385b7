package GallaRa;

/**
 * The converter for every pair of SQL types without a special case.
 */
public class DefaultConverter extends ValueConverter {
}
