package GallaRa;

/**
 * A parameter: "?" or "@name" as written, numbered from 1 in the order of the statement text.
 */
public class ParameterExpression extends Literal {
    private final int index;

    public ParameterExpression(String name, int index) {
        super(name, ItemType.defaultType(), null);
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
