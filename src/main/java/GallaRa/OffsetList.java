/*
 * A list of Long values that adds nothing to ArrayList.
 */
package GallaRa;

import java.util.ArrayList;

class OffsetList extends ArrayList<Long> {
}
