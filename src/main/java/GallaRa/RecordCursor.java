/*
 * Declares a cursor over records: the current row, schema and template, column access by name or
 * index, row movement, query execution, inserts, criteria and range fetches, named parameters and
 * relation lookup. PagedCustomFieldReader uses it to read rows@next, to fetch the page provider
 * parameter, and to set column values before calling moveNext for each row.
 */
package GallaRa;

public interface RecordCursor {

    public Record getRowData();

    public Record getCurrentRow();

    public Record getSchema();

    public int getColumnIndex(String columnName)
            throws DataException;

    public String getColumnValue(String name)
            throws DataException;

    public String getColumnValueAt(String name, int index)
            throws DataException;

    public void setColumnValue(String name, String value)
            throws DataException;

    public Record getRowTemplate();

    public void moveNext()
            throws DataException;

    public void executeQuery(String query)
            throws DataException;

    public void insertRow(String tableName, Record row,
                          InsertOptions options,
                          Record valueMap, Record rowData)
            throws DataException;

    public Record[] fetchRows(String tableName, Record criteria)
            throws DataException;

    public Record[] fetchRowsRange(String tableName, Record startRecord,
                                   Record endRecord)
            throws DataException;

    public Object getAttribute(String key);

    public void setCriteria(RecordCriteria criteria)
        throws DataException;

    public Object getParameter(String name)
        throws DataException;

    public void setParameter(String name, Object value)
        throws DataException;

    public RelationResult lookupRelation(RecordCriteria criteria,
                                         Record parentRec)
            throws DataException;
}
