package GallaRa;

/**
 * The action of an ALTER TABLE statement.
 */
public abstract class AlterAction {
}
