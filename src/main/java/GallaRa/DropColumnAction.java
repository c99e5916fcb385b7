package GallaRa;

/**
 * DROP COLUMN [IF EXISTS] c, ...: ColumnDefs holding the names.
 */
public class DropColumnAction extends AlterAction {
    public final ItemList columns;
    public final boolean ifExists;

    /**
     * ifExists is true when the statement had IF EXISTS.
     */
    public DropColumnAction(ItemList columns, boolean ifExists) {
        this.columns = columns;
        this.ifExists = ifExists;
    }
}
