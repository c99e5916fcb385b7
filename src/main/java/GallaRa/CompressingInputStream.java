/*
 * Wraps a source stream so that reads return a CMS compressed-data envelope whose content is
 * zlib-compressed on the fly. fillBuffer works as a state machine that refills one chunk at a
 * time: the envelope header, then the compressed password when one is given, then each compressed
 * source chunk, then the compressor's final output, then the trailer, and then end of stream. Each
 * compressed piece is framed as a DER OCTET STRING, and the read methods drain the current chunk
 * before asking for the next.
 */
package GallaRa;

import java.io.IOException;
import java.io.InputStream;

public class CompressingInputStream extends InputStream {
  private InputStream source;
  /**
   * Current chunk served to readers; replaced as a whole by each fillBuffer call.
   */
  private byte[] buffer;
  /**
   * Valid bytes in buffer; -1 marks end of stream.
   */
  private int bufferLength;
  private int bufferPos;
  /**
   * 0 header, 1 password, 2 source chunks, 3 trailer, 4 end of stream.
   */
  private int state;
  /**
   * Envelope bytes before the split point where the streamed content begins; trailer holds the
   * bytes after it.
   */
  private byte[] header;
  private byte[] trailer;
  private String password;
  /**
   * One zlib stream runs across the password and all chunks, and its final output comes from
   * finish at source end.
   */
  private StreamingZlibCodec compressor;
  private LogSink logSink;

  CompressingInputStream(InputStream source, String password,
      LogSink logSink) {
    this.buffer = new byte[0];
    this.bufferPos = 0;
    this.header = null;
    this.trailer = null;
    this.state = 0;
    this.password = "";
    this.compressor = null;
    this.logSink = null;
    this.source = source;
    this.password = password;
    this.logSink = logSink;
    // CMS compressed-data envelope (zlib); its encoding is split around the
    // streamed content into a header and a trailer
    CompressedData compressedData = new CompressedData();
    compressedData.compressionAlgorithm.algorithm.value = "1.2.840.113549.1.9.16.3.8";
    compressedData.compressionAlgorithm.parameters.setPresent(false);
    compressedData.encapContentInfo.content.value = new StreamedContent();
    compressedData.encapContentInfo.contentType.value = "1.2.840.113549.1.7.1";
    ContentInfo contentInfo = new ContentInfo();
    contentInfo.content.value = compressedData;
    contentInfo.contentType.value = "1.2.840.113549.1.9.16.1.9";
    // encodeSplit gives the whole encoding plus the index where streamed content belongs, so
    // header and trailer can surround the compressed chunks without the content being held in
    // memory.
    SplitEncoding encoding = contentInfo.encodeSplit();
    this.header = ByteUtils.slice(encoding.bytes, 0, encoding.splitIndex);
    this.trailer = ByteUtils.slice(encoding.bytes, encoding.splitIndex, encoding.bytes.length
        - encoding.splitIndex);
    this.compressor = new StreamingZlibCodec();
  }

  @Override
  public int read() throws IOException {
    // Loops because a refill can leave the buffer empty, for example when compressing a chunk
    // yields no output yet; only a bufferLength below zero ends the stream.
    while (this.bufferPos >= this.bufferLength) {
      this.fillBuffer();
      if (this.bufferLength < 0) {
        return -1;
      }
    }
    // Masking keeps a byte with the high bit set non-negative, so 0xFF is returned as 255 instead
    // of the end marker -1.
    return this.buffer[this.bufferPos++] & 0xFF;
  }

  @Override
  public int read(byte[] buffer) throws IOException {
    return this.read(buffer, 0, buffer.length);
  }

  @Override
  public int read(byte[] buffer, int offset, int length)
      throws IOException {
    int totalRead = 0;
    // Refills until length bytes are copied or the stream ends, so a short count means end of
    // stream.
    while (totalRead < length) {
      if (this.bufferPos >= this.bufferLength) {
        this.fillBuffer();
      }
      if (this.bufferLength < 0) {
        break;
      }
      int toCopy = Math.min(length - totalRead, this.bufferLength
          - this.bufferPos);
      System.arraycopy(this.buffer, this.bufferPos, buffer, offset
          + totalRead, toCopy);
      totalRead += toCopy;
      this.bufferPos += toCopy;
    }
    // Returns -1 only when nothing was copied at end of stream; a request for zero bytes returns
    // 0.
    return totalRead == 0 && length > 0 && this.bufferLength < 0 ? -1 : totalRead;
  }

  @Override
  public int available() throws IOException {
    int bufferRemaining = this.bufferLength - this.bufferPos;
    int sourceAvailable = this.source.available();
    // Adds uncompressed source bytes to the buffered output, so this is only an estimate; at end,
    // bufferLength -1 with bufferPos 0 gives -1, which the clamp turns into 0.
    int total = bufferRemaining + sourceAvailable;
    return total > 0 ? total : 0;
  }

  @Override
  public void close() throws IOException {
    this.source.close();
  }

  private void fillBuffer() throws IOException {
    // Reset first, so a state that produces nothing leaves an empty buffer and the callers loop
    // again.
    this.bufferPos = 0;
    this.bufferLength = 0;
    switch (this.state) {
      case 0: {
        this.buffer = ByteUtils.copy(this.header);
        this.bufferLength = this.buffer.length;
        // An empty password skips state 1 and goes straight to the source data.
        if (this.password.length() <= 0) {
          this.state = 2;
          break;
        }
        this.state = 1;
        break;
      }
      case 3: {
        this.buffer = ByteUtils.copy(this.trailer);
        this.bufferLength = this.buffer.length;
        this.state = 4;
        break;
      }
      case 4: {
        this.buffer = new byte[0];
        this.bufferLength = -1;
        logIfEnabled(this.logSink, 1,
            "Compression complete", "INFO");
        break;
      }
      case 1: {
        // Advances before compressing, so an empty compressed result still moves on to the source
        // data.
        this.state = 2;
        byte[] compressedPassword = this.compressor.compress(
            ByteUtils.toBytes(this.password));
        if (compressedPassword.length <= 0) {
          break;
        }
        // Six extra bytes fit the largest prefix: the tag, a length-of-length byte and up to four
        // length bytes.
        this.buffer = new byte[compressedPassword.length + 6];
        int pos = writeLengthPrefix(this.buffer, compressedPassword.length);
        System.arraycopy(compressedPassword, 0, this.buffer, pos,
            compressedPassword.length);
        this.bufferLength = compressedPassword.length + pos;
        break;
      }
      case 2: {
        byte[] compressed;
        byte[] inputBuffer = new byte[65536];
        // A read returning 0 or -1 ends the input: finish flushes the compressor, and the trailer
        // comes next.
        int bytesRead = this.source.read(inputBuffer);
        if (bytesRead > 0) {
          compressed = this.compressor.compressChunk(inputBuffer, 0, bytesRead);
        } else {
          compressed = this.compressor.finish();
          this.state = 3;
        }
        if (compressed.length > 0) {
          this.buffer = new byte[compressed.length + 6];
          int pos = writeLengthPrefix(this.buffer, compressed.length);
          System.arraycopy(compressed, 0, this.buffer, pos,
              compressed.length);
          this.bufferLength = compressed.length + pos;
          break;
        }
        break;
      }
      default:
        break;
    }
  }

  // Writes a DER OCTET STRING tag and length, returns the header size
  private static int writeLengthPrefix(byte[] buffer, int size) {
    int pos = 0;
    buffer[pos++] = 4;
    // Short form below 128: size 100 gives 04 64 and returns 2. Otherwise long form, where n
    // counts bytes up to the highest non-zero one: size 300 gives 04 82 01 2C and returns 4.
    if (size < 128) {
      buffer[pos++] = (byte) size;
    } else {
      int i;
      int n = 0;
      for (i = 0; i < 4; ++i) {
        if (size >>> 8 * i == 0) continue;
        n = i + 1;
      }
      buffer[pos++] = (byte) (0x80 | n);
      i = n;
      while (i > 0) {
        buffer[pos++] = (byte) (size >>> 8 * (i - 1) & 0xFF);
        --i;
      }
    }
    return pos;
  }

  private static void logIfEnabled(LogSink logSink, int level,
      String message, String category) {
    // Logs only to a non-null, enabled sink whose level is at least the message level.
    if (logSink != null && logSink.getLevel() >= level
        && logSink.isEnabled()) {
      logSink.log(level, message, category);
    }
  }
}
