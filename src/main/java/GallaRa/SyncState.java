/*
 * Holds one sync pairing: the source and enabled flag are set at construction, while target,
 * flagged and active are replaced together by update.
 */
package GallaRa;

public final class SyncState {

    private SyncEndpoint source, target;

    private boolean enabled, flagged, active;

    public SyncState(SyncEndpoint source, boolean enabled) {
        this.source = source;
        this.enabled = enabled;
    }

    /**
     * Until the first call, target stays null and flagged and active stay false; each call
     * overwrites all three.
     */
    public void update(SyncEndpoint target, boolean flagged, boolean active) {
        this.target = target;
        this.flagged = flagged;
        this.active = active;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public boolean getActive() {
        return active;
    }

    public SyncEndpoint getTarget() {
        return target;
    }

    public SyncEndpoint getSource() {
        return source;
    }

    public boolean getFlagged() {
        return flagged;
    }

}
