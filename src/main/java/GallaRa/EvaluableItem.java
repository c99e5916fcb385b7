/*
 * Abstract campaign item that resolves its type, reports whether it can resolve, and accepts a
 * visitor; copyFrom copies nothing.
 */
package GallaRa;

public abstract class EvaluableItem extends CampaignItem implements Visitable
{
    public abstract ItemType resolveType(boolean strict);
    public abstract boolean isResolvable(boolean strict);
    public abstract void accept(final Visitor visitor) throws Exception;
    @Override
    protected void copyFrom(CampaignItem item)
    {
    }
}
