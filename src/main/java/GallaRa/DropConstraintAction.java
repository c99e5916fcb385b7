/*
 * Holds the qualified name of the constraint an ALTER drops.
 */
package GallaRa;

/**
 * DROP CONSTRAINT name.
 */
public class DropConstraintAction extends AlterAction {
    public final QualifiedName name;

    public DropConstraintAction(QualifiedName name) {
        this.name = name;
    }
}
