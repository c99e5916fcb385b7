package GallaRa;

/**
 * Holds a byte buffer together with a position and a length.
 */
class StreamState
{
    /**
     * Construct a stream state object.
     *
     * @param buffer The byte buffer to operate on.
     */
    StreamState(byte[] buffer)
    {
        // The array itself is kept, so later changes to it are seen here. Position and length
        // start at zero.
        this.buffer = buffer;
    }

    // member variables

    public byte[] buffer = null;
    public long position = 0;
    public int length = 0;
}
