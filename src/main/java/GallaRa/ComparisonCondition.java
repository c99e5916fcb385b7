package GallaRa;

/**
 * subject IS [NOT] NULL (no operand), and subject [NOT] IN (values) (an ItemGroup operand).
 */
public class ComparisonCondition extends Condition {
    private final ColumnRef subject;
    /**
     * Null for IS [NOT] NULL; an ItemGroup of values for [NOT] IN.
     */
    private final CampaignItem operand;

    public ComparisonCondition(ColumnRef subject, Operator operator, CampaignItem operand) {
        super(operator);
        this.subject = subject;
        this.operand = operand;
    }

    public ColumnRef subject() {
        return subject;
    }

    public CampaignItem operand() {
        return operand;
    }
}
