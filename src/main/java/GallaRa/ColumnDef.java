package GallaRa;

/**
 * A column definition: the name, and the type with any constraints as written.
 */
public class ColumnDef {
    /**
     * Both fields are public and start null; nothing here checks them.
     */
    public String name;
    public String type;
}
