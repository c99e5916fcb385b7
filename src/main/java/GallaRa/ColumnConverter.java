package GallaRa;

/**
 * The type information a copy of a column carries.
 */
public class ColumnConverter {

    public static Object convert(Column column) {
        // The type info is passed back as is; no conversion happens here.
        return column.getTypeInfo();
    }
}
