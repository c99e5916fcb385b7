package GallaRa;

/**
 * Two expressions that belong together: an UPDATE's column = value, or a named EXEC argument.
 */
public class PairItem extends CampaignItem {
    /**
     * For an UPDATE, first is the column and second is its value.
     */
    private final ColumnRef first;
    private final ColumnRef second;

    public PairItem(ColumnRef first, ColumnRef second) {
        this.first = first;
        this.second = second;
    }

    public ColumnRef first() {
        return first;
    }

    public ColumnRef second() {
        return second;
    }
}
