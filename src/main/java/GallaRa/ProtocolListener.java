/*
 * Turns block and object progress callbacks from a protocol client into notifyProgress and
 * notifyDetail calls on its handler. Subclasses supply only the handler, and attach records the
 * client.
 */
package GallaRa;

/**
 * Bridges the progress of a protocol client to the notify methods of its handler.
 */
public abstract class ProtocolListener implements BlockProgressListener {
    protected final ProtocolHandler handler;
    protected Object client;

    protected ProtocolListener(ProtocolHandler handler) {
        this.handler = handler;
    }

    public void attach(Object client) {
        this.client = client;
    }

    @Override
    public void onBlockProgress(int id, int cumulativeBytes, boolean[] cancel) {
        // Only the id and the running byte count reach the handler, and the other two progress
        // arguments go as zero.
        this.handler.notifyProgress(id, cumulativeBytes, 0L, 0);
    }

    @Override
    public void onObjectProgress(int objectIndex, String objectName, String value, long position, String filePath, String folderPath, String data) {
        // Only the index, name and value are relayed.
        this.handler.notifyDetail(objectIndex, objectName, value);
    }
}
