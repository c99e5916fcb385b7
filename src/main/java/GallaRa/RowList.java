/*
 * An ArrayList of block numbers, with a count and a by-index accessor.
 */
package GallaRa;

import java.util.ArrayList;

/**
 * Block numbers in order.
 */
class RowList extends ArrayList<Integer> {
    int count() {
        return this.size();
    }

    int blockAt(int index) {
        return this.get(index);
    }
}
