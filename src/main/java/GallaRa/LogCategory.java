package GallaRa;

/**
 * The part of the driver a log line comes from.
 */
public enum LogCategory {
    /**
     * Only names the area a line comes from; the order carries no meaning.
     */
    METADATA, HTTP, SQL
}
