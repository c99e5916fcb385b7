/*
 * Campaign item that only carries a name. It is never empty and reports the default item type;
 * clone builds a new item with the same name, and copyFrom copies nothing.
 */
package GallaRa;

public class NamedItem extends CampaignItem
{
    // Variables

    private final String name;

    public NamedItem(final String name)
    {
        this.name = name;
    }

    // Methods

    @Override
    public boolean isEmpty()
    {
        return false;
    }

    @Override
    public ItemType getType()
    {
        return ItemType.defaultType();
    }

    @Override
    protected void copyFrom(CampaignItem item)
    {
    }

    @Override
    public Object clone()
    {
        return new NamedItem(name);
    }

    public String getName()
    {
        return name;
    }
}
