package GallaRa;

/**
 * SELECT items [FROM table [alias]] [WHERE condition].
 */
public class SelectStatement extends SqlStatement {
    private Table table;

    public SelectStatement(ParserHook hook) {
        super(hook);
        this.type = StatementType.SELECT;
    }

    public SelectStatement(TokenStream ts, ParserHook hook) throws Exception {
        this(hook);
        // The start is taken before SELECT is consumed, so the kept text includes the keyword.
        int start = ts.peek().pos;
        ts.expect("SELECT");
        do {
            columns.add(ParserUtils.parseSelectItem(ts));
        } while (ts.skip(","));
        if (ts.skip("FROM")) {
            this.table = ParserUtils.parseTable(ts, hook);
            // Only with FROM; without it the name fields of the statement stay null.
            setTable(table.getQualifiedName());
        }
        if (ts.skip("WHERE")) {
            this.criteria = ParserUtils.parseCondition(ts);
        }
        // A nested SELECT keeps its own text too, so it can be parsed again on its own.
        this.command = ts.text(start, ts.peek().pos);
    }

    /** The FROM table, null without FROM. */
    public Table getTable() {
        return table;
    }

    public ItemList<Table> tables() {
        ItemList<Table> tables = new ItemList<Table>();
        // Empty without FROM, never null.
        if (table != null) tables.add(table);
        return tables;
    }
}
