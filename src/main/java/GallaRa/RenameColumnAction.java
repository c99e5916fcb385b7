/*
 * Holds the old and new column identifiers of a RENAME COLUMN clause, fixed at construction.
 */
package GallaRa;

/**
 * RENAME COLUMN from TO to.
 */
public class RenameColumnAction extends AlterAction {
    public final Identifier from;
    public final Identifier to;

    public RenameColumnAction(Identifier from, Identifier to) {
        this.from = from;
        this.to = to;
    }
}
