/*
 * Wraps DeflaterOutputStream with a Deflater of its own, a settable compression level and an
 * optional sync flush.
 */
package GallaRa;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

/**
 * Zlib output stream; with sync flush on, flush writes all input so far so it can be inflated.
 */
class ZlibDeflater extends DeflaterOutputStream {
    private boolean syncFlush;

    ZlibDeflater(OutputStream out) {
        super(out, new Deflater());
    }

    void setSyncFlush(boolean syncFlush) {
        this.syncFlush = syncFlush;
    }

    void setLevel(int level) {
        this.def.setLevel(level);
    }

    @Override
    public void flush() throws IOException {
        int length;
        // With sync flush on, deflates with SYNC_FLUSH and writes each chunk, stopping when a
        // chunk fills less than the buffer, since that means the pending output is out; with it
        // off, only the underlying stream is flushed.
        while (this.syncFlush && !this.def.finished()
                && (length = this.def.deflate(this.buf, 0, this.buf.length, Deflater.SYNC_FLUSH)) > 0) {
            this.out.write(this.buf, 0, length);
            if (length < this.buf.length) break;
        }
        this.out.flush();
    }

    /**
     * The Deflater was handed to the superclass, which does not end a deflater it was given, so it
     * is ended here after super.close has finished the stream.
     */
    @Override
    public void close() throws IOException {
        super.close();
        this.def.end();
    }
}
