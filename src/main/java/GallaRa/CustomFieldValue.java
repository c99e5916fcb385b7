package GallaRa;

/**
 * The value of one custom field of a record.
 */
public class CustomFieldValue {
    private final String fieldId;
    private final String value;

    public CustomFieldValue(String fieldId, String value) {
        // Both values are stored as given. Neither one is checked for null.
        this.fieldId = fieldId;
        this.value = value;
    }

    public String getFieldId() {
        return fieldId;
    }

    public String getValue() {
        return value;
    }
}
