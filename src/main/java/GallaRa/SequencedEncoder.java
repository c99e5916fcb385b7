/*
 * Encodes a header, then a body, then its type code, and decodes the header and body in the same
 * order. writeTo builds everything in a scratch writer and passes the complete byte array to the
 * target in one write. decodeOffset returns the current offset as soon as the header or body
 * reports itself incomplete, and calls decodeTail only after both are complete.
 */
package GallaRa;

class SequencedEncoder extends BaseCodec {

    public SequencedEncoder() {
        this.typeCode = 0x00000030;
    }

    @Override
    public void writeTo(BinaryWriter writer)
            throws WrappedIoException {
        final BinaryWriter scratch = new BinaryWriter();

        this.header.writeTo(scratch);
        this.body.writeTo(scratch);

        // The type code is written after the body, at the end of the scratch bytes.
        scratch.writeInt(this.typeCode);
        writer.write(scratch.toByteArray());
    }

    @Override
    protected int decodeOffset(byte[] packet, int offset) {
        int newOffset = this.header.decode(packet, offset);

        if (!this.header.complete) {
            return newOffset;
        }

        newOffset = this.body.decode(packet, newOffset);

        if (!this.body.complete) {
            return newOffset;
        }

        return this.decodeTail(packet, newOffset);
    }

    HeaderCodec header = new HeaderCodec();
    BodyCodec body = new BodyCodec();

}
