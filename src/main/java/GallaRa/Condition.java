package GallaRa;

/**
 * A node of a WHERE tree. Its operator is null for NOT and parentheses.
 */
public abstract class Condition extends CampaignItem {
    private final Operator operator;

    protected Condition(Operator operator) {
        this.operator = operator;
    }

    public Operator getOperator() {
        return operator;
    }

    public String operatorName() {
        // Null for NOT and parentheses, where there is no operator.
        return operator == null ? null : operator.text;
    }
}
