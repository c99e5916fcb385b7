package GallaRa;

/**
 * One parameter value of a statement: its name ("?" or "@p0") or position, SQL type and value.
 */
public class Parameter {
    private final String name;
    /**
     * An SQL type code. A null name marks a positional value, which ParameterValues.bind matches
     * by position.
     */
    private final int dataType;
    private final Object value;

    public Parameter(String name, int dataType, Object value) {
        this.name = name;
        this.dataType = dataType;
        this.value = value;
    }

    public String getName() { return name; }
    public int getDataType() { return dataType; }
    public Object getValue() { return value; }
}
