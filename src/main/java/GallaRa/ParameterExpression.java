package GallaRa;

/**
 * A parameter: "?" or "@name" as written, numbered from 1 in the order of the statement text.
 */
public class ParameterExpression extends Literal {
    /**
     * Numbered from 1; ParameterValues.bind compares it to position i + 1.
     */
    private final int index;
    private Object value;

    public ParameterExpression(String name, int index) {
        // Starts without a value; getValue returns null until bind is called.
        super(name, ItemType.defaultType(), null);
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Sets the value the statement runs with; getValue returns it.
     */
    public void bind(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
