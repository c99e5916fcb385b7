package GallaRa;

/**
 * A list of items in parentheses, such as the values of IN (1, 2, 3).
 */
public class ItemGroup extends CampaignItem {
    private final CampaignItem[] members;

    /**
     * Keeps the array as given; members() returns that same array.
     */
    public ItemGroup(CampaignItem[] members) {
        this.members = members;
    }

    public CampaignItem[] members() {
        return members;
    }
}
