package GallaRa;

/**
 * One token of a SQL text: its kind, its text (quotes removed) and its character offset.
 */
public final class Token {
    /**
     * Kinds are plain int constants; equals and hashCode use kind and text, never pos.
     */
    public static final int WORD = 0, NAME = 1, STRING = 2, NUMBER = 3, PARAMETER = 4, SYMBOL = 5, END = 6;
    /**
     * Offset -1 marks a token taken from no text; because equality ignores the offset, it equals a
     * real "(" token.
     */
    public static final Token LEFT_PAREN = new Token(SYMBOL, "(", -1);
    public static final Token RIGHT_PAREN = new Token(SYMBOL, ")", -1);
    // Keywords that are no unquoted name or alias.
    private static final java.util.List<String> RESERVED = java.util.Arrays.asList("SELECT", "FROM", "WHERE",
            "SET", "VALUES", "GROUP", "ORDER", "UNION", "JOIN", "ON", "AS", "AND", "OR", "NOT", "IN", "IS", "BETWEEN");

    public final int kind;
    public final String text;
    public final int pos;

    public Token(int kind, String text, int pos) {
        this.kind = kind;
        this.text = text;
        this.pos = pos;
    }

    /** True for the given keyword (any case) or symbol; quoted names never match. */
    public boolean is(String s) {
        return (kind == WORD && text.equalsIgnoreCase(s)) || (kind == SYMBOL && text.equals(s));
    }

    public boolean isEnd() {
        return kind == END;
    }

    /** A name part: a word other than a reserved keyword, or a [bracketed] / "double-quoted" name. */
    public boolean isName() {
        // A reserved word reads as a name only when bracketed or quoted, as in [FROM].
        return kind == NAME || (kind == WORD && !RESERVED.contains(text.toUpperCase()));
    }

    @Override
    public boolean equals(Object o) {
        // pos is left out, so the same token at two offsets is equal.
        return o instanceof Token && ((Token) o).kind == kind && ((Token) o).text.equals(text);
    }

    @Override
    public int hashCode() {
        // Agrees with equals: pos is left out here too.
        return kind * 31 + text.hashCode();
    }
}
