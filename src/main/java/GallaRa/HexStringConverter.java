/*
 * Turns byte-array parameters into uppercase hex text; every other value goes to the base
 * converter.
 */
package GallaRa;

/**
 * Gives binary values as hexadecimal text.
 */
public class HexStringConverter extends ValueConverter {

    public HexStringConverter(ConverterConfig config) {
    }

    @Override
    public Object convertParameter(Object value, int sqlType, Object typeInfo) throws DataException {
        if (!(value instanceof byte[])) return super.convertParameter(value, sqlType, typeInfo);
        StringBuilder hex = new StringBuilder();
        // %02X gives two digits per byte, unsigned, so bytes {1, -1} give "01FF".
        for (byte b : (byte[]) value) hex.append(String.format("%02X", b));
        return hex.toString();
    }
}
