package GallaRa;

/**
 * Base of the SQL functions the driver evaluates itself, and their registry by name.
 */
public abstract class FunctionBase {

    /**
     * The function a name stands for, in any case: ASCII (a ScalarFunction) or MEDIAN (an
     * AggregateFunction); null for any other name.
     */
    static Object forName(String name) {
        // Names match in any case: "median" and "Median" both give a MedianCalculator. Each call
        // returns a new instance.
        switch (name.toUpperCase()) {
            case "ASCII": return new AsciiCodeFunction();
            case "MEDIAN": return new MedianCalculator();
            default: return null;
        }
    }
}
