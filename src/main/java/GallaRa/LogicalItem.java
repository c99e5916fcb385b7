/*
 * Holds the two operand conditions of an AND or OR, passing the operator to the Condition base.
 * ItemCollector searches both sides for subqueries.
 */
package GallaRa;

/**
 * left AND right, or left OR right.
 */
public class LogicalItem extends Condition {
    private final Condition left;
    private final Condition right;

    public LogicalItem(Condition left, Operator operator, Condition right) {
        super(operator);
        this.left = left;
        this.right = right;
    }

    public Condition getLeft() {
        return left;
    }

    public Condition getRight() {
        return right;
    }
}
