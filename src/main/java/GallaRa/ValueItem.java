package GallaRa;

/**
 * An item holding one value expression.
 */
public class ValueItem extends CampaignItem {
    /**
     * The value expression, fixed at construction.
     */
    private final ColumnRef value;

    public ValueItem(ColumnRef value) {
        this.value = value;
    }

    public ColumnRef value() {
        return value;
    }
}
