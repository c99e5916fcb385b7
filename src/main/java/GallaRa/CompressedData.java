package GallaRa;

/**
 * CMS CompressedData (RFC 3274): version 0, the compression algorithm and the encapsulated
 * content, which is a ContentInfo in shape.
 */
public class CompressedData {
    /**
     * Both parts are created with the object and are final; only their field values change.
     */
    public final AlgorithmId compressionAlgorithm = new AlgorithmId();
    public final ContentInfo encapContentInfo = new ContentInfo();

    /** One value of a structure; a field that is not present is left out of the encoding. */
    public static class Field {
        public Object value;
        /**
         * Fields start present, so every one is encoded unless setPresent(false) is called.
         */
        boolean present = true;

        public void setPresent(boolean present) {
            this.present = present;
        }
    }

    public static class AlgorithmId {
        public final Field algorithm = new Field();
        /** A present field with no value is encoded as NULL. */
        public final Field parameters = new Field();
    }
}
