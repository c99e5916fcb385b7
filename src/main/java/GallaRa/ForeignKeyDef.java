/*
 * Holds an added foreign key: its own columns, the referenced table and the referenced columns,
 * all fixed at construction.
 */
package GallaRa;

/**
 * ADD FOREIGN KEY (columns) REFERENCES table (refColumns).
 */
public class ForeignKeyDef extends AlterAction {
    public final ItemList columns;
    public final QualifiedName table;
    public final ItemList refColumns;

    public ForeignKeyDef(ItemList columns, QualifiedName table, ItemList refColumns) {
        this.columns = columns;
        this.table = table;
        this.refColumns = refColumns;
    }
}
