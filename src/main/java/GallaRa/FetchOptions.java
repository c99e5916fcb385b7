package GallaRa;

/**
 * Options a result set passes on to its row source.
 */
public class FetchOptions {
}
