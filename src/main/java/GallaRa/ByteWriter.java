package GallaRa;

/**
 * Sink for a slice of a byte array, from offset and length bytes long.
 */
public interface ByteWriter
{
    /**
     * Writes bytes from an array.
     * @param  data   buffer to get bytes.
     * @param  offset offset within buffer to start getting bytes
     * @param  length number of bytes to get
     */
    public void write(byte[] data, int offset, int length);
}
