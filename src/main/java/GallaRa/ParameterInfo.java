package GallaRa;

import java.sql.ParameterMetaData;
import java.sql.Types;

/**
 * One parameter of a statement: its name (the column it is bound to, or the procedure input),
 * its SQL type and its mode.
 */
public class ParameterInfo {
    private final String name;
    private final int dataType;
    private final int mode;

    /**
     * mode is one of the ParameterMetaData mode constants, such as parameterModeIn.
     */
    public ParameterInfo(String name, int dataType, int mode) {
        this.name = name;
        this.dataType = dataType;
        this.mode = mode;
    }

    /**
     * A name alone means a VARCHAR input parameter.
     */
    public ParameterInfo(String name) {
        this(name, Types.VARCHAR, ParameterMetaData.parameterModeIn);
    }

    public String getName() {
        return name;
    }

    public int getDataType() {
        return dataType;
    }

    public int getMode() {
        return mode;
    }
}
