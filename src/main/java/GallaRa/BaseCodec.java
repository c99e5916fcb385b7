package GallaRa;

import java.io.StreamCorruptedException;
import java.nio.ByteBuffer;

/**
 * A codec part that is encoded as its 4-byte type code. decode returns the offset it reached; a
 * part that is complete takes no more bytes, so when bytes arrive in pieces a later call resumes
 * at the first incomplete part.
 */
class BaseCodec {
    protected int typeCode;
    public boolean complete;

    public void writeTo(BinaryWriter writer) throws WrappedIoException {
        writer.writeInt(this.typeCode);
    }

    /**
     * A complete part returns the offset unchanged, so decoding a resumed packet again passes over
     * it.
     */
    public int decode(byte[] packet, int offset) {
        return this.complete ? offset : this.decodeOffset(packet, offset);
    }

    protected int decodeOffset(byte[] packet, int offset) {
        return this.decodeTail(packet, offset);
    }

    /** Reads the type code; fewer than 4 bytes leave the part incomplete. */
    protected int decodeTail(byte[] packet, int offset) {
        // With fewer than 4 bytes the part stays incomplete, and a later call with more bytes
        // reads it.
        if (packet.length - offset < 4) return offset;
        // ByteBuffer reads big-endian, the order BinaryWriter.writeInt writes.
        if (ByteBuffer.wrap(packet, offset, 4).getInt() != this.typeCode) {
            throw new WrappedIoException(new StreamCorruptedException("Unexpected type code at offset " + offset));
        }
        this.complete = true;
        return offset + 4;
    }
}
