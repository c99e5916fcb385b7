/*
 * Returns the first parameter's first character code as a decimal string, or "0" when that
 * parameter is missing, null or empty.
 */
package GallaRa;

public class AsciiCodeFunction extends FunctionBase implements ScalarFunction {
    @Override
    public String evaluate(String[] params) throws DataException {
        if ((params.length > 0) && (params[0] != null) && (params[0].length() > 0)) {
            return (int) params[0].charAt(0) + "";
        }
        return "0";
    }
}
