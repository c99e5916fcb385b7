package GallaRa;

/**
 * A function evaluated on a group of rows: the values of its first argument in the group (NULLs
 * left out, never none) and the values of its other arguments give its value.
 */
public interface AggregateFunction {
    /**
     * inputs holds the group's first-argument values without NULLs and is never empty;
     * configuration holds the other arguments' values.
     */
    String evaluate(String[] inputs, String[] configuration) throws DataException;
}
