/*
 * Parses a statement whose first token is skipped, keeps the following name as the table name plus
 * its parsed qualified form, stores the next token's text as objectName, and leaves the rest to
 * ParserUtils.parseRemaining.
 */
package GallaRa;

public class CreateViewStatement extends SqlStatement {
    private String objectName;

    public CreateViewStatement(TokenStream ts, ParserHook hook) throws Exception {
        super(hook);
        ts.next();
        this.tableName = ts.readName().text;
        this.qualifiedName = QualifiedName.parse(this.tableName).build();
        this.objectName = ts.next().text;
        ParserUtils.parseRemaining(this, ts);
    }

    /**
     * Used only by clone, which fills the fields through copyFrom.
     */
    private CreateViewStatement(ParserHook hook) {
        super(hook);
    }

    @Override
    public void accept(Visitor visitor) throws Exception {
    }

    public String getObjectName() {
        return this.objectName;
    }

    @Override
    public Object clone() {
        CreateViewStatement stmt = new CreateViewStatement(null);
        stmt.copyFrom(this);
        return stmt;
    }

    @Override
    protected void copyFrom(SqlStatement src) {
        super.copyFrom(src);
        this.objectName = ((CreateViewStatement) src).objectName;
    }
}
