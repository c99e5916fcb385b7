/*
 * Holds the table's new name for a RENAME TO clause.
 */
package GallaRa;

/**
 * RENAME TO name.
 */
public class RenameTableAction extends AlterAction {
    public final String newName;

    public RenameTableAction(String newName) {
        this.newName = newName;
    }
}
