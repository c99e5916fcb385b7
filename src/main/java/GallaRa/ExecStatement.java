package GallaRa;

/**
 * EXEC / EXECUTE proc [arg, ...] and {call proc[(arg, ...)]}. The procedure is the statement's
 * table; a named argument (name = value, @name = value) is a PairItem, a positional one its value.
 */
public class ExecStatement extends SqlStatement {
    private final ItemList<CampaignItem> arguments = new ItemList<CampaignItem>();

    public ExecStatement(TokenStream ts, ParserHook hook) throws Exception {
        super(hook);
        this.type = StatementType.EXEC;
        // A leading "{" marks call escape syntax. CALL must follow it, and the closing "}" is
        // expected at the end.
        boolean call = ts.skip("{");
        if (call) {
            ts.expect("CALL");
        } else {
            // Consumes the EXEC or EXECUTE keyword.
            ts.next();
        }
        setTable(ParserUtils.parseObjectName(ts, hook));
        boolean paren = ts.skip("(");
        Token t = ts.peek();
        // There are no arguments when the next token ends the call, as in "EXEC p;" or "{call
        // p()}".
        if (!(t.isEnd() || t.is(";") || t.is(")") || t.is("}"))) {
            do {
                // The "=" two tokens ahead decides the kind of argument: a name or parameter
                // followed by "=" is named, anything else is positional.
                if (ts.peek(1).is("=") && (ts.peek().isName() || ts.peek().kind == Token.PARAMETER)) {
                    // "@x = 1" and "x = 1" both give the name x.
                    String name = ts.next().text.replaceFirst("^@", "");
                    ts.expect("=");
                    arguments.add(new PairItem(new Identifier(name), ParserUtils.parseOperand(ts)));
                } else {
                    arguments.add(ParserUtils.parseOperand(ts));
                }
            } while (ts.skip(","));
        }
        // A closing parenthesis is required only when one was opened.
        if (paren) ts.expect(")");
        if (call) ts.expect("}");
    }

    public ItemList<CampaignItem> getArguments() {
        return arguments;
    }
}
