/*
 * Parses an ALTER TABLE statement into an IF EXISTS flag, a table name and one AlterAction. The
 * parsing constructor reads TABLE, an optional IF EXISTS and the object name. It then lets the
 * parser hook supply the action, and falls back to parseAlterAction when there is no hook or the
 * hook returns null. parseAlterAction branches on the leading keyword (ADD, DROP, ALTER or RENAME)
 * and builds the matching action object, raising a token error for any other keyword. clone and
 * copyFrom carry the flag and the action over on top of the base statement state.
 */
package GallaRa;

import java.util.Iterator;

public class AlterTableStatement extends SqlStatement {
    public AlterTableStatement(ParserHook hook) {
        super(hook);
    }

    /**
     * Builds a statement directly from its parts without parsing, so no parser hook is kept and
     * the table name is left unset here.
     */
    public AlterTableStatement(boolean ifExists, AlterAction action) {
        super(null);
        this.ifExists = ifExists;
        this.action = action;
    }

    public AlterTableStatement(TokenStream token, ParserHook hook)
            throws Exception {
        super(hook);
        token.expect("TABLE");

        this.ifExists = ParserUtils.parseIfExists(token);
        QualifiedName name = ParserUtils.parseObjectName(token, parserHook);

        this.tableName = name.getName();

        // The rebuilt qualified name is stored as the full table name.
        this.fullTableName = QualifiedName.of(name.getCatalog(), name.getSchema(), this.tableName).getFullName();

        if (null != hook) {
            this.action = hook.parseAlterTable(token);
        }

        // fall back to the built-in parser when the hook returned nothing
        if (null == this.action) {
            this.action = parseAlterAction(token);
        }
    }

    @Override
    public void accept(Visitor v) throws Exception {
    }

    public boolean isIfExists() {
        return ifExists;
    }

    public AlterAction getAction() {
        return action;
    }

    public void setAction(AlterAction action) {
        this.action = action;
    }

    @Override
    public Object clone() {
        // The null hook gives a bare instance, which copyFrom then fills from this one.
        AlterTableStatement e = new AlterTableStatement(null);

        e.copyFrom(this);

        return e;
    }

    @Override
    protected void copyFrom(SqlStatement other) {
        super.copyFrom(other);

        AlterTableStatement otherQuery = (AlterTableStatement) other;

        this.ifExists = otherQuery.ifExists;
        // Only the reference is copied, so the clone and the original share one action object.
        this.action = otherQuery.action;
    }

    /**
     * Reads one action, with the stream positioned just after the table name. The branch is chosen
     * from a peeked token, and each branch consumes its own keyword before reading the rest.
     */
    private AlterAction parseAlterAction(TokenStream token) throws Exception {
        boolean ifNotExists = false;
        boolean columnKeyword = false;

        ItemList adds = new ItemList();

        Token t = token.peek();

        if (t.is("ADD")) {
            token.next();

            t = token.peek();

            // COLUMN is optional after ADD; columnKeyword records whether it was present.
            if (t.is("COLUMN")) {
                token.next();
                t = token.peek();
                columnKeyword = true;

            } else if (t.is("FOREIGN")) {
                // ADD FOREIGN KEY ...
                token.next();
                token.expect("KEY");

                token.expect(Token.LEFT_PAREN.text);

                ItemList fkCols = ParserUtils.parseColumnList(token, this);

                token.expect(Token.RIGHT_PAREN.text);

                token.expect("REFERENCES");

                QualifiedName fkTabName = ParserUtils.parseObjectName(token, parserHook);

                token.expect(Token.LEFT_PAREN.text);

                ItemList pkCols = ParserUtils.parseColumnList(token, this);

                token.expect(Token.RIGHT_PAREN.text);

                return new ForeignKeyDef(fkCols, fkTabName, pkCols);

            } else if (t.is("CONSTRAINT")) {
                // ADD CONSTRAINT ...
                token.next();

                QualifiedName consName = ParserUtils.parseObjectName(token, parserHook);

                ConstraintBody body = ParserUtils.parseConstraint(token, this);

                return new ConstraintDef(consName, body);

            } else if (t.is("PRIMARY") || t.is("UNIQUE") || t.is("CHECK")) {
                ConstraintBody body = ParserUtils.parseConstraint(token, this);

                return new ConstraintDef(body);
            }

            // A left parenthesis starts a list of definitions, as in ADD (a INT, b TEXT).
            // Otherwise a single definition follows, and only that form accepts IF NOT EXISTS.
            if (t.equals(Token.LEFT_PAREN)) {
                ParserUtils.parseColumnDefinitions(token, adds, parserHook);

            } else {
                if (t.is("IF")) {
                    token.next();

                    token.expect("NOT");
                    token.expect("EXISTS");

                    ifNotExists = true;
                }

                ColumnDef columnDef = null;

                // The hook gets first chance at the column definition, and the built-in parser is
                // used when it returns null.
                if (null != parserHook) {
                    columnDef = parserHook.parseColumnDefinition(token);
                }

                if (null == columnDef) {
                    columnDef = ParserUtils.parseColumnDefinition(token, parserHook);
                }

                adds.add(columnDef);
            }

            return new AddColumnAction(adds, columnKeyword, ifNotExists);

        } else if (t.is("DROP")) {
            token.next();

            // The token after DROP is consumed, not peeked, so the error below reports its text.
            t = token.next();

            if (t.is("COLUMN")) {
                boolean ifColumnExists = ParserUtils.parseIfExists(token);

                ItemList cols;

                // The dropped columns may be written with or without parentheses, as in DROP
                // COLUMN (a, b) or DROP COLUMN a, b.
                if (token.peek().equals(Token.LEFT_PAREN)) {
                    token.next();

                    cols = ParserUtils.parseColumnList(token, this);

                    token.expect(Token.RIGHT_PAREN.text);

                } else {
                    cols = ParserUtils.parseColumnList(token, this);
                }

                // Turns each parsed ColumnRef into a ColumnDef that carries only the name. For
                // example, DROP COLUMN a, b gives two defs named a and b, with all other ColumnDef
                // fields left at their defaults.
                Iterator colIterator = cols.iterator();
                cols = new ItemList();

                while (colIterator.hasNext()) {
                    ColumnRef ref = (ColumnRef) colIterator.next();
                    ColumnDef def = new ColumnDef();

                    def.name = ref.getName();

                    cols.add(def);
                }

                return new DropColumnAction(cols, ifColumnExists);

            } else if (t.is("CONSTRAINT")) {
                // DROP CONSTRAINT ...
                QualifiedName consName = ParserUtils.parseObjectName(token, parserHook);

                return new DropConstraintAction(consName);
            }

            throw token.error(ErrorMessages.format("Unrecognized keyword: {0}",
                    new Object[]{t.text}));

        } else if (t.is("ALTER")) {
            token.next();
            token.expect("COLUMN");

            // ALTER COLUMN calls the built-in definition parser directly, without consulting the
            // hook.
            adds.add(ParserUtils.parseColumnDefinition(token, parserHook));

            return new AlterColumnAction(adds);
        } else if (t.is("RENAME")) {
            token.next();
            // RENAME COLUMN a TO b renames a column. Plain RENAME TO renames the table.
            if (token.peek().is("COLUMN")) {
                token.expect("COLUMN");
                // The old and new column names are taken as raw token texts, not parsed as
                // qualified names.
                String column = token.next().text;
                String newname = null;
                token.expect("TO");
                newname = token.next().text;

                return new RenameColumnAction(new Identifier(column), new Identifier(newname));
            } else {
                token.expect("TO");
                final QualifiedName name = ParserUtils.parseObjectName(token, parserHook);

                // The new table name is rebuilt from its catalog, schema and name parts into a
                // single full-name string.
                return new RenameTableAction(QualifiedName.of(name.getCatalog(),
                        name.getSchema(),
                        name.getName()).getFullName());
            }
        }

        // Reached when the leading token is none of ADD, DROP, ALTER or RENAME. That token was
        // only peeked, so it is still in the stream.
        throw token.error(ErrorMessages.format("Unrecognized keyword: {0}",
                new Object[]{t.text}));
    }

    private boolean ifExists = false;
    private AlterAction action;

}
