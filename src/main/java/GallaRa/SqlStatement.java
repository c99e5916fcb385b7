package GallaRa;

/**
 * Base of the parsed statements: the kind, the target table (or procedure, view), the columns,
 * the WHERE tree and the statement's SQL text.
 */
public abstract class SqlStatement implements Visitable {
    protected String tableName;
    protected String fullTableName;
    protected QualifiedName qualifiedName;
    protected ParserHook parserHook;
    /**
     * DDL is the kind of any statement whose subclass sets no other.
     */
    protected StatementType type = StatementType.DDL;
    protected ItemList<ColumnRef> columns = new ItemList<ColumnRef>();
    protected Condition criteria;
    protected String command;

    protected SqlStatement(ParserHook hook) {
        this.parserHook = hook;
    }

    public StatementType getType() {
        return type;
    }

    /** The table's last name part, such as "Contacts" or "Contacts#TEMP". */
    public String getTableName() {
        return tableName;
    }

    public QualifiedName getQualifiedName() {
        return qualifiedName;
    }

    public ItemList<ColumnRef> getColumns() {
        return columns;
    }

    /** The WHERE tree, null without WHERE. */
    public Condition getCriteria() {
        return criteria;
    }

    /** The SQL text of a statement given to RequestInfo.fromSql. */
    public String getCommand() {
        return command;
    }

    @Override
    public void accept(Visitor visitor) throws Exception {
    }

    protected void setTable(QualifiedName name) {
        this.qualifiedName = name;
        // tableName holds the last part only; fullTableName holds what getFullName gives.
        this.tableName = name.getName();
        this.fullTableName = name.getFullName();
    }

    /**
     * A shallow copy: columns and criteria are shared with src, so a change to either list or tree
     * shows in both.
     */
    protected void copyFrom(SqlStatement src) {
        this.tableName = src.tableName;
        this.fullTableName = src.fullTableName;
        this.qualifiedName = src.qualifiedName;
        this.parserHook = src.parserHook;
        this.type = src.type;
        this.columns = src.columns;
        this.criteria = src.criteria;
        this.command = src.command;
    }
}
