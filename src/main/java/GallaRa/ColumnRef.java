package GallaRa;

/**
 * An expression of a statement: a column, a literal, a parameter, a call or a table. Its name is
 * the column's (or call's, table's, parameter's) name; its owner is the qualifier before the name.
 */
public class ColumnRef extends CampaignItem {
    private final String name;
    private final QualifiedName owner;
    // The value given for this column in an INSERT's first row or an UPDATE's SET, when a literal.
    Literal expression;

    public ColumnRef(String name, QualifiedName owner) {
        this.name = name;
        this.owner = owner;
    }

    public String getName() {
        return name;
    }

    public QualifiedName getOwner() {
        return owner;
    }

    public Literal getExpression() {
        return expression;
    }

    /**
     * False when there is no expression, since instanceof on null is false.
     */
    public boolean isParameter() {
        return getExpression() instanceof ParameterExpression;
    }

    /** The expression inside a parenthesized or aliased one, else null. */
    public ColumnRef wrapped() {
        // Always null in this class.
        return null;
    }
}
