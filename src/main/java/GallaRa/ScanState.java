package GallaRa;

public class ScanState
        implements Cloneable {
    private MetricCounter readMetrics;
    private MetricCounter writeMetrics;
    private MetricCounter seekMetrics;
    private long firstPos;
    private long lastPos;
    private long currentPos;
    private long lastAccess;
    private boolean dirty;

    public ScanState() {
        this.readMetrics = new MetricCounter();
        this.writeMetrics = new MetricCounter();
        this.seekMetrics = new MetricCounter();
        // All positions start at -1, meaning not yet set.
        this.reset();
    }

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
        // Shallow copy: the clone shares the three metric counters with the original.
        return super.clone();
    }
}
