package GallaRa;

/**
 * INSERT / UPSERT INTO t [(cols)] VALUES (...)[, (...)] | SELECT ...; UPDATE t SET c = v [, ...]
 * [WHERE ...]; the bulk UPDATE t (cols) SELECT ...; DELETE FROM t [WHERE ...].
 */
public class ModifyStatement extends CompoundStatement {
    private InsertValues insertValues;
    private final ItemList<PairItem> pairs = new ItemList<PairItem>();

    public ModifyStatement(TokenStream ts, ParserHook hook) throws Exception {
        super(hook);
        // The first word, upper-cased, picks the type; an unknown word makes valueOf throw.
        this.type = StatementType.valueOf(ts.next().text.toUpperCase());
        // DELETE needs FROM and UPDATE takes no keyword; INSERT and UPSERT need INTO.
        if (type == StatementType.DELETE) {
            ts.expect("FROM");
        } else if (type != StatementType.UPDATE) {
            ts.expect("INTO");
        }
        this.target = ParserUtils.parseTable(ts, hook);
        setTable(target.getQualifiedName());
        // An UPDATE without SET falls through to the column list and SELECT of the bulk form.
        if (type == StatementType.UPDATE && ts.skip("SET")) {
            do {
                ColumnRef column = ParserUtils.parseColumn(ts);
                ts.expect("=");
                ColumnRef value = ParserUtils.parseOperand(ts);
                // The column carries its value's expression, so SET c = ? is bound through the
                // column.
                column.expression = value.getExpression();
                columns.add(column);
                pairs.add(new PairItem(column, value));
            } while (ts.skip(","));
        } else if (type != StatementType.DELETE) {
            this.insertValues = parseInsertValues(ts, hook);
        }
        // WHERE is read only when there are no insert values; a SELECT source parses its own
        // WHERE.
        if (insertValues == null && ts.skip("WHERE")) {
            this.criteria = ParserUtils.parseCondition(ts);
        }
    }

    private static InsertValues parseInsertValues(TokenStream ts, ParserHook hook) throws Exception {
        ItemList<ColumnRef> cols = new ItemList<ColumnRef>();
        if (ts.skip("(")) {
            cols = ParserUtils.parseColumnList(ts, null);
            ts.expect(")");
        }
        ItemList<CampaignItem[]> rows = new ItemList<CampaignItem[]>();
        // Anything other than VALUES is parsed as a SELECT.
        if (!ts.skip("VALUES")) {
            return new InsertValues(cols, new SelectStatement(ts, hook), rows);
        }
        SelectStatement firstRow = new SelectStatement(hook);
        do {
            ts.expect("(");
            ItemList<ColumnRef> row = ParserUtils.parseOperands(ts);
            ts.expect(")");
            // The first row's operands become the columns of the FROM-less SELECT.
            if (rows.isEmpty()) firstRow.columns = row;
            rows.add(row.toArray(new CampaignItem[0]));
        } while (ts.skip(","));
        // Each listed column gets its first-row value when that is a literal or a parameter.
        for (int i = 0; i < cols.size() && i < firstRow.columns.size(); i++) {
            cols.get(i).expression = firstRow.columns.get(i).getExpression();
        }
        return new InsertValues(cols, firstRow, rows);
    }

    /** The insert columns, or the SET columns of an UPDATE. */
    @Override
    public ItemList<ColumnRef> getColumns() {
        return insertValues != null ? insertValues.getColumns() : columns;
    }

    /** Null for DELETE and UPDATE ... SET. */
    public InsertValues getInsertValues() {
        return insertValues;
    }

    /** The source SELECT of INSERT / UPDATE t (cols) SELECT ... FROM t#TEMP. */
    public SelectStatement getSource() {
        return insertValues == null ? null : insertValues.getSource();
    }

    /** The target columns of INSERT / UPDATE t (cols) SELECT .... */
    public ItemList<ColumnRef> getTargetColumns() {
        // Null for UPDATE ... SET and DELETE, unlike getColumns.
        return insertValues == null ? null : insertValues.getColumns();
    }

    /** The column = value pairs of UPDATE ... SET. */
    public ItemList<PairItem> getPairs() {
        return pairs;
    }
}
