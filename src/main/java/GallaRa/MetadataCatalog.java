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

    /** The column of that name; a table without it is an error. */
    public Column getColumnInfo(String name) throws DataException {
        // Looks the name up twice; a missing column throws instead of returning null.
        if (getColumn(name) == null) throw new DataException("Metadata", "The table has no column " + name + ".");
        return getColumn(name);
    }

    public Column getColumn(String name) {
        for (Column column : columns) {
            // Matching ignores case, and among names that differ only in case the first one wins.
            // A null name matches nothing.
            if (column.getName().equalsIgnoreCase(name)) return column;
        }
        return null;
    }
}
