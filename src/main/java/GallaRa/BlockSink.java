package GallaRa;

import java.io.OutputStream;

/**
 * Target of the blocks of a BlockOutputStream.
 */
interface BlockSink {
    /** May return null when the block has no stream of its own. */
    OutputStream openBlock(int blockNum, long location);

    /**
     * Takes the bytes from offset up to offset + length of the array.
     */
    void writeBlock(int blockNum, byte[] bytes, int offset, int length);

    void commitBlock(int blockNum, byte[] contents);
}
