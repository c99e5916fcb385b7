package GallaRa;

import java.util.ArrayList;
import java.util.List;

/**
 * Pairs the columns a bulk statement reads from its temp table (the items of its SELECT, "*" for
 * all) with the columns of the target table it writes (its column list, else the same names).
 */
public class BulkColumnMapping {
    public Column[] columns;
    public String[] columnNames;

    public BulkColumnMapping(RowReader reader, ItemList<ColumnRef> sourceColumns, ItemList<ColumnRef> targetColumns, QualifiedName table, RequestContext context) throws DataException {
        MetadataCatalog metadata = ConfigParser.getMetadata(context, table.getName());
        List<String> names = new ArrayList<String>();
        for (ColumnRef source : sourceColumns) {
            // "*" becomes every reader column, in reader order, at its place in the list.
            if (!(source instanceof WildcardColumn)) names.add(source.getName());
            else for (Column c : reader.getColumns()) names.add(c.getName());
        }
        columnNames = names.toArray(new String[0]);
        columns = new Column[columnNames.length];
        for (int i = 0; i < columns.length; i++) {
            // Target i pairs with source i; past the end of the target list, or with no list, the
            // source name is used.
            String target = targetColumns != null && i < targetColumns.size() ? targetColumns.get(i).getName() : columnNames[i];
            columns[i] = metadata.getColumn(target);
            // The first name the table's metadata lacks stops the whole mapping.
            if (columns[i] == null) throw new DataException("Query", "Unknown column '" + target + "' in table " + table.getName() + ".");
        }
    }
}
