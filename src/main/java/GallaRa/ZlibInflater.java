package GallaRa;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Inflates a zlib stream read from an InputBuffer. With partial input allowed, a read that runs
 * out of input returns what it has, 0 if nothing, so it can go on once more input is appended;
 * otherwise that is an EOFException. In streaming mode a read returns as soon as it has output.
 * After the end of the zlib stream, reads return -1.
 */
class ZlibInflater extends InputStream {
    private final Inflater inflater = new Inflater();
    private final InputBuffer input;
    /**
     * Compressed input is pulled in pieces of at most 512 bytes.
     */
    private final byte[] chunk = new byte[512];
    private boolean streamingMode;
    private boolean allowPartial;

    ZlibInflater(InputBuffer input) {
        this.input = input;
    }

    void setStreamingMode(boolean streamingMode) {
        this.streamingMode = streamingMode;
    }

    void setAllowPartial(boolean allowPartial) {
        this.allowPartial = allowPartial;
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        // Masked to 0..255 so that byte 0xFF is not taken for -1. A read of 0 bytes in partial
        // mode also gives -1 here.
        return this.read(one, 0, 1) > 0 ? one[0] & 0xFF : -1;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int total = 0;
        try {
            // Stops when the buffer is full or the stream has ended, and in streaming mode once
            // anything is inflated.
            while (total < length && !this.inflater.finished() && !(this.streamingMode && total > 0)) {
                if (this.inflater.needsInput()) {
                    int count = this.input.read(this.chunk, 0, this.chunk.length);
                    if (count <= 0) {
                        // Partial mode returns what it has so far, possibly 0.
                        if (this.allowPartial) break;
                        throw new EOFException("Unexpected end of zlib input");
                    }
                    this.inflater.setInput(this.chunk, 0, count);
                }
                total += this.inflater.inflate(buffer, offset + total, length - total);
            }
        } catch (DataFormatException e) {
            // Corrupt data becomes an IOException that keeps the cause.
            throw new IOException(e);
        }
        // -1 only when the zlib stream has ended and this call inflated nothing.
        return total == 0 && length > 0 && this.inflater.finished() ? -1 : total;
    }

    @Override
    public void close() throws IOException {
        this.inflater.end();
        // Closing ends the inflater and closes the input as well.
        this.input.close();
    }
}
