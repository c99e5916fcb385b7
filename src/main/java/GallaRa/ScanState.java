/*
 * Tracks a scan's first, last and current positions, last access time and dirty flag, along with
 * read, write and seek counters; -1 in a position or access field means unset. clone is the
 * shallow Object.clone, so a copy shares the three counter objects with its original, and
 * resetting either one zeroes the counters of both.
 */
package GallaRa;

public class ScanState
        implements Cloneable {
    private AtomicCounter readMetrics;
    private AtomicCounter writeMetrics;
    private AtomicCounter seekMetrics;
    private long firstPos;
    private long lastPos;
    private long currentPos;
    private long lastAccess;
    private boolean dirty;

    public ScanState() {
        this.readMetrics = new AtomicCounter();
        this.writeMetrics = new AtomicCounter();
        this.seekMetrics = new AtomicCounter();
        this.reset();
    }

    /**
     * Sets every position and the access time to -1 and zeroes the counters in place rather than
     * replacing them.
     */
    public void reset() {
        this.dirty = false;
        this.currentPos = -1L;
        this.lastPos = -1L;
        this.firstPos = -1L;
        this.lastAccess = -1L;
        this.readMetrics.reset();
        this.writeMetrics.reset();
        this.seekMetrics.reset();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
