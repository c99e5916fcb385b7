/*
 * Sink for leveled log messages and named byte ranges; getLevel and isEnabled let callers skip
 * logging.
 */
package GallaRa;

public interface LogSink {
   void writeChunk(String name, byte[] data, int offset, int length);

   boolean isEnabled();

   void write(String name, byte[] data, int offset, int length);

   int getLevel();

   void log(int level, String message, String category);
}
