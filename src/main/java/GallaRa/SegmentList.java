/*
 * A list of segments, each holding an int size and a long type.
 */
package GallaRa;

import java.util.ArrayList;

class SegmentList extends ArrayList<SegmentList.Segment> {
    static class Segment {
        int size;
        long type;
    }
}
