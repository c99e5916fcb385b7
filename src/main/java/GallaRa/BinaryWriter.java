/*
 * Collects bytes in memory; writeInt emits an int's four bytes, highest first.
 */
package GallaRa;

import java.io.ByteArrayOutputStream;

/**
 * Collects bytes; ints are written big-endian.
 */
class BinaryWriter extends ByteArrayOutputStream {
    @Override
    public void write(byte[] bytes) {
        this.writeBytes(bytes);
    }

    void writeInt(int value) {
        // The shifts run 24, 16, 8, 0, and write keeps only the low eight bits of each result.
        for (int shift = 24; shift >= 0; shift -= 8) this.write(value >>> shift);
    }
}
