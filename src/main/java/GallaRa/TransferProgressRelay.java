/*
 * Transfer component built on TransferBase that supplies its own state object and three item
 * lists, rejects a fixed set of config property names with error 202, and passes all other names
 * to the base check. Progress calls go to the typed listener captured at construction, which stays
 * null for other callbacks, so those calls then do nothing.
 */
package GallaRa;

import java.util.Vector;

/**
 * Forwards block and object progress to the callback only when it implements BlockProgressListener; any
 * other callback is passed to the base class but gets no progress calls.
 */
public class TransferProgressRelay extends TransferBase<TransferEvent, Object, TransferState> {
    /**
     * The lists are created here and recreated on demand by their getters if they become null.
     */
    private Vector pendingItems;
    private Vector activeItems;
    private Vector completedItems;
    private BlockProgressListener listener;

    public TransferProgressRelay(Object callback, Object context) {
        super(callback, context, 1);
        this.pendingItems = new Vector();
        this.activeItems = new Vector();
        this.completedItems = new Vector();
        this.listener = null;
        if (callback instanceof BlockProgressListener) {
            this.listener = (BlockProgressListener) callback;
        }
    }

    @Override
    protected TransferState createState() {
        return new TransferState();
    }

    @Override
    protected Vector getPendingItems() {
        // Recreated when null, so callers never receive a null list.
        if (this.pendingItems == null) {
            this.pendingItems = new Vector();
        }
        return this.pendingItems;
    }

    @Override
    protected Vector getActiveItems() {
        if (this.activeItems == null) {
            this.activeItems = new Vector();
        }
        return this.activeItems;
    }

    @Override
    protected Vector getCompletedItems() {
        if (this.completedItems == null) {
            this.completedItems = new Vector();
        }
        return this.completedItems;
    }

    @Override
    protected String validateConfig(ConfigRequest config) throws WrappedIoException {
        // These six names are refused with error 202 before the base class validates anything
        // else.
        if (config.named("EnableTransferAcceleration") || config.named("UseTransferAcceleration") ||
                config.named("StorageClass") || config.named("ProductToken") ||
                config.named("UserToken") || config.named("UseServerSideEncryption")) {
            throw new WrappedIoException(202, "Unknown config property name \"" + config.getName() + "\".");
        }
        return super.validateConfig(config);
    }

    @Override
    public void onBlockProgress(int id, int cumulativeBytes, boolean[] cancel) {
        if (this.listener != null) {
            this.listener.onBlockProgress(id, cumulativeBytes, cancel);
        }
    }

    @Override
    public void onObjectProgress(int objectIndex, String objectName, String value, long position, String filePath, String folderPath, String data) {
        if (this.listener != null) {
            this.listener.onObjectProgress(objectIndex, objectName, value, position, filePath, folderPath, data);
        }
    }
}
