/*
 * Fills a temp table with rows, either from batches of insert values or from the rows of a select
 * query. prepareBinders must run first: for each item that is a string literal aimed at a numeric,
 * date or time column, it builds a lenient ValueConverter, and formatValue uses that converter to
 * turn such literals into the column's form. bindBatch takes parameter values in order across the
 * whole batch, while loadTempTable runs the query and copies every row as strings after expanding
 * wildcard columns.
 */
package GallaRa;

import java.io.InputStream;
import java.sql.Types;
import java.util.Locale;
import java.util.Vector;

class ParameterBinder {
    /**
     * One slot per item, null where the literal formats itself.
     */
    private ValueConverter[] binders;
    private final TempTable schema;
    private final RequestContext context;
    private final Locale locale;

    public ParameterBinder(RequestContext context, TempTable schema) {
        this.context = context;
        this.schema = schema;
        // Locale from the connection settings, used when converting parameters and formatting
        // literals.
        this.locale = this.context.getConnectionSettings().getLocale();
    }

    public void prepareBinders(ItemList<ColumnRef> items, Column[] columns) throws DataException {
        int n = items.size();
        this.binders = new ValueConverter[n];
        // Without column metadata every slot stays null, so all literals fall back to their own
        // formatting.
        if (columns == null) {
            return;
        }
        // Lenient parsing and the configured patterns are set on the copies that copy() returns.
        TypeFormatter dates = this.context.getDateTimeFormatter().copy();
        dates.setLenient(true);
        FormatSettings formatSettings = this.context.getFormatSettings();
        dates.setDateTimePattern(formatSettings.dateTimePattern);
        // Date and time patterns are set only when configured; the date-time pattern is always
        // set.
        if (!PropertyUtils.isEmpty(formatSettings.datePattern)) {
            dates.setDatePattern(formatSettings.datePattern);
        }
        if (!PropertyUtils.isEmpty(formatSettings.timePattern)) {
            dates.setTimePattern(formatSettings.timePattern);
        }
        TypeFormatter numbers = this.context.getNumberFormatter().copy();
        numbers.setLenient(true);
        TypeFormatter floats = this.context.getFloatFormatter().copy();
        floats.setLenient(true);
        MetadataCatalog metadataCatalog = new MetadataCatalog(columns);
        for (int i = 0; i < n; ++i) {
            ColumnRef column = items.get(i);
            // Parameters, literals whose value is not a String, and names absent from the metadata
            // get no converter.
            if (column.isParameter() || !(column.getExpression().getValue() instanceof String)
                    || !metadataCatalog.hasColumn(column.getName())) continue;
            Column col = metadataCatalog.getColumn(column.getName());
            int dataType = col.getDataType();
            // Only numeric, date and time columns get a converter
            if (Types.DECIMAL != dataType && Types.DOUBLE != dataType
                    && Types.FLOAT != dataType && Types.TIMESTAMP != dataType
                    && Types.DATE != dataType && Types.TIME != dataType) continue;
            this.binders[i] = new ValueConverter(dates, numbers,
                    floats, dataType, col.getScale());
        }
    }

    public int bindBatch(ItemList<ColumnRef> items,
                         ItemList<CampaignItem[]> batch,
                         ParameterValues params) throws Exception {
        FormatSettings formatSettings = this.context.getFormatSettings();
        // Each value passes through applyLimit with this limit before it is stored.
        int limit = TempTableUtils.getLimit(this.context, 1);
        int columnCount = this.schema.getColumnCount();
        // Not reset per row, so parameters are consumed in order across the batch: three rows with
        // two parameter items each use six parameters.
        int paramIndex = 0;
        for (CampaignItem[] rowValues : batch) {
            Vector row = new Vector(columnCount);
            // Sized to the temp table's columns; columns that no item names stay null.
            row.setSize(columnCount);
            for (int i = 0; i < items.size(); ++i) {
                Object object;
                int index;
                ColumnRef item = items.get(i);
                if (item.isParameter()) {
                    if (paramIndex >= params.size()) {
                        throw ErrorFactory.create(ErrorCategory.STMT,
                                "Unable to bind the parameter: {0}.",
                                new Object[]{((ParameterExpression) item.getExpression()).getName()});
                    }
                    Parameter parameter = params.get(paramIndex++);
                    if (parameter == null) {
                        throw ErrorFactory.create(ErrorCategory.STMT,
                                "Unable to bind the parameter: {0}.",
                                new Object[]{((ParameterExpression) item.getExpression()).getName()});
                    }
                    Object rawValue = parameter.getValue();
                    // Streams are stored as they are; other parameter values go through
                    // Literal.convert with the format settings and locale.
                    if (rawValue instanceof InputStream) {
                        object = rawValue;
                    } else {
                        object = Literal.convert(rawValue, null,
                                formatSettings, this.locale);
                    }
                } else {
                    // rowValues is indexed by item position, so each row must hold one value per
                    // item.
                    object = this.formatValue((Literal) rowValues[i], i);
                }
                // Items with no matching temp table column are skipped after their value is
                // computed, so a parameter is still consumed.
                if ((index = this.schema.indexOf(item.getName())) == -1) continue;
                row.set(index, TempTableUtils.applyLimit(object, limit));
            }
            this.schema.addRow(row);
        }
        // Reports the rows added, one per batch entry.
        return batch.size();
    }

    public int loadTempTable(SelectStatement statement,
                             ParameterValues params) throws Exception {
        RowSource rows = new QueryExecutor().prepare(this.context,
                new RequestInfo(statement)).execute(params);
        int affectedRows = 0;
        while (rows.next()) {
            // Expanded again for every row; a query with no rows never checks the column count.
            ItemList selectItems = this.expandWildcardColumns(statement);
            if (selectItems.size() != this.schema.getColumnCount()) {
                throw ErrorFactory.create(ErrorCategory.STMT,
                        "The query column count doesn't match the column count in the #TEMP table");
            }
            Vector<String> values = new Vector<String>(this.schema.getColumnCount());
            values.setSize(this.schema.getColumnCount());
            for (int index = 0; index < selectItems.size(); ++index) {
                // Every value is read as VARCHAR, so the temp table receives strings.
                values.set(index, (String) rows.getValue(index, Types.VARCHAR));
            }
            this.schema.addRow(values);
            ++affectedRows;
        }
        return affectedRows;
    }

    /**
     * Depends on prepareBinders having sized binders to the same items, since binders is indexed
     * here for string values.
     */
    private String formatValue(Literal source, int index) throws Exception {
        Object value = source.getValue();
        if (source.getType() == ItemType.NULL) {
            return null;
        }
        // Only string literals with a converter are reparsed; number literals and quoted strings
        // take different conversions.
        if (value instanceof String && null != this.binders[index]) {
            String text = (String) value;
            if (source.getType() == ItemType.NUMBER) {
                return this.binders[index].fromNumberLiteral(text);
            }
            return this.binders[index].fromStringLiteral(text);
        }
        return source.format(null, this.locale);
    }

    private ItemList<ColumnRef> expandWildcardColumns(SelectStatement statement) throws Exception {
        ItemList result = new ItemList<>();
        ItemList fields = statement.getColumns();
        for (int i = 0; i < fields.size(); ++i) {
            ColumnRef column = (ColumnRef) fields.get(i);
            // A wildcard expands to every temp table column when the statement reads a temp table,
            // otherwise to the catalog columns of the named table.
            if (column instanceof WildcardColumn) {
                Column[] cols;
                if (ParserUtils.isTempTableName(statement.getTableName())) {
                    cols = this.schema.getColumns();
                } else {
                    QualifiedName table = statement.getQualifiedName();
                    cols = this.context.getColumns(table.getCatalog(), table.getSchema(),
                            table.getName());
                }
                for (int j = 0; j < cols.length; ++j) {
                    Column col = cols[j];
                    result.add(new Identifier(col.getName()));
                }
                continue;
            }
            result.add(column);
        }
        return result;
    }
}
