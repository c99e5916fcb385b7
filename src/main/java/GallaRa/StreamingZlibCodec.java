/*
 * Compresses and decompresses zlib data in chunks across calls. The deflater and its output buffer
 * are created on the first compress call, and each compress call returns only the bytes produced
 * for that chunk, while finish adds the trailer. On the inflating side, feedInput appends bytes to
 * one input buffer that feeds a streaming inflater, and readDecompressed or decompress drain
 * whatever can be inflated so far. close ends both streams if they exist.
 */
package GallaRa;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

class StreamingZlibCodec {

    public StreamingZlibCodec() {
    }

    public byte[] compress(byte[] bytes) throws WrappedIoException {
        return this.compressChunk(bytes, 0, bytes.length);
    }

    public byte[] compressChunk(byte[] bytes, int offset, int length)
        throws WrappedIoException {
        try {
            if (null == this.compressedBuffer) {
                this.compressedBuffer = new ByteArrayOutputStream();
                this.deflaterStream = new ZlibDeflater(this.compressedBuffer);

                // Sync flush makes each flush emit all input written so far in byte-aligned form,
                // so each returned chunk can be inflated without waiting for later chunks.
                this.deflaterStream.setSyncFlush(true);
                // The level is applied only when the deflater is created, so setCompressionLevel
                // has no effect after the first compress call.
                this.deflaterStream.setLevel(this.compressionLevel);
            }

            this.deflaterStream.write(bytes, offset, length);
            this.deflaterStream.flush();

            byte[] payload = this.compressedBuffer.toByteArray();

            // Resetting the buffer makes the next call return only bytes produced after this one.
            this.compressedBuffer.reset();

            return payload;

        } catch (IOException e) {
            throw new WrappedIoException(e);
        }
    }

    /**
     * Ends the compressed sequence: returns the bytes still held by the deflater and the zlib
     * trailer. On a codec that never compressed, the returned bytes are a whole empty stream.
     */
    public byte[] finish() throws WrappedIoException {
        // Compressing an empty array creates the deflater if needed. Its flushed bytes are written
        // back into the buffer so that they come out ahead of the trailer.
        byte[] flushed = this.compress(new byte[0]);
        try {
            this.compressedBuffer.write(flushed);
            this.deflaterStream.finish();
        } catch (IOException e) {
            throw new WrappedIoException(e);
        }
        byte[] payload = this.compressedBuffer.toByteArray();
        this.compressedBuffer.reset();
        return payload;
    }

    public byte[] decompress(byte[] compressed, int offset, int length)
        throws WrappedIoException {
        feedInput(compressed, offset, length);

        // Drains output in 2000-byte reads until read returns 0 or a negative value.
        byte[] chunk = new byte[2000];
        ByteBuilder buffer = new ByteBuilder();
        int chunkSize;

        while ((chunkSize = readDecompressed(chunk, 0, chunk.length)) > 0) {
            buffer.append(chunk, 0, chunkSize);
        }

        return buffer.toByteArray();
    }

    public void feedInput(byte[] buffer, int offset, int length) {
        try {
            if (null == this.inputBuffer) {
                // The first call copies the given slice into a new input buffer, and later calls
                // append to it.
                this.inputBuffer = new InputBuffer(ByteUtils.slice(buffer, offset,
                        length));

                this.inflaterStream = new ZlibInflater(this.inputBuffer);

                this.inflaterStream.setStreamingMode(true);
                this.inflaterStream.setAllowPartial(true);

            } else {
                this.inputBuffer.append(buffer, offset, length);
            }

        } catch (IOException e) {
            throw new WrappedIoException(e);
        }
    }

    public int readDecompressed(byte[] buffer, int offset, int length) {
        try {
            return this.inflaterStream.read(buffer, offset, length);

        } catch (IOException e) {
            throw new WrappedIoException(e);
        }
    }

    public void close() {
        try {
            if (null != this.deflaterStream) {
                this.deflaterStream.close();
            }

            if (null != this.inflaterStream) {
                this.inflaterStream.close();
            }

        } catch (IOException e) {
            throw new WrappedIoException(e);
        }
    }

    public void setCompressionLevel(int level) {
        this.compressionLevel = level;
    }

    /**
     * The default level is 4 unless setCompressionLevel is called before the first compress.
     */
    private int compressionLevel = 4;
    private ByteArrayOutputStream compressedBuffer = null;
    private InputBuffer inputBuffer = null;
    private ZlibDeflater deflaterStream = null;
    private ZlibInflater inflaterStream = null;
}
