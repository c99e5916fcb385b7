/*
 * Parses a schema-creation statement: after its first token it requires SCHEMA, accepts an
 * optional IF NOT EXISTS, and takes the next token as the schema name; clone copies both fields.
 */
package GallaRa;

public class CreateSchemaStatement extends SqlStatement {
    private boolean ifNotExists;
    private String schemaName;

    /**
     * Leaves the name empty and the flag false; clone uses it before copyFrom fills them.
     */
    public CreateSchemaStatement(ParserHook hook) {
        super(hook);
        this.ifNotExists = false;
        this.schemaName = "";
    }

    public CreateSchemaStatement(TokenStream ts, ParserHook hook) throws Exception {
        super(hook);
        this.ifNotExists = false;
        this.schemaName = "";
        // Consumes the leading token without checking it.
        ts.next();
        ts.expect("SCHEMA");
        Token token = ts.peek();
        if (token.is("IF")) {
            ts.next();
            ts.expect("NOT");
            ts.expect("EXISTS");
            this.ifNotExists = true;
            token = ts.peek();
        }
        // Only end of input is rejected; any other token, keyword or not, becomes the schema name.
        if (token.isEnd()) {
            throw ts.error(ErrorMessages.get("Expected schema name but statement ended prematurely."));
        }
        this.schemaName = token.text;
        ts.next();
    }

    public String getSchemaName() {
        return this.schemaName;
    }

    public boolean isIfNotExists() {
        return this.ifNotExists;
    }

    @Override
    public void accept(Visitor visitor) throws Exception {
    }

    @Override
    public Object clone() {
        CreateSchemaStatement stmt = new CreateSchemaStatement(null);
        stmt.copyFrom(this);
        return stmt;
    }

    @Override
    protected void copyFrom(SqlStatement src) {
        super.copyFrom(src);
        // src must be a CreateSchemaStatement, or the cast throws ClassCastException.
        CreateSchemaStatement schemaStmt = (CreateSchemaStatement) src;
        this.ifNotExists = schemaStmt.ifNotExists;
        this.schemaName = schemaStmt.schemaName;
    }
}
