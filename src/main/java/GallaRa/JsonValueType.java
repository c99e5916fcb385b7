package GallaRa;

/**
 * How JsonBuilder writes a value: as a JSON string or as a JSON number.
 */
public enum JsonValueType {
    /**
     * NUMBER values must be numeric text, because JsonBuilder parses them as BigDecimal.
     */
    STRING, NUMBER
}
