/*
 * Accumulates slices of byte arrays in a growing in-memory buffer.
 */
package GallaRa;

import java.io.ByteArrayOutputStream;

class ByteBuilder extends ByteArrayOutputStream {
    void append(byte[] bytes, int offset, int length) {
        this.write(bytes, offset, length);
    }
}
