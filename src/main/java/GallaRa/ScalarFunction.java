package GallaRa;

/**
 * A function evaluated on each row: its arguments' values as text give its value.
 */
public interface ScalarFunction {
    /**
     * The arguments arrive in call order, as text; a DataException reports a failure.
     */
    String evaluate(String[] params) throws DataException;
}
