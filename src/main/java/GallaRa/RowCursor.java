package GallaRa;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * The cursor an operation runs with: an input row (such as "rows@next" or "TableName"), the row
 * being filled, the rows emitted by moveNext, and named parameters (such as "pageprovider").
 */
public class RowCursor implements RecordCursor {
    private final Record input;
    private final List<Record> rows = new ArrayList<Record>();
    private final Hashtable<String, Object> parameters = new Hashtable<String, Object>();
    private Record current = new Record();

    public RowCursor(Record input) {
        // A null input becomes an empty row, so getColumnValue never has to check input for null.
        this.input = input == null ? new Record() : input;
    }

    /** The rows emitted by moveNext, in order. */
    public List<Record> getRows() {
        return rows;
    }

    @Override
    public Record getRowData() {
        return input;
    }

    @Override
    public Record getCurrentRow() {
        return current;
    }

    @Override
    public Record getSchema() {
        return null;
    }

    @Override
    public int getColumnIndex(String columnName) throws DataException {
        throw unsupported("getColumnIndex");
    }

    @Override
    public String getColumnValue(String name) {
        return input.getValue(name);
    }

    @Override
    public String getColumnValueAt(String name, int index) throws DataException {
        throw unsupported("getColumnValueAt");
    }

    /** Sets a column of the current row; a null name (a custom field without a column) is skipped. */
    @Override
    public void setColumnValue(String name, String value) {
        if (name != null) current.set(name, value);
    }

    /** A new, empty row for an operation to fill and keep (such as a bulk result). */
    @Override
    public Record getRowTemplate() {
        return new Record();
    }

    @Override
    public void moveNext() {
        // The filled row is kept as it is and a new one started, so later setColumnValue calls
        // never change a row already emitted.
        rows.add(current);
        current = new Record();
    }

    @Override
    public void executeQuery(String query) throws DataException {
        throw unsupported("executeQuery");
    }

    @Override
    public void insertRow(String tableName, Record row, InsertOptions options, Record valueMap, Record rowData) throws DataException {
        throw unsupported("insertRow");
    }

    @Override
    public Record[] fetchRows(String tableName, Record criteria) throws DataException {
        throw unsupported("fetchRows");
    }

    @Override
    public Record[] fetchRowsRange(String tableName, Record startRecord, Record endRecord) throws DataException {
        throw unsupported("fetchRowsRange");
    }

    @Override
    public Object getAttribute(String key) {
        return null;
    }

    @Override
    public void setCriteria(RecordCriteria criteria) throws DataException {
        throw unsupported("setCriteria");
    }

    @Override
    public Object getParameter(String name) {
        return parameters.get(name);
    }

    @Override
    public void setParameter(String name, Object value) {
        // Hashtable rejects null values, so null removes the name; getParameter then returns null,
        // as for a name never set.
        if (value == null) parameters.remove(name);
        else parameters.put(name, value);
    }

    @Override
    public RelationResult lookupRelation(RecordCriteria criteria, Record parentRec) throws DataException {
        throw unsupported("lookupRelation");
    }

    /**
     * Built, not thrown: each caller writes "throw unsupported(...)", so the compiler sees that
     * the method ends there.
     */
    private static DataException unsupported(String name) {
        return new DataException("RowCursor." + name + " is not supported.");
    }
}
