package GallaRa;

import java.util.ArrayList;

/**
 * An ordered list of items, names or rows of a statement.
 */
public class ItemList<T> extends ArrayList<T> {
}
