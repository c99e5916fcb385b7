/*
 * Collects column definitions, a vector of rows and an affected-row count, then wraps them in a
 * row source whose cursor starts before the first row; withRows and setAffectedRows return the
 * builder so the calls chain before build.
 */
package GallaRa;

import java.sql.Types;
import java.util.Vector;

/**
 * Builds an in-memory result: rows of values under the given columns, or only a count of affected
 * rows.
 */
public class ResultBuilder {
    private Column[] columns = new Column[0];
    private Vector rows = new Vector();
    /**
     * Stays -1 unless setAffectedRows is called.
     */
    private int affectedRows = -1;

    /**
     * Both arguments are ignored.
     */
    public ResultBuilder(Object source, Object options) {
    }

    /**
     * Each row is an Object[] with one value per column.
     */
    public ResultBuilder withRows(Column[] columns, Vector rows) {
        // The vector is kept by reference, so rows added to it later are seen by a source built
        // from it.
        this.columns = columns;
        this.rows = rows;
        return this;
    }

    public ResultBuilder setAffectedRows(int affectedRows) {
        this.affectedRows = affectedRows;
        return this;
    }

    public RowSource build() {
        return new Rows(columns, rows, affectedRows);
    }

    private static class Rows implements RowSource {
        private final Column[] columns;
        private final Vector rows;
        private final int affectedRows;
        /**
         * 0-based index into rows; -1 is before the first row and rows.size() is after the last.
         */
        private int position = -1;

        Rows(Column[] columns, Vector rows, int affectedRows) {
            this.columns = columns;
            this.rows = rows;
            this.affectedRows = affectedRows;
        }

        /**
         * Past the end, position is clamped to rows.size() and the comparison makes the result
         * false; with 2 rows, from position 1 it becomes 2, returns false, and stays 2.
         */
        public boolean next() { return ++position < rows.size() || (position = rows.size()) < 0; }
        public boolean previous() { return --position >= 0 || (position = -1) > 0; }
        /**
         * index is 1-based: 0 gives position -1, and any index past the end gives rows.size().
         */
        public boolean absolute(int index) { position = Math.min(index, rows.size() + 1) - 1; return position >= 0 && position < rows.size(); }
        public void beforeFirst() { position = -1; }
        public Column[] getColumns() { return columns; }
        public Object getValue(int column) { return ((Object[]) rows.get(position))[column]; }
        public Object getValue(int column, int sqlType) { Object v = getValue(column); return sqlType == Types.VARCHAR && v != null ? v.toString() : v; }
        public int getColumnCount() { return columns.length; }
        public int getTotalCount() { return rows.size(); }
        public void setOptions(FetchOptions options) { }
        public int getAffectedRows() { return affectedRows; }
        public void close() { }
    }
}
