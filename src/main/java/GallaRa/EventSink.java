package GallaRa;

/**
 * Receives the progress of each object a transfer moves.
 */
public interface EventSink {
    /**
     * position is a long, so it holds values beyond the int range.
     */
    void onObjectProgress(int objectIndex, String objectName, String value, long position, String filePath, String folderPath, String data);
}
