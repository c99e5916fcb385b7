/*
 * Holds a buffer's mutable state in package-visible fields: lock, timer, index map, row, offset,
 * segment and entry lists, cursor, sequence and closed flag. Lookups over those lists are linear
 * scans, so each costs time in proportion to the list size.
 */
package GallaRa;

class BufferState {
    BufferLock lock = new BufferLock();
    IndexMap indexMap = new IndexMap();
    BufferTimer timer = new BufferTimer();
    int cursor = 0;
    RowList rowSet = new RowList();
    OffsetList offsets = new OffsetList();
    boolean closed = false;
    int sequence = 0;
    SegmentList segments = new SegmentList();
    EntryList entries = new EntryList();
    RowList rowBuffer = new RowList();

    int totalSegmentSize() {
        int sum = 0;
        for (int i = 0; i < this.segments.size(); ++i) sum += this.segments.get(i).size;
        return sum;
    }

    /**
     * Returns the position of the first entry with this id, or -1 when no entry has it.
     */
    int indexOfEntryId(int id) {
        for (int i = 0; i < this.entries.size(); i++) if (this.entries.get(i).id == id) return i;
        return -1;
    }

    /**
     * Scans offsets from the end and returns the first one that no entry has as its offset;
     * returns 0 for an empty list or when every offset matches.
     */
    long findLastUnmatchedOffset() {
        if (this.offsets.isEmpty()) return 0L;
        // indexOfEntryOffset does the matching, so each step here is itself a scan over all
        // entries.
        for (int i = this.offsets.size() - 1; i >= 0; --i) if (this.indexOfEntryOffset(this.offsets.get(i).intValue()) < 0) return this.offsets.get(i);
        return 0L;
    }

    int indexOfEntryOffset(int offset) {
        for (int i = 0; i < this.entries.size(); i++) if (this.entries.get(i).offset == offset) return i;
        return -1;
    }

    /**
     * True when at least one segment carries the given type constant; a null or empty segment list
     * gives false.
     */
    boolean hasMarkerSegment() {
        if (this.segments == null || this.segments.size() <= 0) return false;
        int n = this.segments.size();
        for (int i = 0; i < n; ++i) if (this.segments.get(i).type == 116459265L) return true;
        return false;
    }
}
