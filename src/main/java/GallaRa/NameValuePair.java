package GallaRa;

/**
 * Immutable holder for one name and its value. Both fields are set once in the constructor and may
 * be null, since nothing checks them.
 */
final class NameValuePair {

    /**
     * The name part of the pair.
     */
    public final String name;

    /**
     * The value part of the pair.
     */
    public final String value;


    /**
     * Creates a new name/value pair.
     *
     * @param name the name part of the pair.
     * @param value the value part of the pair.
     */
    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

}
