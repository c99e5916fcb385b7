/*
 * Accumulates bytes in a growing in-memory buffer and returns them as one array.
 */
package GallaRa;

import java.io.ByteArrayOutputStream;

class BlockBuffer extends ByteArrayOutputStream {
    void appendByte(int value) {
        this.write(value);
    }

    void appendBytes(byte[] bytes, int offset, int length) {
        this.write(bytes, offset, length);
    }

    byte[] contents() {
        // Returns a new array, so later appends leave it unchanged.
        return this.toByteArray();
    }
}
