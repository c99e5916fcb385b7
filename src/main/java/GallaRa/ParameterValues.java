package GallaRa;

import java.util.Vector;

/**
 * The parameter values one execution of a statement runs with, in order.
 */
public class ParameterValues extends Vector<Parameter> {

    public ParameterValues(int capacity) {
        super(capacity);
    }

    /**
     * Binds each parameter of the request to its value: by its name ("@p0"), else by its position
     * (from 1). A parameter without a value, or every one when there are no values, is unbound.
     */
    static void bind(RequestInfo request, ParameterValues values) {
        for (ParameterExpression p : request.getParameters()) {
            // Unbound first, so a value from an earlier execution never carries over.
            p.bind(null);
            for (int i = 0; values != null && i < values.size(); i++) {
                Parameter value = values.get(i);
                // A named value matches only by name, never by position, and later matches replace
                // earlier ones. For example, with a positional "x" first and "@p0"="y" second, @p0
                // (index 1) ends with "y".
                if (p.getName().equalsIgnoreCase(value.getName()) || (value.getName() == null && i == p.getIndex() - 1)) p.bind(value.getValue());
            }
        }
    }
}
