package GallaRa;

/**
 * The columns a planning step starts from and the ones it gives, for a statement.
 */
public class ProcessorContext {
    public final SqlStatement statement;
    public final Column[] inputColumns;
    /**
     * Not final: it stays null until a planning step sets it.
     */
    public Column[] outputColumns;

    public ProcessorContext(SqlStatement statement, Column[] inputColumns) {
        this.statement = statement;
        this.inputColumns = inputColumns;
    }
}
