/*
 * An ArrayList of strings whose removeAt removes by index, not by value.
 */
package GallaRa;

import java.util.ArrayList;

class StringList extends ArrayList<String> {
    void removeAt(int index) {
        this.remove(index);
    }
}
