package GallaRa;

/**
 * The columns and the source of an INSERT / UPSERT, or of a bulk UPDATE t (cols) SELECT. The
 * source is the SELECT, or for VALUES a SELECT without FROM of the first row; getRows holds every
 * VALUES row.
 */
public class InsertValues {
    private ItemList<ColumnRef> columns;
    private final SelectStatement source;
    private final ItemList<CampaignItem[]> rows;

    /**
     * Only the columns can be replaced later; the source and the rows are fixed here.
     */
    public InsertValues(ItemList<ColumnRef> columns, SelectStatement source, ItemList<CampaignItem[]> rows) {
        this.columns = columns;
        this.source = source;
        this.rows = rows;
    }

    public ItemList<ColumnRef> getColumns() {
        return columns;
    }

    public void setColumns(ItemList<ColumnRef> columns) {
        this.columns = columns;
    }

    public SelectStatement getSource() {
        return source;
    }

    /**
     * Empty for a SELECT source; one array per VALUES row otherwise.
     */
    public ItemList<CampaignItem[]> getRows() {
        return rows;
    }
}
