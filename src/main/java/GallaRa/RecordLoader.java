/*
 * Runs a query through the context's connection and copies each row into a Record keyed by column
 * label; the SQL form parses the text first, and any failure other than a DataException comes back
 * wrapped as one.
 */
package GallaRa;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs a query inside the driver and gives all its rows, every page read, as records keyed by the
 * column labels.
 */
public class RecordLoader {

    public static Record[] load(String sql, RequestContext context) throws DataException {
        return load(RequestInfo.fromSql(sql), context);
    }

    static Record[] load(RequestInfo request, RequestContext context) throws DataException {
        try {
            RowSource rows = context.getConnection().query(request, new QueryState(context, new QueryHolder()), null, 0);
            Column[] columns = rows.getColumns();
            List<Record> records = new ArrayList<Record>();
            while (rows.next()) {
                Record record = new Record();
                for (int i = 0; i < columns.length; i++) {
                    Object value = rows.getValue(i);
                    // Values become text, with NULL kept as null; if two columns share a label,
                    // the later value replaces the earlier one.
                    record.set(columns[i].getLabel(), value == null ? null : value.toString());
                }
                records.add(record);
            }
            return records.toArray(new Record[0]);
        } catch (DataException e) {
            // Rethrown as is, so it is not wrapped twice.
            throw e;
        } catch (Exception e) {
            throw new DataException("Query", e.getMessage(), 0, e);
        }
    }
}
