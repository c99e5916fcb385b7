/*
 * Carries the column definitions that an ALTER COLUMN action changes.
 */
package GallaRa;

/**
 * ALTER COLUMN coldef.
 */
public class AlterColumnAction extends AlterAction {
    public final ItemList columns;

    public AlterColumnAction(ItemList columns) {
        this.columns = columns;
    }
}
