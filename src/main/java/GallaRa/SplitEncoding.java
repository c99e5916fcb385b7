package GallaRa;

/**
 * An encoding and the index where streamed content goes.
 */
class SplitEncoding {
    byte[] bytes;
    /**
     * Both fields are plain and are filled in by whoever creates the object.
     */
    int splitIndex;
}
