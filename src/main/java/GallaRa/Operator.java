package GallaRa;

/**
 * The operator of a condition, with its SQL text.
 */
public enum Operator {
    EQUAL("="), NOT_EQUAL("<>"), LESS_THAN("<"), LESS_EQUAL("<="), GREATER_THAN(">"), GREATER_EQUAL(">="),
    IN("IN"), NOT_IN("NOT IN"), BETWEEN("BETWEEN"), NOT_BETWEEN("NOT BETWEEN"),
    IS_NULL("IS NULL"), IS_NOT_NULL("IS NOT NULL"), AND("AND"), OR("OR");

    /**
     * The parser also matches AND and OR in the statement by this text.
     */
    public final String text;

    Operator(String text) {
        this.text = text;
    }

    /** The operator written as text ("!=" is "<>"), or null. */
    public static Operator of(String text) {
        for (Operator op : values()) {
            // Case is ignored, so "in" gives IN; a null text matches nothing and gives null.
            if (op.text.equalsIgnoreCase(text) || (op == NOT_EQUAL && "!=".equals(text))) return op;
        }
        return null;
    }
}
