package GallaRa;

/**
 * Statements run as one request, with the name of their target table.
 */
public class StatementList extends Statement2 {
    private final ItemList<Statement2> statements = new ItemList<Statement2>();

    public StatementList(ParserHook hook) {
        super(hook);
    }

    public void setTarget(String name) {
        this.tableName = name;
    }

    public void add(Statement2 statement) {
        statements.add(statement);
    }

    public ItemList<Statement2> getStatements() {
        return statements;
    }

    /** The kind of the first statement. */
    @Override
    public StatementType getType() {
        return statements.isEmpty() ? type : statements.get(0).getType();
    }
}
