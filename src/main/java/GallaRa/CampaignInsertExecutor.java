/*
 * Runs an INSERT-style statement against a target table along one of four paths, picked by a mode
 * that prepare sets last. prepare normalizes the statement and re-resolves the table if
 * normalizing changed it. It then validates columns, rejects a column list whose length differs
 * from the source's, and computes the mode. In every mode except 0, execute first runs the
 * statement's SELECT source and closes it afterwards. It then stages rows in a temp table, runs a
 * statement batch, or inserts one row at a time. batchSize, read in init, sets how many rows each
 * batched flush carries.
 */
package GallaRa;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class CampaignInsertExecutor extends InsertExecutor {
    /**
     * Rows per flush in the batched modes; zero or negative means no flush inside the loop, so all
     * rows go in one flush after it.
     */
    private int batchSize;

    @Override
    public void init() {
        super.init();
        // Defaults to -1 when the setting is absent, which gives a single flush at the end.
        this.batchSize = this.config.getInt("BatchSize", -1);
    }

    @Override
    public RowSource execute() throws Exception {
        // Mode 0 needs no source rows, so no RowSource is opened here.
        if (this.mode == 0) {
            return this.executeDirect();
        }
        // Held outside the try so the finally closes whatever source was opened, even when a batch
        // or row insert throws.
        RowSource source = null;
        try {
            source = this.executeSource();
            if (this.mode == 1) {
                return this.executeBatch(source);
            }
            if (this.mode == 3) {
                return this.executePreparedBatch(source);
            }
            // Mode 2, and any other unrecognised value, inserts one row at a time.
            return this.executeRowByRow(source, null);
        }
        finally {
            if (source != null) {
                source.close();
            }
        }
    }

    @Override
    public void prepare() throws Exception {
        // Metadata-only connections skip all preparation, so mode keeps whatever value it already
        // had.
        if (this.config.isMetadataOnly()) {
            return;
        }
        this.resetState();
        // A true result means the statement was changed, so the target table is resolved again
        // from it.
        if (this.normalizeValues()) {
            this.table = this.resolveTable();
        }
        if (!this.config.getConnectionSettings().isOffline() && this.needsPrepare) {
            this.applyDefaults();
        }
        final String[] colMode = this.config.getStringArrayOption(ConnectionProperty.ValidateInsertColumns, null);
        // Column binding runs only when online and when the ValidateInsertColumns option lists at
        // least one entry.
        if (!this.config.getConnectionSettings().isOffline() && colMode != null && colMode.length > 0) {
            this.bindColumns(this.statement.getInsertValues(), this.getColumns(this.getTargetTable()), colMode);
        }
        final InsertValues values = this.statement.getInsertValues();
        // An empty column list passes this check. Otherwise the counts must match: three listed
        // columns with a two-column source throw a STMT error.
        if (values.getColumns().size() > 0 && values.getColumns().size() != values.getSource().getColumns().size()) {
            throw ErrorFactory.create(ErrorCategory.STMT, "Column count does not match value count.");
        }
        // The mode is computed only after normalizing and validation, so it reflects the final
        // statement.
        this.mode = this.computeMode();
    }

    @Override
    public boolean normalizeValues() throws Exception {
        if (!this.config.isMetadataOnly()) {
            final NormalizeHelper helper = new NormalizeHelper(this.config);
            // With AllowNormalizeBitAsBool set, the helper is given the target table's columns so
            // it can normalize against them.
            if (this.config.getBoolean("AllowNormalizeBitAsBool", false)) {
                helper.setColumns(this.getColumns(this.getTargetTable()));
            }
            if (helper.normalize(this.statement)) {
                updateStatement(this.statement);
            }
        }
        final boolean flag = this.hasBoolFlag();
        // Configured NormalizationOptions are used when present, otherwise
        // Normalizer.DEFAULT_OPTIONS.
        final Normalizer n = Normalizer.create(this.hasNormalizationOptions() ? this.config.getStringArrayOption(ConnectionProperty.NormalizationOptions, null) : Normalizer.DEFAULT_OPTIONS);
        this.applyNormalizer(this.statement, n);
        // The non-short-circuit | makes super.normalizeValues run every time, and any one change
        // makes the result true.
        final boolean flag2 = flag | n.hasChanges() | super.normalizeValues();
        if (this.statement.getType() == StatementType.INSERT) {
            final InsertValues values = this.statement.getInsertValues();
            // Without an explicit column list, all insertable columns are filled in
            if (!this.supportsInsertSelect() && !this.isBulkInsert() && values.getColumns().size() == 0) {
                // fillColumns returns true here, so the result is true whenever columns are filled
                // in.
                return flag2 | this.fillColumns(values);
            }
        }
        return flag2;
    }

    @Override
    protected boolean isBulkInsert() {
        return this.isBulkSource();
    }

    @Override
    protected QualifiedName getBulkSource() {
        // The source is reported as a bulk source only when its table name is a temp-table name;
        // any other source gives null.
        if (this.statement != null && this.statement.getInsertValues() != null && this.statement.getInsertValues().getSource() != null) {
            final SelectStatement ref = this.statement.getInsertValues().getSource();
            final String bulkName = ref.getTableName();
            if (bulkName != null && ParserUtils.isTempTableName(bulkName)) {
                return ref.getQualifiedName();
            }
        }
        return null;
    }

    @Override
    protected boolean isBatchMode() {
        return !this.isBulkSource() && this.supportsInsertSelect();
    }

    @Override
    protected int getOperationMode(final ModeSource modeSource, final SqlStatement statement) throws Exception {
        // SupportInsertSelect wins over every other option. Otherwise BatchOperationMode "General"
        // (any case) gives 3, select mode gives 1, and anything else gives 2. These codes match
        // execute's dispatch.
        if (this.supportsInsertSelect()) {
            return 0;
        }
        if (PropertyUtils.equalsIgnoreCase("General", this.config.getStringOption(ConnectionProperty.BatchOperationMode))) {
            return 3;
        }
        if (this.isSelectMode()) {
            return 1;
        }
        return 2;
    }

    @Override
    protected String buildInsertSelectSql(final ItemList<ColumnRef> columns, final Column[] cols) throws Exception {
        final SqlBuilder sqlb = SqlBuilder.getInstance();
        final String columnList = sqlb.formatColumns(columns);
        final StringBuilder sb = new StringBuilder();
        // In executeBatch these are the source columns, which match the temp table's columns.
        for (int i = 0; i < cols.length; ++i) {
            if (i > 0) {
                sb.append(", ");
            }
            final Column col = cols[i];
            // The SELECT list names temp-table columns by name, as the staged rows keep them.
            sb.append("[").append(col.getName()).append("]");
        }
        final String selectList = sb.toString();
        // The builder is reused for the full statement once the select list has been captured.
        sb.setLength(0);
        // The column list is left out when empty. For example, an UPSERT reads "UPSERT INTO t (a,
        // b) SELECT [a], [b] FROM <temp of t>".
        sb.append(ConfigParser.getStatementKeyword(this.statement.getType())).append(" INTO ").append(sqlb.formatTable(this.table)).append(PropertyUtils.isEmpty(columnList) ? "" : (" (" + columnList + ") ")).append("SELECT ").append(selectList).append(" FROM " + sqlb.formatTable(ParserUtils.getTempTable(this.table)));
        return sb.toString();
    }

    @Override
    protected boolean fillColumns(final InsertValues values) throws Exception {
        // Only target columns that pass isFilterable are listed, in table order. true comes back
        // even if none qualify.
        final ItemList merge = new ItemList();
        final Column[] cols = this.getColumns(this.getTargetTable());
        for (int i = 0; i < cols.length; ++i) {
            final Column col = cols[i];
            if (this.isFilterable(col)) {
                final String name = col.getName();
                merge.add(new Identifier(name));
            }
        }
        values.setColumns(merge);
        return true;
    }

    private boolean isBulkSource() {
        if (this.statement != null && this.statement.getInsertValues() != null && this.statement.getInsertValues().getSource() != null) {
            final String bulkName = this.statement.getInsertValues().getSource().getTableName();
            return bulkName != null && ParserUtils.isTempTableName(bulkName);
        }
        return false;
    }

    private RowSource executeSource() throws Exception {
        // A temp-table source is rejected here because it cannot be read as a row source.
        if (this.isBulkSource()) {
            throw new DataException("Insert", "The bulk operation should be executed directly!");
        }
        final SelectStatement source = this.statement.getInsertValues().getSource();
        // The source SELECT runs with bulkParams, and its rows feed whichever insert path execute
        // chose.
        return this.executeStatement(new RequestInfo(source), this.bulkParams);
    }

    /**
     * Stages rows in a temp table through the temp-table store and flushes them with
     * INSERT...SELECT every batchSize rows. The temp table is dropped and the store closed even
     * when a step fails.
     */
    private RowSource executeBatch(final RowSource source) throws Exception {
        final ItemList cols = this.statement.getInsertValues().getColumns();
        final TempTableStore context = this.config.getTempTableStore();
        try {
            final Column[] sourceColumns = source.getColumns();
            // The temp table takes the shape of the source columns, so the staged records line up
            // with them.
            context.createTable(this.table, sourceColumns);
            final ValueConverter converter = this.config.getBatchConverter();
            // One map of lowercased name to position is shared by every staged record.
            final HashMap indexMap = this.buildColumnIndexMap(sourceColumns);
            final List valueList = new ArrayList();
            RequestInfo request = null;
            int count = 0;
            int batchCount = 0;
            while (source.next()) {
                // Cleared per row, so after the loop it holds the raw values of the last row read,
                // which the single-row fallback needs.
                valueList.clear();
                final Record rec = RecordFactory.create();
                rec.setNewRecord(true);
                final Vector values = new Vector();
                for (int i = 0; i < source.getColumnCount(); ++i) {
                    final Object oField = source.getValue(i);
                    valueList.add(oField);
                    // The temp table gets batch-converted values; valueList keeps the unconverted
                    // ones.
                    values.add(converter.convert(oField));
                }
                rec.setColumnIndexes(indexMap);
                rec.setValues(values);
                context.addRecord(this.table, rec);
                ++batchCount;
                // With batchSize 100 and 250 rows, flushes happen at rows 100 and 200, and the
                // remaining 50 are flushed after the loop.
                if (this.batchSize > 0 && this.batchSize == batchCount) {
                    batchCount = 0;
                    // The INSERT...SELECT text is built once, on the first flush, and reused for
                    // later flushes.
                    if (request == null) {
                        final String sql = this.buildInsertSelectSql(cols, sourceColumns);
                        request = RequestInfo.fromSql(sql);
                    }
                    count += this.executeBulkStatement(request, context);
                }
            }
            if (batchCount > 0) {
                final boolean isBulkSupport = PropertyUtils.equalsIgnoreCase(this.config.getStringOption(this.batchModeOption), "BULK");
                // The single-row fallback applies only when exactly one row is left over and the
                // batch mode option is not BULK. For example, batchSize 100 with 201 rows.
                if (batchCount != 1 || isBulkSupport) {
                    if (request == null) {
                        final String sql = this.buildInsertSelectSql(cols, sourceColumns);
                        request = RequestInfo.fromSql(sql);
                    }
                    count += this.executeBulkStatement(request, context);
                }
                else {
                    // A single leftover row is inserted directly instead of through the temp table
                    context.dropTable(this.table);
                    // The source is already exhausted, so executeRowByRow inserts only valueList.
                    // Its own count is discarded and one row is added below.
                    this.executeRowByRow(source, valueList);
                    ++count;
                }
            }
            return new ResultBuilder(this.config, null).setAffectedRows(count).build();
        }
        finally {
            // The drop runs again here even after the fallback dropped the table, then the store
            // is closed.
            context.dropTable(this.table);
            context.close();
        }
    }

    private int executeBulkStatement(final RequestInfo request, final TempTableStore context) throws Exception {
        int count = 0;
        // prepareExecution runs before each flush, not once per batch run.
        this.prepareExecution();
        try {
            this.executeStatement(request, null);
        }
        finally {
            // Staged rows are cleared whether or not the statement succeeds, so the next batch
            // starts with an empty temp table.
            context.clearTable(this.table);
        }
        // The outcome of each staged row is read back from the store's result table by column
        // name.
        final RowReader reader = context.openReader(TempTableStore.RESULT_TABLE);
        final int success = reader.indexOf("Success");
        final int affectedRows = reader.indexOf("AffectedRows");
        final int errorMessage = reader.indexOf("ErrorMessage");
        final int errorStatusCode = reader.indexOf("ErrorStatusCode");
        while (reader.next()) {
            // A missing or unparseable AffectedRows counts as 1.
            final int affect = PropertyUtils.toInt(reader.getString(affectedRows), 1);
            // The first unsuccessful row throws a BULK error. The code defaults to
            // "BatchException" and an empty message becomes a generic one.
            if (!PropertyUtils.parseBoolean(reader.getString(success), false)) {
                final String code = PropertyUtils.defaultIfEmpty(reader.getString(errorStatusCode), "BatchException");
                final String msg = reader.getString(errorMessage);
                throw ErrorFactory.create(new ErrorFactory.Builder().setCode(ErrorCategory.BULK).setMessage(PropertyUtils.isEmpty(msg) ? "An unknown exception occurred." : msg).setProperty("exception.code", code).build());
            }
            // Negative counts are treated as one row, so -1 adds 1.
            count += ((affect >= 0) ? affect : 1);
        }
        // The result table is emptied so the next flush reads only its own results.
        context.clearTable(TempTableStore.RESULT_TABLE);
        return count;
    }

    private RowSource executePreparedBatch(final RowSource source) throws Exception {
        final StatementBatch batch = this.config.createBatch(this.statement.getCommand());
        final ItemList cols = this.statement.getInsertValues().getColumns();
        final Column[] sourceColumns = source.getColumns();
        final int colCount = sourceColumns.length;
        final StringBuilder sql = new StringBuilder();
        final SqlBuilder sqlb = SqlBuilder.getInstance();
        // The SQL is built once with positional parameters. For three source columns the values
        // part reads VALUES (@p0, @p1, @p2), and the column list is omitted when empty.
        sql.append(ConfigParser.getStatementKeyword(this.statement.getType())).append(" INTO ").append(this.table.getFullName()).append((cols.size() == 0) ? "" : (" (" + sqlb.formatColumns(cols) + ")")).append(" VALUES (");
        for (int j = 0; j < colCount; ++j) {
            if (j != 0) {
                sql.append(", ");
            }
            sql.append("@p" + j);
        }
        sql.append(")");
        final RequestInfo request = RequestInfo.fromSql(sql.toString());
        int count = 0;
        // Unlike executeBatch, each value is converted with the parameter converter using its
        // column's data type and type info.
        final ValueConverter converter = this.config.getValueConverter();
        int batchCount = 0;
        while (source.next()) {
            final ParameterValues params = new ParameterValues(colCount);
            for (int i = 0; i < colCount; ++i) {
                final Object value = source.getValue(i);
                final int dataType = sourceColumns[i].getDataType();
                params.add(new Parameter("@p" + i, dataType, converter.convertParameter(value, dataType, sourceColumns[i].getTypeInfo())));
            }
            batch.addBatch(null, request, params);
            ++batchCount;
            // When reuseParams is set, the parameter set is cleared right after being added to the
            // batch.
            if (this.reuseParams) {
                params.clear();
            }
            // Flushes follow the same batchSize rule as executeBatch, and any remainder is flushed
            // after the loop.
            if (this.batchSize > 0 && this.batchSize == batchCount) {
                count += this.collectBatchResults(batch);
                batchCount = 0;
            }
        }
        if (batchCount > 0) {
            count += this.collectBatchResults(batch);
        }
        return new ResultBuilder(this.config, null).setAffectedRows(count).build();
    }

    private int collectBatchResults(final StatementBatch batch) throws Exception {
        int count = 0;
        try {
            // Results are summed in order, and the first statement that reports an exception stops
            // the sum by rethrowing it. A null result adds nothing.
            final int[] affecteds = batch.executeBatch();
            if (affecteds != null) {
                for (int k = 0; k < affecteds.length; ++k) {
                    final Exception e = batch.getException(k);
                    if (e != null) {
                        throw e;
                    }
                    count += affecteds[k];
                }
            }
        }
        finally {
            // The batch is cleared even on failure, so later flushes do not resend old statements.
            batch.clearBatch();
        }
        return count;
    }

    private RowSource executeRowByRow(final RowSource source, final List<Object> duplicateRow) throws Exception {
        // Serves mode 2 directly and the single-row fallback of executeBatch, where source has no
        // rows left.
        final ItemList cols = this.statement.getInsertValues().getColumns();
        final Column[] sourceColumns = source.getColumns();
        final int colCount = sourceColumns.length;
        final StringBuilder sql = new StringBuilder();
        final SqlBuilder sqlb = SqlBuilder.getInstance();
        sql.append(ConfigParser.getStatementKeyword(this.statement.getType())).append(" INTO ").append(this.table.getFullName()).append((cols.size() == 0) ? "" : (" (" + sqlb.formatColumns(cols) + ")")).append(" VALUES (");
        for (int i = 0; i < colCount; ++i) {
            if (i != 0) {
                sql.append(", ");
            }
            sql.append("@p" + i);
        }
        sql.append(")");
        int count = 0;
        final ValueConverter converter = this.config.getValueConverter();
        while (source.next()) {
            final ParameterValues params = new ParameterValues(colCount);
            for (int j = 0; j < colCount; ++j) {
                final Object value = source.getValue(j);
                final int dataType = sourceColumns[j].getDataType();
                params.add(new Parameter("@p" + j, dataType, converter.convertParameter(value, dataType, sourceColumns[j].getTypeInfo())));
            }
            RowSource row = null;
            try {
                // Each row is a separate statement execution, and its affected-row count is added
                // to the total.
                row = this.executeStatement(RequestInfo.fromSql(sql.toString()), params);
                count += row.getAffectedRows();
            }
            finally {
                if (row != null) {
                    // Each per-row result is closed before the next row runs.
                    row.close();
                }
            }
        }
        // Values already read from the source are inserted as one more row
        if (duplicateRow != null) {
            final ParameterValues params = new ParameterValues(colCount);
            for (int k = 0; k < colCount; ++k) {
                final Object oValue = duplicateRow.get(k);
                // These values go in as given, without convertParameter. From executeBatch they
                // are the raw source values of the last row.
                params.add(new Parameter("@p" + k, sourceColumns[k].getDataType(), oValue));
            }
            RowSource row = null;
            try {
                row = this.executeStatement(RequestInfo.fromSql(sql.toString()), params);
                count += row.getAffectedRows();
            }
            finally {
                if (row != null) {
                    row.close();
                }
            }
        }
        return new ResultBuilder(this.config, null).setAffectedRows(count).build();
    }

    private HashMap buildColumnIndexMap(final Column[] cols) throws DataException {
        // Keys are lowercased names, so names differing only in case keep the last position. null
        // columns give an empty map.
        final HashMap map = new HashMap();
        if (cols != null) {
            for (int i = 0; i < cols.length; ++i) {
                map.put(cols[i].getName().toLowerCase(), i);
            }
        }
        return map;
    }

    private boolean supportsInsertSelect() {
        // Insert-select support is off unless the SupportInsertSelect option is set.
        return this.config.getBooleanOption(ConnectionProperty.SupportInsertSelect, false);
    }
}
