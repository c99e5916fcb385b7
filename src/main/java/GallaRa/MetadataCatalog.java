package GallaRa;

/**
 * The columns of one table, looked up by name ignoring case.
 */
public class MetadataCatalog {
    private final Column[] columns;

    public MetadataCatalog(Column[] columns) {
        this.columns = columns;
    }

    public Column[] getColumns() {
        return columns;
    }

    public boolean hasColumn(String name) {
        return getColumn(name) != null;
    }

    public Column getColumn(String name) {
        for (Column column : columns) {
            if (column.getName().equalsIgnoreCase(name)) return column;
        }
        return null;
    }
}
