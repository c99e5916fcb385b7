/*
 * Streams bytes into an ordered series of blocks. Each byte goes to an optional per-block stream
 * and to an in-memory buffer, and the buffer is committed to the sink when the block fills. The
 * block table's row set gives the order of block numbers, and the resolver supplies each block's
 * length and location. Blocks of length zero are committed empty and passed over, so writing
 * resumes in a block that can hold data. The reported position is separate from the byte count and
 * changes only through setPosition.
 */
package GallaRa;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Internal output stream that writes its data block by block to a sink.
 */
class BlockOutputStream
    extends OutputStream
    implements PositionedOutput {
  private BlockSink sink = null;

  private BufferState blockTable = null;

  private BlockResolver resolver = null;

  /**
   * Collects the current block's bytes; it is reset by each startBlock and handed to commitBlock
   * when the block ends.
   */
  private BlockBuffer buffer = new BlockBuffer();

  private long position = 0L;

  private int blockIndex = 0;

  /**
   * Bytes written into the current block and that block's resolved length; the block ends when the
   * two are equal.
   */
  private long blockWritten = 0L;
  private long blockSize = 0L;

  private long totalWritten = 0L;

  private OutputStream blockStream = null;

  private boolean inBlock = false;

  public BlockOutputStream(BufferState blockTable, BlockResolver resolver, BlockSink sink) {
    this.sink = sink;
    this.blockTable = blockTable;
    this.resolver = resolver;
  }

  @Override
  public long getPosition() {
    return position;
  }

  @Override
  public OutputStream getOutputStream() {
    return this;
  }

  @Override
  public void write(int value) throws IOException {
    if (!inBlock) {
      skipEmptyBlocks();
      startBlock();
    }

    if (blockStream != null)
      blockStream.write(value);

    buffer.appendByte(value);
    blockWritten++;
    totalWritten++;

    if (blockWritten == blockSize) {
      finishBlock();
      skipEmptyBlocks();
    }
  }

  @Override
  public void write(byte[] b, int off, int len) {
    while (len != 0) {
      // Bytes beyond the last block are dropped: the method returns once blockIndex reaches the
      // row count.
      if (blockIndex >= blockTable.rowSet.count())
        return;

      if (inBlock == false) {
        skipEmptyBlocks();
        startBlock();
      }
      else {
        long blockRemaining = blockSize - blockWritten;
        // Example: blockSize 10, blockWritten 4 and len 20 give writeLen 6; the block completes,
        // and the next pass of the loop starts the following block with the 14 bytes left.
        long writeLen = (len < blockRemaining) ? len : blockRemaining;

        /*
                 * write as much as we can to the current block. we want to write
                 * to both the sink and the memory buffer.
                 */
        if (blockStream != null) {
          try {
            blockStream.write(b, off, (int) writeLen);
          }
          catch (IOException e) {
            // The override declares no IOException, so a failure from the block stream is rethrown
            // wrapped.
            throw new WrappedIoException(e);
          }
        }

        buffer.appendBytes(b, off, (int) writeLen);

        int blockNum = blockTable.rowSet.blockAt(blockIndex);
        sink.writeBlock(blockNum, b, off, (int) writeLen);

        off += writeLen;
        blockWritten += writeLen;
        totalWritten += writeLen;
        blockRemaining -= writeLen;
        len -= writeLen;

        if (blockRemaining == 0) {
          finishBlock();
          skipEmptyBlocks();
        }
      }
    }
  }

  private void startBlock() {
    blockWritten = 0L;
    buffer.reset();

    if (blockIndex >= blockTable.rowSet.count())
      return; // Already past the last block.

    int blockNum = blockTable.rowSet.blockAt(blockIndex);
    BlockInfo blockInfo = resolver.resolve(blockNum);
    blockSize = blockInfo.length;

    blockStream = sink.openBlock(blockNum, blockInfo.location);

    inBlock = true;
  }

  private void finishBlock() {
    int blockNum = blockTable.rowSet.blockAt(blockIndex);
    sink.commitBlock(blockNum, buffer.contents());

    blockStream = null;

    blockIndex++;
    blockWritten = 0L;
    blockSize = 0L;
    inBlock = false;
  }

  /**
   * Example: with block lengths 5, 0 and 3, filling the first block leaves the index at the
   * second; that block is opened and committed empty here, and the loop stops at the third.
   */
  private void skipEmptyBlocks() {
    while (blockIndex < blockTable.rowSet.count()) {
      int blockNum = blockTable.rowSet.blockAt(blockIndex);
      BlockInfo blockInfo = resolver.resolve(blockNum);

      if (blockInfo.length != 0)
        break;

      startBlock();
      finishBlock();
    }
  }

  @Override
  public void close() throws WrappedIoException {
	try {
      super.close();
    } catch (IOException e) {
      throw new WrappedIoException(e);
    }

    // Resets block progress so a later write starts again at the first block; totalWritten and
    // position are kept.
    blockStream = null;
    blockIndex = 0;
    blockWritten = 0L;
    blockSize = 0L;
    inBlock = false;
  }

  @Override
  public void flush() {
	// do nothing
  }

  @Override
  public void setPosition(long to) {
    position = to;
  }

  @Override
  public long getBytesWritten() {
    return totalWritten;
  }
}
