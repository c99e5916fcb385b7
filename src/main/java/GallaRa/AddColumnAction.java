package GallaRa;

/**
 * ADD [COLUMN] [IF NOT EXISTS] coldef, or ADD (coldef, ...): the ColumnDefs to add.
 */
public class AddColumnAction extends AlterAction {
    public final ItemList columns;
    public final boolean columnKeyword;
    public final boolean ifNotExists;

    public AddColumnAction(ItemList columns, boolean columnKeyword, boolean ifNotExists) {
        // columnKeyword and ifNotExists record only how the clause was written; columns holds
        // every ColumnDef it adds.
        this.columns = columns;
        this.columnKeyword = columnKeyword;
        this.ifNotExists = ifNotExists;
    }
}
