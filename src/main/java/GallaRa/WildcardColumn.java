package GallaRa;

/**
 * The * of a select list.
 */
public class WildcardColumn extends ColumnRef {
    public WildcardColumn() {
        // Named by the single character *.
        super("*", null);
    }
}
