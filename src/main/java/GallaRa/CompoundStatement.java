package GallaRa;

/**
 * A statement on one target table with an optional WHERE: the base of ModifyStatement.
 */
public abstract class CompoundStatement extends SqlStatement {
    /**
     * Left null by the constructor; stays null until a subclass sets it.
     */
    protected Table target;

    protected CompoundStatement(ParserHook hook) {
        super(hook);
    }

    public Table target() {
        return target;
    }
}
