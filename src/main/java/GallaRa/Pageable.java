package GallaRa;

/**
 * Gets each row a JsonRowReader reads, as the cursor's current row.
 */
public interface Pageable {
    /**
     * Called once for each row read, with that row as the cursor's current row.
     */
    void onRow(RecordCursor cursor) throws DataException;
}
