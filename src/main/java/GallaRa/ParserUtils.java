/*
 * Parses SQL from a token stream by recursive descent. parseStatement picks the statement class
 * from the first one or two tokens, and the statement classes call back into the shared helpers
 * here for names, aliases, operands, conditions, constraints and column definitions. Each helper
 * reads from the current position and leaves the stream just past what it consumed, so calls
 * follow the order of the SQL text. Conditions pass through parseCondition, parseLogical,
 * parseTerm and parsePredicate, which give OR the lowest precedence, then AND, then NOT.
 */
package GallaRa;

/**
 * The SQL parser: the statement dispatcher, and the names, expressions, conditions and column
 * definitions that the statement classes share.
 */
public final class ParserUtils {
    private ParserUtils() {
    }

    /** Parses the statement at the stream's position, handing each statement class the stream where it expects it. */
    public static SqlStatement parseStatement(TokenStream ts, ParserHook hook) throws Exception {
        // Only peeks, so the first keyword is still in the stream for the statement classes that
        // read it themselves; t marks where the statement text starts.
        Token t = ts.peek();
        SqlStatement statement;
        if (t.is("SELECT")) {
            statement = new SelectStatement(ts, hook);
        } else if (t.is("INSERT") || t.is("UPSERT") || t.is("UPDATE") || t.is("DELETE")) {
            statement = new ModifyStatement(ts, hook);
        } else if (t.is("EXEC") || t.is("EXECUTE") || t.is("{")) {
            statement = new ExecStatement(ts, hook);
        } else if (t.is("CREATE") && ts.peek(1).is("SCHEMA")) {
            // CREATE SCHEMA skips the CREATE itself; CREATE VIEW starts after it, ALTER TABLE after ALTER.
            statement = new CreateSchemaStatement(ts, hook);
        } else if (t.is("CREATE") && ts.peek(1).is("VIEW")) {
            ts.next();
            statement = new CreateViewStatement(ts, hook);
        } else if (t.is("ALTER")) {
            ts.next();
            statement = new AlterTableStatement(ts, hook);
        } else {
            throw ts.error(ErrorMessages.get("Unknown statement."));
        }
        // Records the source text from the first token to the token after the statement; because t
        // was taken before any next call, CREATE or ALTER stays in the text even where it was
        // consumed here.
        statement.command = ts.text(t.pos, ts.peek().pos);
        return statement;
    }

    public static boolean parseIfExists(TokenStream ts) throws DataException {
        // Without IF nothing is consumed and the result is false; once IF is taken, EXISTS must
        // follow.
        if (!ts.skip("IF")) return false;
        ts.expect("EXISTS");
        return true;
    }

    public static QualifiedName parseObjectName(TokenStream ts, ParserHook hook) throws DataException {
        return QualifiedName.of(ts.readNameParts());
    }

    public static Table parseTable(TokenStream ts, ParserHook hook) throws DataException {
        // The name comes first, then an optional alias, as in Contacts c or Contacts AS c.
        return new Table(parseObjectName(ts, hook), parseAlias(ts));
    }

    /** [AS] alias, or null. */
    static String parseAlias(TokenStream ts) throws DataException {
        boolean as = ts.skip("AS");
        // Even without AS, a name-like token after the item is read as its alias.
        if (ts.peek().isName()) return ts.next().text;
        // AS followed by something that is not a name is an error rather than a missing alias.
        if (as) throw ts.error(ErrorMessages.get("Expected an alias."));
        return null;
    }

    /** A column name, optionally qualified. */
    public static Identifier parseColumn(TokenStream ts) throws DataException {
        java.util.List<String> parts = ts.readNameParts();
        int n = parts.size();
        // The last part is the column and the rest its owner, so t.c gives column c owned by t,
        // and a lone c has a null owner.
        return new Identifier(parts.get(n - 1), n > 1 ? QualifiedName.of(parts.subList(0, n - 1)) : null);
    }

    public static ItemList<ColumnRef> parseColumnList(TokenStream ts, SqlStatement statement) throws DataException {
        ItemList<ColumnRef> list = new ItemList<ColumnRef>();
        do {
            list.add(parseColumn(ts));
        } while (ts.skip(","));
        return list;
    }

    public static ColumnRef parseSelectItem(TokenStream ts) throws Exception {
        // A bare star is checked before any operand, so SELECT * yields a wildcard with no alias.
        if (ts.skip("*")) return new WildcardColumn();
        ColumnRef item = parseOperand(ts);
        String alias = parseAlias(ts);
        return alias == null ? item : new AliasedRef(item, alias);
    }

    /** A value: a parameter, a literal, a function call, a column, or one of these in parentheses. */
    public static ColumnRef parseOperand(TokenStream ts) throws Exception {
        Token t = ts.peek();
        if (t.kind == Token.PARAMETER) {
            return ts.addParameter(ts.next().text);
        } else if (t.kind == Token.STRING || t.kind == Token.NUMBER) {
            return new Literal(t.kind == Token.STRING ? ItemType.STRING : ItemType.NUMBER, ts.next().text);
        } else if (t.is("-") && ts.peek(1).kind == Token.NUMBER) {
            ts.next();
            return new Literal(ItemType.NUMBER, "-" + ts.next().text);
        } else if (t.is("NULL") || t.is("TRUE") || t.is("FALSE")) {
            ts.next();
            // t still holds the consumed token, so it decides between a NULL literal and a boolean
            // whose value is whether the word was TRUE.
            return t.is("NULL") ? new Literal(ItemType.NULL, null) : new Literal(ItemType.BOOLEAN, t.is("TRUE"));
        } else if (t.is("(")) {
            ts.next();
            // Only a single operand is allowed inside the parentheses, not a full expression, and
            // the closing parenthesis must follow it.
            ColumnRef inner = parseOperand(ts);
            ts.expect(")");
            return new ParenthesizedRef(inner);
        } else if (t.kind == Token.WORD && ts.peek(1).is("(")) {
            ts.next();
            ts.next();
            ItemList<ColumnRef> args = new ItemList<ColumnRef>();
            if (ts.skip("*")) {
                args.add(new WildcardColumn());
            } else if (!ts.peek().is(")")) {
                args = parseOperands(ts);
            }
            ts.expect(")");
            return new FunctionCall(t.text, args);
        }
        return parseColumn(ts);
    }

    public static ItemList<ColumnRef> parseOperands(TokenStream ts) throws Exception {
        ItemList<ColumnRef> list = new ItemList<ColumnRef>();
        do {
            list.add(parseOperand(ts));
        } while (ts.skip(","));
        return list;
    }

    /** A WHERE condition: OR binds looser than AND, AND looser than NOT. */
    public static Condition parseCondition(TokenStream ts) throws Exception {
        // Starts at the loosest level, so a = 1 OR b = 2 AND c = 3 becomes a = 1 OR (b = 2 AND c =
        // 3).
        return parseLogical(ts, Operator.OR);
    }

    private static Condition parseLogical(TokenStream ts, Operator op) throws Exception {
        Condition left = parseTerm(ts, op);
        // Loops rather than recursing, so a AND b AND c nests to the left as (a AND b) AND c.
        while (ts.skip(op.text)) {
            left = new LogicalItem(left, op, parseTerm(ts, op));
        }
        return left;
    }

    private static Condition parseTerm(TokenStream ts, Operator op) throws Exception {
        // At the OR level a term is a whole AND chain; only at the AND level are NOT, groups and
        // predicates read.
        if (op == Operator.OR) return parseLogical(ts, Operator.AND);
        // NOT takes one AND-level term, so NOT a = 1 AND b = 2 negates only a = 1.
        if (ts.skip("NOT")) return new NotCondition(parseTerm(ts, op));
        // An opening parenthesis starts a grouped condition only when the lookahead finds that its
        // contents are not a plain value.
        if (ts.peek().is("(") && !isOperandInParens(ts)) {
            ts.next();
            Condition inner = parseCondition(ts);
            ts.expect(")");
            return new GroupedCondition(inner);
        }
        return parsePredicate(ts);
    }

    /** Whether the parentheses ahead hold a value, as in (a) = 1, rather than a condition. */
    private static boolean isOperandInParens(TokenStream ts) {
        int i = 0;
        // Scans ahead without consuming, counting nesting depth, up to the parenthesis that closes
        // the first one; reaching the end first answers false.
        for (int depth = 0; ; i++) {
            Token t = ts.peek(i);
            if (t.isEnd()) return false;
            if (t.is("(")) depth++;
            if (t.is(")") && --depth == 0) break;
        }
        Token after = ts.peek(i + 1);
        // The token after the closing parenthesis decides: for (a) = 1 it is =, a symbol
        // Operator.of knows, so the answer is true and the predicate path reads (a) as an operand;
        // for (a = 1 OR b = 2) AND c = 3 it is AND, a word, so the answer is false.
        return (after.kind == Token.SYMBOL && Operator.of(after.text) != null)
                || after.is("IS") || after.is("IN") || after.is("NOT") || after.is("BETWEEN");
    }

    private static Condition parsePredicate(TokenStream ts) throws Exception {
        ColumnRef left = parseOperand(ts);
        // IS NULL and IS NOT NULL have no right operand, so the comparison is built with null.
        if (ts.skip("IS")) {
            boolean not = ts.skip("NOT");
            ts.expect("NULL");
            return new ComparisonCondition(left, not ? Operator.IS_NOT_NULL : Operator.IS_NULL, null);
        }
        // A NOT here belongs to the predicate, as in a NOT IN (...) or a NOT BETWEEN ..., not to
        // the condition.
        boolean not = ts.skip("NOT");
        if (ts.skip("IN")) {
            ts.expect("(");
            Operator in = not ? Operator.NOT_IN : Operator.IN;
            // A list starting with SELECT is read as a subquery, parsed without the hook;
            // otherwise the operands become one group.
            Condition condition = ts.peek().is("SELECT")
                    ? new InSubqueryCondition(left, in, new SelectStatement(ts, null))
                    : new ComparisonCondition(left, in, new ItemGroup(parseOperands(ts).toArray(new CampaignItem[0])));
            ts.expect(")");
            return condition;
        }
        if (ts.skip("BETWEEN")) {
            ColumnRef low = parseOperand(ts);
            // The AND between the bounds is consumed here, so parseLogical never takes it as a
            // logical AND.
            ts.expect("AND");
            return new PredicateCondition(left, not ? Operator.NOT_BETWEEN : Operator.BETWEEN, low, parseOperand(ts));
        }
        Token t = ts.peek();
        // Only a symbol token can be a comparison, so words that Operator.of also knows, such as
        // AND, are rejected here, while != maps to NOT_EQUAL.
        Operator op = t.kind == Token.SYMBOL ? Operator.of(t.text) : null;
        if (not || op == null) {
            throw ts.error(ErrorMessages.get(not ? "Expected IN or BETWEEN." : "Expected a comparison operator."));
        }
        ts.next();
        return new PredicateCondition(left, op, parseOperand(ts), null);
    }

    /** PRIMARY KEY (cols), UNIQUE (cols) or CHECK (condition). */
    public static ConstraintBody parseConstraint(TokenStream ts, SqlStatement statement) throws Exception {
        Token t = ts.peek();
        if (!(t.is("PRIMARY") || t.is("UNIQUE") || t.is("CHECK"))) {
            throw ts.error(ErrorMessages.get("Expected PRIMARY KEY, UNIQUE or CHECK."));
        }
        ts.next();
        if (t.is("PRIMARY")) ts.expect("KEY");
        ts.expect("(");
        // Key constraints read a column list, while CHECK reads one condition into an otherwise
        // empty list; both sit between the parentheses.
        ItemList items = t.is("CHECK") ? new ItemList() : parseColumnList(ts, statement);
        if (t.is("CHECK")) items.add(parseCondition(ts));
        ts.expect(")");
        // The kind is the keyword in upper case, with PRIMARY widened to PRIMARY KEY, so unique
        // (x) gives UNIQUE.
        return new ConstraintBody(t.is("PRIMARY") ? "PRIMARY KEY" : t.text.toUpperCase(), items);
    }

    /** (coldef, ...), the parentheses included. */
    public static void parseColumnDefinitions(TokenStream ts, ItemList list, ParserHook hook) throws Exception {
        ts.expect("(");
        do {
            list.add(parseColumnDefinition(ts, hook));
        } while (ts.skip(","));
        ts.expect(")");
    }

    /** name type...: the type is the text up to the next "," or ")" outside parentheses. */
    public static ColumnDef parseColumnDefinition(TokenStream ts, ParserHook hook) throws Exception {
        ColumnDef def = new ColumnDef();
        def.name = parseColumn(ts).getName();
        int start = ts.peek().pos;
        int depth = 0;
        // Stops at a comma or closing parenthesis only at depth 0, or at a semicolon or the end,
        // so in price DECIMAL(10, 2) NOT NULL, the comma inside the parentheses stays in the type.
        for (Token t = ts.peek(); !t.isEnd() && !t.is(";") && !(depth == 0 && (t.is(",") || t.is(")"))); t = ts.peek()) {
            depth += t.is("(") ? 1 : t.is(")") ? -1 : 0;
            ts.next();
        }
        // The type is the source text from the start to the stopping token, which is left
        // unconsumed for the caller.
        def.type = ts.text(start, ts.peek().pos);
        return def;
    }

    /** The query of CREATE VIEW ... AS: its columns and WHERE go to the statement. */
    public static void parseRemaining(SqlStatement statement, TokenStream ts) throws Exception {
        // The rest of the stream is read as a full SELECT with the statement's hook.
        SelectStatement query = new SelectStatement(ts, statement.parserHook);
        statement.columns = query.getColumns();
        statement.criteria = query.getCriteria();
    }

    /** Temp tables are named like Contacts#TEMP or #TEMP, in any case. */
    public static boolean isTempTableName(String name) {
        // Matching on the upper-cased name makes Contacts#temp count, and null is never a temp
        // table name.
        return name != null && name.toUpperCase().endsWith("#TEMP");
    }

    public static QualifiedName getTempTable(QualifiedName table) {
        // Keeps catalog and schema and appends #TEMP to the last part, so Contacts becomes
        // Contacts#TEMP.
        return QualifiedName.of(table.getCatalog(), table.getSchema(), table.getName() + "#TEMP");
    }
}
