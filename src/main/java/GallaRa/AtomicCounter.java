/*
 * Thread-safe long counter backed by an AtomicLong that starts at zero; add also takes negative
 * increments, and reset sets it back to zero.
 */
package GallaRa;

import java.util.concurrent.atomic.AtomicLong;

public class AtomicCounter {
    private AtomicLong value;

    public AtomicCounter() {
        this.value = new AtomicLong(0L);
    }

    public void add(long increment) {
        this.value.addAndGet(increment);
    }

    public long getValue() {
        return this.value.get();
    }

    public void reset() {
        this.value.set(0L);
    }
}
