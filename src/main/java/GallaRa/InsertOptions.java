package GallaRa;

/**
 * Options of RecordCursor.insertRow. No operation uses it.
 */
public class InsertOptions {
}
