package GallaRa;

/**
 * Base of the plain value holders; it makes their shallow clone work.
 */
public class BaseEntry implements Cloneable {
}
