/*
 * Keeps the config values of a transfer client in a map whose keys are the setting names in lower
 * case. It also holds three vectors of pending, active and completed items, which subclasses reach
 * through the getters. Every config request is handed to validateConfig, which a subclass can
 * override. The progress callbacks do nothing here.
 */
package GallaRa;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Base of the transfer clients. Config sets are kept by name and read back by gets; a name never
 * set reads as "".
 */
public class TransferBase<E, C, S> extends ConfigurableComponent implements BlockProgressListener {
    /**
     * Keyed by lower-cased name, so "Timeout" and "timeout" are one setting; the values are kept
     * as given.
     */
    private final Map<String, String> settings = new HashMap<String, String>();
    private final Vector pendingItems = new Vector();
    private final Vector activeItems = new Vector();
    private final Vector completedItems = new Vector();
    protected boolean transferMarked;

    /**
     * Only the context reaches the superclass; callback and kind are not stored.
     */
    public TransferBase(Object callback, Object context, int kind) {
        super(context);
    }

    protected S createState() {
        return null;
    }

    protected Vector getPendingItems() {
        return this.pendingItems;
    }

    protected Vector getActiveItems() {
        return this.activeItems;
    }

    protected Vector getCompletedItems() {
        return this.completedItems;
    }

    @Override
    protected String config(ConfigRequest params) throws WrappedIoException {
        return this.validateConfig(params);
    }

    /**
     * A get of a name never set returns "" rather than null, and a set always returns "". No value
     * is checked: a set of "Port" to "abc" is stored, and a get of "port" returns "abc".
     */
    protected String validateConfig(ConfigRequest config) throws WrappedIoException {
        String key = config.getName().toLowerCase();
        if (config.isGet()) {
            return this.settings.getOrDefault(key, "");
        }
        this.settings.put(key, config.getValue());
        return "";
    }

    /**
     * Only the pending items are dropped; active and completed items stay as they are.
     */
    @Override
    public void flushPending() {
        this.getPendingItems().clear();
    }

    public void markTransfer() {
        this.transferMarked = true;
    }

    @Override
    public void onBlockProgress(int id, int cumulativeBytes, boolean[] cancel) {
    }

    @Override
    public void onObjectProgress(int objectIndex, String objectName, String value, long position, String filePath, String folderPath, String data) {
    }
}
