package GallaRa;

/**
 * Takes the rows of a result and passes them on to whoever reads them.
 */
public abstract class RowHandler {
    private RowSource rows;

    protected abstract void handle(RowSource records) throws Exception;

    protected void processRows(RowSource records) throws Exception {
        // getRows returns null until this has been called; subclasses call it to publish their
        // rows.
        this.rows = records;
    }

    public RowSource getRows() {
        return rows;
    }
}
