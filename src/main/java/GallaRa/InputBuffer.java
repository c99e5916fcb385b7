/*
 * An input stream over a byte array that append can extend: the unread bytes are kept, and the new
 * bytes follow them, so later reads return both in order.
 */
package GallaRa;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * Input stream whose unread bytes can be extended by appending more.
 */
class InputBuffer extends ByteArrayInputStream {
    InputBuffer(byte[] bytes) {
        super(bytes);
    }

    synchronized void append(byte[] bytes, int offset, int length) throws IOException {
        // This copies from pos to count + length, padding with zeros. For example, pos 3, count 10
        // and length 4 give 11 bytes, with the new bytes written from index 7.
        byte[] joined = Arrays.copyOfRange(this.buf, this.pos, this.count + length);
        System.arraycopy(bytes, offset, joined, this.count - this.pos, length);
        this.buf = joined;
        this.count = joined.length;
        this.pos = 0;
        this.mark = 0;
    }
}
