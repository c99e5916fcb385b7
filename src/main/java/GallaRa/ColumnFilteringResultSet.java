/*
 * Wraps a RowSource and exposes a filtered set of its columns. Row movement, counts, options and
 * close pass straight to the delegate. getColumns builds the filtered column array on its first
 * call and caches it, together with a table that maps each visible position to the delegate's
 * column index. getValue reads through that table, so getColumns must run before any value is
 * read. Columns whose metadata marks them as pseudo columns are dropped, and read-only columns are
 * replaced by copies with the read-only flag cleared.
 */
package GallaRa;

import java.util.ArrayList;

class ColumnFilteringResultSet implements RowSource {

    public ColumnFilteringResultSet(RowSource delegate,
                                    MetadataCatalog metadata,
                                    String[] excludeColumns,
                                    FileLogger logger) {
        this.delegate = delegate;
        this.metadata = metadata;
        this.excludedColumns = excludeColumns;
        this.logger = logger;
    }

    @Override
    public boolean next() throws Exception {
        return this.delegate.next();
    }

    @Override
    public boolean previous() throws Exception {
        return this.delegate.previous();
    }

    @Override
    public boolean absolute(int index) throws Exception {
        return this.delegate.absolute(index);
    }

    @Override
    public void beforeFirst() throws Exception {
        this.delegate.beforeFirst();
    }

    @Override
    public Column[] getColumns() throws Exception {
        // The cached result is returned on later calls, so the delegate's columns are read and
        // filtered only once.
        if (null != this.filteredColumns) {
            return this.filteredColumns;
        }

        final Column[] columns = this.delegate.getColumns();
        final ArrayList sourceColumns = new ArrayList();
        final ArrayList indexes = new ArrayList();

        for (int i = 0; i < columns.length; ++i) {
            Column col = columns[i];

            // Hidden columns and names in the exclusion list are kept unchanged. They skip both
            // the pseudo-column lookup and the read-only rewrite.
            if (col.isHidden() ||
                PropertyUtils.contains(this.excludedColumns, col.getName(), true)) {
                sourceColumns.add(col);
                indexes.add(Integer.valueOf(i));
                continue;
            }

            boolean isPseudoColumn = false;

            // If the metadata lookup throws DataException, the column is treated as an ordinary
            // one. parseBoolean falls back to false when the property gives no true value.
            try {
                isPseudoColumn = PropertyUtils.parseBoolean(
                        this.metadata.getColumnInfo(col.getName()).getProperty("IsPseudoColumn"), false);

            } catch (DataException ignored) {
            }

            // A dropped column records no index, so later positions shift. For example, delegate
            // columns [A, P, B] with P a pseudo column give filtered [A, B] and indexes [0, 2].
            if (isPseudoColumn) {
                if (null != this.logger) {
                    this.logger.log(5, LogCategory.METADATA, "Discard the pseudo " +
                               "column: " + col.getName());
                }

                continue;
            }

            // The copy passes false in the read-only position and keeps every other attribute. It
            // adds the value returned by ColumnConverter.convert as the final argument.
            if (col.isReadOnly()) {
                // copy of the column with the read-only flag cleared
                col = new Column(col.getCatalogName(), col.getSchemaName(),
                        col.getTableName(), col.getBaseTableName(),
                        col.getBaseColumnName(), col.getName(),
                        col.getLabel(), col.getDataType(),
                        col.getTypeName(), col.getSize(),
                        col.getPrecision(), col.getScale(),
                        col.getNullability(), col.isAutoIncrement(),
                        col.isCaseSensitive(), col.isKey(), false,
                        col.isHidden(),
                        col.isRequired(), col.getDescription(),
                        col.getDefaultValue(), ColumnConverter.convert(col));

                sourceColumns.add(col);

                indexes.add(Integer.valueOf(i));

                continue;
            }

            sourceColumns.add(col);
            indexes.add(Integer.valueOf(i));
        }

        this.filteredColumns = (Column[])
                (sourceColumns.toArray(new Column[0]));

        // Unboxes the collected Integer indexes into the int array that getValue uses.
        this.columnIndexes = new int[indexes.size()];

        for (int i = 0; i < indexes.size(); ++i) {
            Integer index = (Integer) indexes.get(i);
            this.columnIndexes[i] = index.intValue();
        }

        return this.filteredColumns;
    }

    @Override
    public Object getValue(int column) throws Exception {
        // The column is mapped through the column index table, which must already be built by
        // getColumns, or this throws a NullPointerException.
        final int i = this.columnIndexes[column];

        return this.delegate.getValue(i);
    }

    @Override
    public Object getValue(int column, int sqlType) throws Exception {
        // Uses the same position mapping as the untyped read, so it also depends on getColumns
        // having run.
        final int i = this.columnIndexes[column];

        return this.delegate.getValue(i, sqlType);
    }

    @Override
    public int getColumnCount() {
        // Reports 0 until getColumns has built the filtered array, whatever the delegate holds.
        if (null != this.filteredColumns) {
            return this.filteredColumns.length;
        }

        return 0;
    }

    @Override
    public int getTotalCount() throws Exception {
        return this.delegate.getTotalCount();
    }

    @Override
    public void setOptions(FetchOptions options) {
        this.delegate.setOptions(options);
    }

    @Override
    public int getAffectedRows() throws Exception { return this.delegate.getAffectedRows(); }

    @Override
    public void close() throws Exception { this.delegate.close(); }

    private final RowSource delegate;
    private final MetadataCatalog metadata;
    private final String[] excludedColumns;
    /**
     * Null until the first getColumns call, then fixed for the life of this wrapper.
     */
    private Column[] filteredColumns;

    /**
     * Entry i holds the delegate column index of filtered column i.
     */
    private int[] columnIndexes;

    private FileLogger logger;
}
