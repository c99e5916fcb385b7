/*
 * Wraps one negated condition and gives the Condition base a null operator.
 */
package GallaRa;

public class NotCondition extends Condition {
    private final Condition negated;

    public NotCondition(Condition negated) {
        super(null);
        this.negated = negated;
    }

    public Condition negatedCondition() {
        return negated;
    }
}
