/*
 * An ArrayList of entries, each holding an int id and offset.
 */
package GallaRa;

import java.util.ArrayList;

class EntryList extends ArrayList<EntryList.Entry> {
    static class Entry {
        int id;
        int offset;
    }
}
