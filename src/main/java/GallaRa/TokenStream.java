package GallaRa;

import java.util.ArrayList;

/**
 * The tokens of one SQL text with a read position. It also numbers the parameters (? and @name)
 * that the parser meets, in the order of the text.
 */
public class TokenStream {
    private final String sql;
    private final ArrayList<Token> tokens = new ArrayList<Token>();
    private final ItemList<ParameterExpression> parameters = new ItemList<ParameterExpression>();
    private int index;

    public TokenStream(String sql) throws DataException {
        this.sql = sql;
        int i = 0, n = sql.length();
        while (i < n) {
            char c = sql.charAt(i);
            int start = i;
            if (Character.isWhitespace(c)) {
                i++;
                continue;
            }
            // A single quote gives a STRING, a double quote or bracket gives a NAME; the text
            // keeps no quotes.
            if (c == '\'' || c == '"' || c == '[') {
                char close = c == '[' ? ']' : c;
                StringBuilder sb = new StringBuilder();
                for (i++; ; i++) {
                    if (i >= n) {
                        // Positions in messages are 1-based: a quote opening at offset 0 is
                        // reported at position 1.
                        throw new DataException(ErrorMessages.format("Unterminated quote at position {0}.", new Object[]{start + 1}));
                    }
                    if (sql.charAt(i) == close) {
                        // A doubled closing quote stands for itself.
                        if (i + 1 < n && sql.charAt(i + 1) == close) {
                            i++;
                        } else {
                            break;
                        }
                    }
                    sb.append(sql.charAt(i));
                }
                // Steps past the closing quote.
                i++;
                tokens.add(new Token(c == '\'' ? Token.STRING : Token.NAME, sb.toString(), start));
            } else if (Character.isDigit(c) || (c == '.' && i + 1 < n && Character.isDigit(sql.charAt(i + 1)))) {
                while (i < n && (Character.isDigit(sql.charAt(i)) || sql.charAt(i) == '.')) i++;
                // An optional exponent follows: e or E, a sign, then digits, so 1.5e-3 is one
                // NUMBER token.
                if (i < n && (sql.charAt(i) == 'e' || sql.charAt(i) == 'E')) {
                    i++;
                    if (i < n && (sql.charAt(i) == '+' || sql.charAt(i) == '-')) i++;
                    while (i < n && Character.isDigit(sql.charAt(i))) i++;
                }
                // The text is kept as written; several dots are accepted, so 1.2.3 is one token.
                tokens.add(new Token(Token.NUMBER, sql.substring(start, i), start));
            } else if (isWordChar(c) || c == '@') {
                // @ starts a parameter name; the @ stays in the token text.
                for (i++; i < n && isWordChar(sql.charAt(i)); i++) ;
                tokens.add(new Token(c == '@' ? Token.PARAMETER : Token.WORD, sql.substring(start, i), start));
            } else if (c == '?') {
                // The offset is taken before i++ moves past the ?.
                tokens.add(new Token(Token.PARAMETER, "?", i++));
            } else {
                // Two-character operators are tried first, so <= is not read as < and then =.
                String two = i + 1 < n ? sql.substring(i, i + 2) : "";
                String symbol = two.equals("<=") || two.equals(">=") || two.equals("<>") || two.equals("!=") ? two : String.valueOf(c);
                // A single character outside this set fails: a lone ! is an error, but != is a
                // symbol.
                if (symbol.length() == 1 && "(),.*=<>;{}-+/".indexOf(c) < 0) {
                    throw new DataException(ErrorMessages.format("Unexpected character '{0}' at position {1}.", new Object[]{c, i + 1}));
                }
                i += symbol.length();
                tokens.add(new Token(Token.SYMBOL, symbol, start));
            }
        }
        // The final END token, at offset n, is what peek returns past the end.
        tokens.add(new Token(Token.END, "", n));
    }

    private static boolean isWordChar(char c) {
        // # and $ are word characters, so Contacts#TEMP is a single word.
        return Character.isLetterOrDigit(c) || c == '_' || c == '#' || c == '$';
    }

    /** The next unconsumed token. */
    public Token peek() {
        return peek(0);
    }

    /** The token ahead tokens after the next one; the end token past the end. */
    public Token peek(int ahead) {
        // Clamped to the last token, which is always END.
        return tokens.get(Math.min(index + ahead, tokens.size() - 1));
    }

    /** Consumes the next token and returns it. */
    public Token next() {
        Token t = peek();
        // END is never consumed, so repeated next calls keep returning it.
        if (!t.isEnd()) index++;
        return t;
    }

    /** Consumes the next token when it is the given keyword or symbol. */
    public boolean skip(String s) {
        if (!peek().is(s)) return false;
        next();
        return true;
    }

    /** Consumes the given keyword or symbol (any case), else fails. */
    public void expect(String s) throws DataException {
        if (!skip(s)) {
            throw error(ErrorMessages.format("Expected {0}.", new Object[]{s}));
        }
    }

    /** Reads a name, dotted parts joined by ".", as one token. */
    public Token readName() throws DataException {
        int pos = peek().pos;
        // The token takes the first part's offset; dbo . [My Table] reads as "dbo.My Table".
        return new Token(Token.NAME, String.join(".", readNameParts()), pos);
    }

    /** Reads the parts of a dotted name. */
    ArrayList<String> readNameParts() throws DataException {
        ArrayList<String> parts = new ArrayList<String>();
        do {
            // A reserved keyword where a part is due fails here.
            if (!peek().isName()) throw error(ErrorMessages.get("Expected a name."));
            parts.add(next().text);
        } while (skip("."));
        return parts;
    }

    /** The error to throw at the next token: the message names that token and its position. */
    public DataException error(String message) {
        Token t = peek();
        String at = t.isEnd() ? "the end of the statement" : "'" + t.text + "'";
        // Adds a period when the message lacks one: "Expected a name" becomes "Expected a name.
        // Found 'FROM' at position 8."
        return new DataException(message + (message.endsWith(".") ? "" : ".") + " Found " + at + " at position " + (t.pos + 1) + ".");
    }

    /** The SQL text between two character offsets. */
    public String text(int from, int to) {
        // from and to are character offsets into the original text, such as token pos values.
        return sql.substring(from, to).trim();
    }

    public ParameterExpression addParameter(String name) {
        // Parameters are numbered from 1 in the order they are added.
        ParameterExpression p = new ParameterExpression(name, parameters.size() + 1);
        parameters.add(p);
        return p;
    }

    public ItemList<ParameterExpression> getParameters() {
        return parameters;
    }
}
