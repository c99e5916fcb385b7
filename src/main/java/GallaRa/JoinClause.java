/*
 * Holds the left and right column references that a join's ON condition compares, fixed when
 * constructed.
 */
package GallaRa;

/**
 * The ON operands of a join.
 */
public class JoinClause extends CampaignItem {
    private final ColumnRef left;
    private final ColumnRef right;

    public JoinClause(ColumnRef left, ColumnRef right) {
        this.left = left;
        this.right = right;
    }

    public ColumnRef leftOperand() {
        return left;
    }

    public ColumnRef rightOperand() {
        return right;
    }
}
