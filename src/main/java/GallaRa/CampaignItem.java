package GallaRa;

/**
 * Base of every item of a statement: expressions, conditions, pairs and groups.
 */
public abstract class CampaignItem {
    /**
     * Every item counts as non-empty unless its class overrides this.
     */
    public boolean isEmpty() {
        return false;
    }

    public ItemType getType() {
        return ItemType.defaultType();
    }

    /**
     * Copies nothing here.
     */
    protected void copyFrom(CampaignItem item) {
    }
}
