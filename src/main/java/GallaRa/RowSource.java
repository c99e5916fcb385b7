package GallaRa;

/**
 * The rows of one result as the engine hands them to the JDBC layer: a scrollable cursor whose
 * current row is read column by column (0-based). A result of INSERT, UPDATE or DELETE reports
 * its affected rows, and its rows are the generated keys; a query reports -1.
 */
public interface RowSource {
    boolean next() throws Exception;

    boolean previous() throws Exception;

    boolean absolute(int index) throws Exception;

    void beforeFirst() throws Exception;

    Column[] getColumns() throws Exception;

    /**
     * The value of the given 0-based column of the current row.
     */
    Object getValue(int column) throws Exception;

    Object getValue(int column, int sqlType) throws Exception;

    /**
     * Declares no exception, unlike getColumns, so callers need no try block for it.
     */
    int getColumnCount();

    int getTotalCount() throws Exception;

    void setOptions(FetchOptions options);

    /**
     * For a write, read the count here rather than counting rows: the rows are only the generated
     * keys.
     */
    int getAffectedRows() throws Exception;

    void close() throws Exception;
}
