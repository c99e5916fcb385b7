package GallaRa;

/**
 * Statements run as one request, with the name of their target table.
 */
public class StatementList extends SqlStatement {
    private final ItemList<SqlStatement> statements = new ItemList<SqlStatement>();

    public StatementList(ParserHook hook) {
        super(hook);
    }

    public void setTableName(String name) {
        // Sets only tableName; qualifiedName and fullTableName keep their values.
        this.tableName = name;
    }

    public void add(SqlStatement statement) {
        statements.add(statement);
    }

    public ItemList<SqlStatement> getStatements() {
        return statements;
    }

    /** The kind of the first statement. */
    @Override
    public StatementType getType() {
        // An empty list falls back to its own type, which is DDL unless it was set.
        return statements.isEmpty() ? type : statements.get(0).getType();
    }
}
