package GallaRa;

/**
 * left op right for the comparisons (=, <>, <, <=, >, >=), and left [NOT] BETWEEN right AND extra.
 */
public class PredicateCondition extends Condition {
    private final ColumnRef left;
    private final ColumnRef right;
    /**
     * The upper bound of BETWEEN; right holds the lower bound.
     */
    private final ColumnRef extra;

    public PredicateCondition(ColumnRef left, Operator operator, ColumnRef right, ColumnRef extra) {
        super(operator);
        this.left = left;
        this.right = right;
        this.extra = extra;
    }

    public ColumnRef getLeft() {
        return left;
    }

    public ColumnRef getRight() {
        return right;
    }

    /**
     * For BETWEEN this is the AND operand.
     */
    public ColumnRef extraItem() {
        return extra;
    }
}
