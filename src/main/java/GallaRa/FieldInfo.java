package GallaRa;

/**
 * A condition of a query on one column, as the query processor found it: the operator and the
 * value it compares with.
 */
public class FieldInfo {
    private final Operator operator;
    private final String value;

    /**
     * The value is kept as text whatever the column's type.
     */
    public FieldInfo(Operator operator, String value) {
        this.operator = operator;
        this.value = value;
    }

    public Operator getOperator() { return operator; }
    public String getValue() { return value; }
}
