package GallaRa;

import java.util.ArrayList;

/**
 * The inputs and outputs of a procedure, in order.
 */
public class CallableParameters extends ArrayList<ParameterInfo> {
}
