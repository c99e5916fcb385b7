package GallaRa;

/**
 * A function call such as ASCII(x) or MEDIAN(x): its name is the function's.
 */
public class FunctionCall extends ColumnRef {
    private final ItemList<ColumnRef> arguments;

    public FunctionCall(String name, ItemList<ColumnRef> arguments) {
        // The function's name is kept as the ColumnRef name.
        super(name, null);
        this.arguments = arguments;
    }

    public ItemList<ColumnRef> getArguments() {
        return arguments;
    }
}
