package GallaRa;

/**
 * The value type of an item: that of a literal, else the default.
 */
public enum ItemType {
    NULL, STRING, NUMBER, BOOLEAN;

    /**
     * STRING is used for an item that carries no literal type.
     */
    public static ItemType defaultType() {
        return STRING;
    }
}
