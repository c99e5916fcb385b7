/*
 * Wraps one inner condition; the base gets a null operator, as parentheses carry none.
 */
package GallaRa;

/**
 * A condition in parentheses.
 */
public class GroupedCondition extends Condition {
    private final Condition inner;

    public GroupedCondition(Condition inner) {
        super(null);
        this.inner = inner;
    }

    public Condition innerCondition() {
        return inner;
    }
}
