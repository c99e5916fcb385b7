package GallaRa;

import java.sql.Types;
import java.util.Vector;

/**
 * Runs an INSERT or UPSERT with its source: VALUES rows, a SELECT, or the rows of a temp table.
 * prepare() picks the mode (computeMode): mode 0 runs the statement as it is (executeDirect); the
 * other modes read the source first and insert its rows (CampaignInsertExecutor).
 */
public abstract class InsertExecutor {
    protected RequestContext config;
    protected ModifyStatement statement;
    protected QualifiedName table;
    protected int mode;
    // No statement sets these here: no defaults are filled in, and each queued row keeps its values.
    protected boolean needsPrepare, reuseParams;
    protected ParameterValues bulkParams;
    protected ConnectionProperty batchModeOption;

    /** Runs the statement with its parameter values (also those of the batch, in order). */
    static RowSource run(RequestContext context, RequestInfo request, ParameterValues values) throws Exception {
        ParameterValues.bind(request, values);
        InsertExecutor executor = new CampaignInsertExecutor();
        executor.config = context;
        executor.updateStatement(request.getStatement());
        // Reads the statement set just above, so this order must hold.
        executor.table = request.getStatement().getQualifiedName();
        executor.bulkParams = values;
        executor.init();
        executor.prepare();
        return executor.execute();
    }

    public void init() {
        batchModeOption = ConnectionProperty.BatchOperationMode;
    }

    public abstract RowSource execute() throws Exception;

    public abstract void prepare() throws Exception;

    /** Whether normalizing changed the statement; the base changes nothing. */
    public boolean normalizeValues() throws Exception {
        return false;
    }

    protected abstract boolean isBulkInsert();

    protected abstract QualifiedName getBulkSource();

    protected abstract boolean isBatchMode();

    protected abstract int getOperationMode(ModeSource modeSource, SqlStatement statement) throws Exception;

    protected abstract String buildInsertSelectSql(ItemList<ColumnRef> columns, Column[] cols) throws Exception;

    protected abstract boolean fillColumns(InsertValues values) throws Exception;

    protected void resetState() {
        // Mode 0 means the statement runs as it is.
        mode = 0;
    }

    protected QualifiedName resolveTable() {
        return statement.getQualifiedName();
    }

    /** The scripts give no column a default value to fill in. */
    protected void applyDefaults() {
    }

    /** Each insert column must be a column of the table (ValidateInsertColumns). */
    protected void bindColumns(InsertValues values, Column[] columns, String[] modes) throws DataException {
        for (ColumnRef column : values.getColumns()) {
            // The name match ignores case, and the error message needs table to be set already.
            if (!new MetadataCatalog(columns).hasColumn(column.getName())) throw ErrorFactory.create(ErrorCategory.STMT, "Unknown column ''{0}'' in table {1}.", column.getName(), table.getName());
        }
    }

    protected QualifiedName getTargetTable() {
        return table;
    }

    /** The columns of the table; for a temp table those of the table it is named after. */
    protected Column[] getColumns(QualifiedName table) throws DataException {
        // Drops a trailing #TEMP in any case, so orders#temp reads the metadata of orders.
        return ConfigParser.getMetadata(config, table.getName().replaceFirst("(?i)#TEMP$", "")).getColumns();
    }

    /** 0 for one VALUES row, a temp table source and a temp table target; else the operation mode. */
    protected int computeMode() throws Exception {
        // A SELECT source has no VALUES rows, so it goes to getOperationMode unless it is bulk or
        // its target is a temp table.
        if (statement.getInsertValues().getRows().size() == 1 || isBulkInsert() || ParserUtils.isTempTableName(table.getName())) return 0;
        return getOperationMode(null, statement);
    }

    /**
     * Runs the statement as it is: into a temp table through ParameterBinder, else as one request
     * (BaseRequestTask). A bulk statement gives the rows of RESULT_TABLE, as its generated keys.
     */
    protected RowSource executeDirect() throws Exception {
        // The temp table is checked first, so a bulk insert into a temp table never reads
        // RESULT_TABLE.
        if (ParserUtils.isTempTableName(table.getName())) return fillTempTable();
        RowSource result = BaseRequestTask.run(config, new RequestInfo(statement), bulkParams);
        return isBulkInsert() ? bulkResults() : result;
    }

    /** Adds the rows to the temp table, made with the insert's columns when it is new. */
    private RowSource fillTempTable() throws Exception {
        InsertValues values = statement.getInsertValues();
        MetadataCatalog target = new MetadataCatalog(getColumns(table));
        TempTableStore store = config.getTempTableStore();
        // The table is created only on the first insert; later inserts reuse its columns even when
        // they list others.
        if (store.getTable(table) == null) {
            Column[] columns = new Column[values.getColumns().size()];
            for (int i = 0; i < columns.length; i++) {
                String name = values.getColumns().get(i).getName();
                // A column the named table lacks becomes VARCHAR(2000).
                columns[i] = target.hasColumn(name) ? target.getColumn(name) : new Column(name, Types.VARCHAR, 2000);
            }
            store.createTable(table, columns);
        }
        ParameterBinder binder = new ParameterBinder(config, store.getTable(table));
        // A SELECT source is loaded straight from its query; VALUES rows are bound column by
        // column to the target types.
        if (isSelectMode()) return new ResultBuilder(config, null).setAffectedRows(binder.loadTempTable(values.getSource(), bulkParams)).build();
        binder.prepareBinders(values.getColumns(), target.getColumns());
        return new ResultBuilder(config, null).setAffectedRows(binder.bindBatch(values.getColumns(), values.getRows(), bulkParams)).build();
    }

    /** Each successful row counts its AffectedRows, else its QueuedContacts, else 1. */
    private RowSource bulkResults() throws DataException {
        RowReader reader = config.getTempTableStore().openReader(TempTableStore.RESULT_TABLE);
        Vector<Object[]> rows = new Vector<Object[]>();
        int count = 0;
        while (reader.next()) {
            Object[] row = new Object[reader.getColumns().length];
            // Every value is read as a string, whatever the column type.
            for (int i = 0; i < row.length; i++) row[i] = reader.getString(i);
            rows.add(row);
            // A failed row still appears in the result but adds nothing: two successful rows with
            // AffectedRows 2 and 3 give 5.
            if (PropertyUtils.parseBoolean(reader.getString(reader.indexOf("Success")), false)) {
                count += PropertyUtils.toInt(reader.getString(reader.indexOf("AffectedRows")), PropertyUtils.toInt(reader.getString(reader.indexOf("QueuedContacts")), 1));
            }
        }
        return new ResultBuilder(config, null).withRows(reader.getColumns(), rows).setAffectedRows(count).build();
    }

    protected void updateStatement(SqlStatement statement) {
        // Only a ModifyStatement is accepted; any other statement fails the cast.
        this.statement = (ModifyStatement) statement;
    }

    /** Whether a setting alone asks for the table to be resolved again: none does. */
    protected boolean hasBoolFlag() {
        return false;
    }

    protected boolean hasNormalizationOptions() {
        // Only an absent option counts as unset; an empty array still returns true.
        return config.getStringArrayOption(ConnectionProperty.NormalizationOptions, null) != null;
    }

    /** The normalizer's options change nothing here (Normalizer). */
    protected void applyNormalizer(SqlStatement statement, Normalizer normalizer) {
    }

    /** Whether the source is a SELECT of a table. */
    protected boolean isSelectMode() {
        // VALUES is parsed as a SELECT without FROM, so a null table means VALUES.
        return statement.getInsertValues().getSource().getTable() != null;
    }

    protected boolean isFilterable(Column column) {
        // A column without the property counts as not filterable.
        return PropertyUtils.parseBoolean(column.getProperty("other:filterable"), false);
    }

    /**
     * Runs a statement through the connection. The insert's source SELECT gives its rows without
     * pseudo columns (ColumnFilteringResultSet); without FROM, the VALUES rows, each parameter
     * taking the next value.
     */
    protected RowSource executeStatement(RequestInfo request, ParameterValues values) throws Exception {
        InsertValues insert = statement.getInsertValues();
        // Matched by reference: any request other than the insert's own source runs as an ordinary
        // query.
        if (request.getStatement() != insert.getSource()) return new QueryExecutor().prepare(config, request).execute(values);
        Column[] columns = new Column[insert.getColumns().size()];
        String[] names = new String[columns.length];
        // Every column is typed VARCHAR(2000), whatever the table declares.
        for (int i = 0; i < columns.length; i++) columns[i] = new Column(names[i] = insert.getColumns().get(i).getName(), Types.VARCHAR, 2000);
        if (isSelectMode()) {
            RowSource rows = new QueryExecutor().prepare(config, request).execute(values);
            // Columns are filtered using the metadata of the SELECT's source table, not the
            // target's.
            return new ColumnFilteringResultSet(rows, ConfigParser.getMetadata(config, insert.getSource().getTableName()), names, config.getLogger());
        }
        Vector<Object[]> rows = new Vector<Object[]>();
        int next = 0;
        for (CampaignItem[] items : insert.getRows()) {
            Object[] row = new Object[columns.length];
            // A row shorter than the column list leaves nulls, and extra items are ignored.
            for (int i = 0; i < row.length && i < items.length; i++) {
                // Every item must be a ColumnRef, or the cast fails.
                Literal value = ((ColumnRef) items[i]).getExpression();
                // Parameters consume values in order across all rows: two rows with two parameters
                // each and three values leave the last parameter null.
                row[i] = !(value instanceof ParameterExpression) ? value == null ? null : value.getValue() : next < values.size() ? values.get(next++).getValue() : null;
            }
            rows.add(row);
        }
        return new ResultBuilder(config, null).withRows(columns, rows).build();
    }

    /** Before a flush: an empty RESULT_TABLE, so a flush that writes none counts no rows. */
    protected void prepareExecution() {
        config.getTempTableStore().createTable(TempTableStore.RESULT_TABLE, new Column[0]);
    }
}
