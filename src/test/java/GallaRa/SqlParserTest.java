/*
 * Parses SQL text with RequestInfo.fromSql and checks the statement model it builds: select lists,
 * aliases and tables, condition trees with precedence, parameter numbering, INSERT, UPSERT, UPDATE
 * and DELETE forms, EXEC and call escapes, CREATE and ALTER statements, and syntax error messages.
 * The show helper flattens a condition or expression tree into text, so one string comparison
 * checks a whole tree's shape. No connection or server is involved, only the parser classes.
 */
package GallaRa;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;

class SqlParserTest {
    private static SqlStatement parse(String sql) throws Exception {
        // Returns the main statement of the parsed request; tests that need the insert, update or
        // parameter views call fromSql themselves.
        return RequestInfo.fromSql(sql).getStatement();
    }

    /** The model as text: conditions in (), groups in [], literals as TYPE:value, parameters as name#index. */
    private static String show(Object o) {
        // Branches are tried in order, so an object matching more than one class is shown by the
        // first branch that fits.
        if (o instanceof LogicalItem) {
            LogicalItem l = (LogicalItem) o;
            // A logical node prints as a parenthesised pair, so nesting in the text mirrors
            // nesting in the tree.
            return "(" + show(l.getLeft()) + " " + l.operatorName() + " " + show(l.getRight()) + ")";
        } else if (o instanceof NotCondition) {
            return "NOT " + show(((NotCondition) o).negatedCondition());
        } else if (o instanceof GroupedCondition) {
            return "[" + show(((GroupedCondition) o).innerCondition()) + "]";
        } else if (o instanceof PredicateCondition) {
            PredicateCondition u = (PredicateCondition) o;
            // extraItem holds a second operand, such as the upper bound of BETWEEN, printed after
            // AND.
            return show(u.getLeft()) + " " + u.operatorName() + " " + show(u.getRight()) + (u.extraItem() == null ? "" : " AND " + show(u.extraItem()));
        } else if (o instanceof ComparisonCondition) {
            ComparisonCondition c = (ComparisonCondition) o;
            // operand is null for forms such as IS NULL, which print with no right side.
            return show(c.subject()) + " " + c.operatorName() + (c.operand() == null ? "" : " " + show(c.operand()));
        } else if (o instanceof InSubqueryCondition) {
            InSubqueryCondition c = (InSubqueryCondition) o;
            // A subquery prints its table name and its criteria inside braces.
            return show(c.subject()) + " " + c.operatorName() + " {" + c.getTable().getName() + " " + show(c.getQuery().getCriteria()) + "}";
        } else if (o instanceof ItemGroup) {
            return Arrays.stream(((ItemGroup) o).members()).map(SqlParserTest::show).collect(Collectors.joining(", ", "(", ")"));
        } else if (o instanceof ParameterExpression) {
            return ((ParameterExpression) o).getName() + "#" + ((ParameterExpression) o).getIndex();
        } else if (o instanceof Literal) {
            return ((Literal) o).getType() + ":" + ((Literal) o).getValue();
        } else if (o instanceof ParenthesizedRef) {
            // A parenthesised column keeps its parentheses, as in (i).
            return "(" + show(((ColumnRef) o).wrapped()) + ")";
        }
        // Anything not matched above must be a ColumnRef; null prints as the text null.
        return o == null ? "null" : ((ColumnRef) o).getName();
    }

    @Test
    void selectColumnsFunctionsAndTables() throws Exception {
        // Covers a bracketed name, AS and bare aliases, an owner prefix, and two function calls,
        // one with a double-quoted argument.
        SelectStatement s = (SelectStatement) parse("SELECT Id, [First Name] AS fn, c.Email mail, ASCII(Email), MEDIAN(\"Score\") FROM Contacts c WHERE Id = 1");
        assertEquals(StatementType.SELECT, s.getType());
        assertEquals("Contacts", s.getTableName());
        assertEquals("c", s.getTable().getAlias());
        ItemList<ColumnRef> cols = s.getColumns();
        assertEquals(5, cols.size());
        assertEquals("Id", cols.get(0).getName());
        // Brackets are stripped and the inner space is kept.
        assertEquals("First Name", cols.get(1).getName());
        assertEquals("fn", ((AliasedRef) cols.get(1)).getAlias());
        assertEquals("c", cols.get(2).getOwner().getName());
        assertEquals("mail", ((AliasedRef) cols.get(2)).getAlias());
        FunctionCall ascii = (FunctionCall) cols.get(3);
        assertEquals("ASCII", ascii.getName());
        assertEquals("Email", ascii.getArguments().get(0).getName());
        // Double quotes are stripped from the function argument.
        assertEquals("Score", ((FunctionCall) cols.get(4)).getArguments().get(0).getName());
        // The unquoted 1 becomes a NUMBER literal.
        assertEquals("Id = NUMBER:1", show(s.getCriteria()));

        // Lower-case keywords, a schema prefix and a trailing semicolon are accepted.
        SqlStatement star = parse("select * from dbo.Contacts#TEMP;");
        assertTrue(star.getColumns().get(0) instanceof WildcardColumn);
        // The # stays part of the table name, while dbo goes to the schema.
        assertEquals("Contacts#TEMP", star.getTableName());
        assertEquals("dbo", star.getQualifiedName().getSchema());
        assertNull(star.getCriteria());
        // A table name may also start with #.
        assertEquals("#TEMP", parse("SELECT COUNT(*) FROM #TEMP").getTableName());
    }

    @Test
    void conditionsKeepPrecedenceAndKinds() throws Exception {
        // AND binds tighter than OR, and NOT applies only to the comparison right after it.
        Condition c = parse("SELECT * FROM t WHERE a = 'it''s' OR NOT b <> 2 AND (c >= -1.5 OR [d e] IS NOT NULL)"
                + " AND e NOT IN (1, 'x') AND f BETWEEN 1 AND 3 AND g IS NULL AND h != TRUE AND (i) < FALSE AND j > NULL").getCriteria();
        // OR sits at the root; the ANDs nest to the left, one level per AND read; != shows as <>;
        // it''s unescapes to it's; the bracketed condition becomes a group; and NULL after > is a
        // NULL literal.
        assertEquals("(a = STRING:it's OR (((((((NOT b <> NUMBER:2 AND [(c >= NUMBER:-1.5 OR d e IS NOT NULL)])"
                + " AND e NOT IN (NUMBER:1, STRING:x)) AND f BETWEEN NUMBER:1 AND NUMBER:3) AND g IS NULL) AND h <> BOOLEAN:true)"
                + " AND (i) < BOOLEAN:false) AND j > NULL:null))", show(c));
        // The root operator is OR, matching the outermost parentheses of the text above.
        assertEquals(Operator.OR, c.getOperator());

        // A Udate condition on a child table beside an IN (SELECT ...) on Contacts (CampaignQueryProcessor.prepareRecord).
        LogicalItem and = (LogicalItem) parse("SELECT * FROM ContactTags WHERE Udate > '2024-01-01' AND ContactId IN (SELECT Id FROM Contacts WHERE Id < 9)").getCriteria();
        // The right side of the AND is the IN with its subquery.
        assertEquals("ContactId IN {Contacts Id < NUMBER:9}", show(and.getRight()));
        InSubqueryCondition in = (InSubqueryCondition) and.getRight();
        // addCondition appends the Udate predicate to the subquery's table.
        in.getTable().addCondition((PredicateCondition) and.getLeft());
        // The very same object becomes that table's first item.
        assertSame(and.getLeft(), in.getTable().items().get(0));
    }

    @Test
    void parametersAreNumberedInTextOrder() throws Exception {
        RequestInfo r = RequestInfo.fromSql("SELECT * FROM t WHERE (a) = ? AND b = @name AND c IN (?, @p1)");
        // ? and @name share one counter, numbered from 1 in text order: ?, @name, ?, @p1 get 1 to
        // 4.
        assertEquals("?#1 @name#2 ?#3 @p1#4", r.getParameters().stream().map(SqlParserTest::show).collect(Collectors.joining(" ")));
        // A statement with no placeholders yields an empty list.
        assertTrue(RequestInfo.fromSql("SELECT * FROM t").getParameters().isEmpty());
    }

    @Test
    void insertValuesAndSelect() throws Exception {
        // Two VALUES rows: @p0 is parameter 1 and the ? in row two is parameter 2.
        RequestInfo r = RequestInfo.fromSql("INSERT INTO Contacts (Email, [First Name]) VALUES ('a@x', @p0), (?, NULL)");
        ModifyStatement ins = r.getInsertStatement();
        assertEquals(StatementType.INSERT, ins.getType());
        assertEquals("Contacts", ins.getTableName());
        InsertValues v = ins.getInsertValues();
        // getColumns on the insert values gives the first row's expressions: 'a@x' is a literal,
        // @p0 a parameter.
        assertEquals("a@x", v.getColumns().get(0).getExpression().getValue());
        assertFalse(v.getColumns().get(0).isParameter());
        assertTrue(v.getColumns().get(1).isParameter());
        // The statement's own columns are the target names, brackets removed.
        assertEquals("First Name", ins.getColumns().get(1).getName());
        assertEquals(2, v.getRows().size());
        // The second row's ? is numbered 2 because @p0 came first.
        assertEquals("?#2", show(v.getRows().get(1)[0]));
        assertEquals(ItemType.NULL, v.getRows().get(1)[1].getType());
        // VALUES is a source SELECT without FROM of the first row.
        assertEquals(2, v.getSource().getColumns().size());
        assertNull(v.getSource().getTableName());
        // An INSERT has no update view.
        assertNull(r.getUpdateStatement());

        ModifyStatement sel = (ModifyStatement) parse("INSERT INTO Deals SELECT Title, Value FROM Deals#TEMP WHERE Value > 0");
        // With INSERT ... SELECT there are no VALUES expressions; rows come from the source query
        // and its criteria.
        assertTrue(sel.getInsertValues().getColumns().isEmpty());
        assertEquals("Deals#TEMP", sel.getInsertValues().getSource().getTableName());
        assertEquals("Value > NUMBER:0", show(sel.getInsertValues().getSource().getCriteria()));
    }

    @Test
    void bulkInsertAndUpdateFromTempTable() throws Exception {
        // The SQL that CampaignInsertExecutor writes with SqlBuilder parses back.
        SqlBuilder b = SqlBuilder.getInstance();
        // getTempTable turns Contacts into Contacts#TEMP, as the source-table check below shows.
        QualifiedName contacts = QualifiedName.parse("Contacts");
        ItemList<ColumnRef> cols = new ItemList<ColumnRef>();
        cols.add(new Identifier("Email"));
        // A name with a space checks that formatColumns writes it in a form the parser reads back.
        cols.add(new Identifier("First Name"));
        RequestInfo r = RequestInfo.fromSql("INSERT INTO " + b.formatTable(contacts) + " (" + b.formatColumns(cols)
                + ") SELECT [Email], [First Name] FROM " + b.formatTable(ParserUtils.getTempTable(contacts)));
        ModifyStatement ins = r.getInsertStatement();
        assertEquals("Contacts", ins.getTableName());
        // The source select reads the temp table and keeps the space in First Name.
        assertEquals("Contacts#TEMP", ins.getSource().getTableName());
        assertEquals("First Name", ins.getSource().getColumns().get(1).getName());
        // getTargetColumns gives the INSERT's own column list.
        assertEquals("First Name", ins.getTargetColumns().get(1).getName());

        // An UPDATE with a column list and a source SELECT parses as an update only.
        RequestInfo u = RequestInfo.fromSql("UPDATE Contacts (Id, Email) SELECT Id, Email FROM Contacts#TEMP");
        assertNull(u.getInsertStatement());
        assertEquals("Contacts#TEMP", u.getUpdateStatement().getSource().getTableName());
        assertEquals("Email", u.getUpdateStatement().getTargetColumns().get(1).getName());
    }

    @Test
    void updateDeleteUpsert() throws Exception {
        // Each SET pair keeps its column and value; [Value] = ? makes the second value a
        // parameter.
        ModifyStatement u = (ModifyStatement) parse("UPDATE Deals SET Title = 'x', [Value] = ? WHERE Id = 5");
        assertEquals(StatementType.UPDATE, u.getType());
        assertEquals("Title", u.getPairs().get(0).first().getName());
        assertEquals("STRING:x", show(u.getPairs().get(0).second()));
        // On UPDATE, getColumns yields the SET values in order, so index 1 is the ?.
        assertTrue(u.getColumns().get(1).isParameter());
        assertEquals("Id = NUMBER:5", show(u.getCriteria()));
        // An UPDATE carries no insert values.
        assertNull(u.getInsertValues());

        ModifyStatement d = (ModifyStatement) parse("DELETE FROM Deals WHERE Id IN (1, 2)");
        assertEquals(StatementType.DELETE, d.getType());
        // target() names the table being deleted from.
        assertEquals("Deals", d.target().getName());
        assertEquals("Id IN (NUMBER:1, NUMBER:2)", show(d.getCriteria()));

        // UPSERT keeps its own type but still exposes an insert view with its column list.
        RequestInfo up = RequestInfo.fromSql("UPSERT INTO Contacts (Id, Email) VALUES (3, 'e')");
        assertEquals(StatementType.UPSERT, up.getStatement().getType());
        assertEquals("Email", up.getInsertStatement().getColumns().get(1).getName());
    }

    @Test
    void execAndCall() throws Exception {
        ExecStatement e = (ExecStatement) parse("EXEC SYS_CLEARMETADATACACHE");
        assertEquals(StatementType.EXEC, e.getType());
        assertEquals("SYS_CLEARMETADATACACHE", e.getTableName());
        // An EXEC with no arguments gives an empty list.
        assertTrue(e.getArguments().isEmpty());

        // EXECUTE works like EXEC; a named argument may start with @ or not, and the @ is dropped
        // from its name.
        e = (ExecStatement) parse("EXECUTE SYS_ACTIVATELICENSE @Key = 'k', Name = ?");
        PairItem key = (PairItem) e.getArguments().get(0);
        assertEquals("Key", key.first().getName());
        assertEquals("STRING:k", show(key.second()));
        assertEquals("?#1", show(((PairItem) e.getArguments().get(1)).second()));

        // The JDBC call escape parses to an ExecStatement named by the procedure, with arguments
        // in order.
        RequestInfo call = RequestInfo.fromSql("{call GetItems(?, 'a')}");
        assertEquals("GetItems", call.getStatement().getTableName());
        assertEquals("?#1 STRING:a", ((ExecStatement) call.getStatement()).getArguments().stream().map(SqlParserTest::show).collect(Collectors.joining(" ")));
        // Only the ? counts as a parameter; the 'a' literal does not.
        assertEquals(1, call.getParameters().size());
    }

    @Test
    void createSchemaAndView() throws Exception {
        CreateSchemaStatement s = (CreateSchemaStatement) parse("CREATE SCHEMA IF NOT EXISTS s1");
        // IF NOT EXISTS sets a flag; without it the flag is false.
        assertTrue(s.isIfNotExists());
        assertEquals("s1", s.getSchemaName());
        assertFalse(((CreateSchemaStatement) parse("create schema s2")).isIfNotExists());

        CreateViewStatement v = (CreateViewStatement) parse("CREATE VIEW v1 AS SELECT a, b FROM t WHERE a = 1");
        assertEquals("v1", v.getTableName());
        assertEquals("AS", v.getObjectName());
        assertEquals(2, v.getColumns().size());
        // A view keeps the columns and criteria of its SELECT.
        assertEquals("a = NUMBER:1", show(v.getCriteria()));
    }

    private static AlterAction alter(String action) throws Exception {
        // Wraps action in an ALTER TABLE on t and returns just the parsed action.
        return ((AlterTableStatement) parse("ALTER TABLE t " + action)).getAction();
    }

    @Test
    void alterTableForms() throws Exception {
        // Covers IF EXISTS on the table and COLUMN plus IF NOT EXISTS on the added column.
        AlterTableStatement a = (AlterTableStatement) parse("ALTER TABLE IF EXISTS s.t ADD COLUMN IF NOT EXISTS c varchar(10) NOT NULL");
        assertTrue(a.isIfExists());
        assertEquals("t", a.getTableName());
        // fullTableName keeps the schema, while getTableName gives only t.
        assertEquals("s.t", a.fullTableName);
        AddColumnAction add = (AddColumnAction) a.getAction();
        assertTrue(add.columnKeyword && add.ifNotExists);
        // The type text runs to the end of the definition, keeping the length and NOT NULL.
        assertEquals("varchar(10) NOT NULL", ((ColumnDef) add.columns.get(0)).type);

        // A parenthesised list adds several columns, and the comma inside decimal(10, 2) stays in
        // the type.
        add = (AddColumnAction) alter("ADD (a int, b decimal(10, 2))");
        assertEquals("b", ((ColumnDef) add.columns.get(1)).name);
        assertEquals("decimal(10, 2)", ((ColumnDef) add.columns.get(1)).type);

        // DROP COLUMN takes either one name or a parenthesised list.
        DropColumnAction drop = (DropColumnAction) alter("DROP COLUMN IF EXISTS (a, b)");
        assertTrue(drop.ifExists);
        assertEquals("b", ((ColumnDef) drop.columns.get(1)).name);
        assertEquals("x", ((ColumnDef) ((DropColumnAction) alter("DROP COLUMN x")).columns.get(0)).name);
        // Each further form parses to its own action class holding the names it was given.
        assertEquals("pk1", ((DropConstraintAction) alter("DROP CONSTRAINT pk1")).name.getName());
        assertEquals("bigint", ((ColumnDef) ((AlterColumnAction) alter("ALTER COLUMN a bigint")).columns.get(0)).type);
        RenameColumnAction rc = (RenameColumnAction) alter("RENAME COLUMN a TO b");
        assertEquals("a", rc.from.getName());
        assertEquals("b", rc.to.getName());
        // RENAME TO keeps the new name as text, schema included.
        assertEquals("s.u", ((RenameTableAction) alter("RENAME TO s.u")).newName);
        // ADD FOREIGN KEY and ADD CONSTRAINT return the definition itself as the action.
        ForeignKeyDef fk = (ForeignKeyDef) alter("ADD FOREIGN KEY (a) REFERENCES p (id)");
        assertEquals("p", fk.table.getName());
        ConstraintDef pk = (ConstraintDef) alter("ADD CONSTRAINT pk PRIMARY KEY (id)");
        assertEquals("pk", pk.name.getName());
        assertEquals("PRIMARY KEY", pk.body.kind);
        // A CHECK body holds its condition as the first item.
        assertEquals("a > NUMBER:0", show(((ConstraintDef) alter("ADD CHECK (a > 0)")).body.items.get(0)));
    }

    private static String error(String sql) {
        // Returns the message of the DataException that fromSql must throw.
        return assertThrows(DataException.class, () -> RequestInfo.fromSql(sql)).getMessage();
    }

    @Test
    void syntaxErrorsNameTokenAndPosition() {
        // Positions count characters from 1: FORM is read as the alias of a, so t at character 15
        // is left over.
        assertEquals("Unexpected text after the statement. Found 't' at position 15.", error("SELECT a FORM t"));
        // At the end of input the position is one past the last character: 26 characters give
        // position 27.
        assertEquals("Expected a name. Found the end of the statement at position 27.", error("SELECT * FROM t WHERE a = "));
        assertEquals("Expected a comparison operator. Found 'b' at position 25.", error("SELECT * FROM t WHERE a b"));
        assertEquals("Expected ). Found 'VALUES' at position 21.", error("INSERT INTO t (a, b VALUES (1, 2)"));
        // DROP TABLE is not a known statement, and its first word is reported.
        assertEquals("Unknown statement. Found 'DROP' at position 1.", error("DROP TABLE t"));
        // Only the start of this message is checked.
        assertTrue(error("CREATE SCHEMA").startsWith("Expected schema name but statement ended prematurely. Found the end"));
        assertEquals("Unrecognized keyword: TRUNCATE. Found 'TRUNCATE' at position 15.", error("ALTER TABLE t TRUNCATE x"));
        // An open quote reports where the string starts, the quote at character 8.
        assertEquals("Unterminated quote at position 8.", error("SELECT 'abc"));
    }
}
