package GallaRa;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Runs a one-statement list in the driver: its SELECT reads the columns its items name from the
 * table, then evaluates its functions (FunctionBase.forName) on those rows: a scalar one per row;
 * an aggregate one makes all the rows one group and the result one row, even without rows.
 */
public class QueryRunner {
    private ConnectionSession driver;
    private RequestContext source;
    private RequestInfo request;
    private ItemList<ColumnRef> items;
    private RequestInfo read;
    private boolean aggregate;

    /**
     * Whether the runner is nested in another makes no difference to how it runs.
     */
    public QueryRunner(boolean nested) {
    }

    /**
     * Whether a statement is a SELECT with a function call or a constant among its items.
     */
    static boolean hasFunctions(SqlStatement statement) {
        // A constant item counts too, because it also needs evaluating outside the table read.
        if (!(statement instanceof SelectStatement)) return false;
        for (ColumnRef item : statement.getColumns()) {
            if (unwrap(item) instanceof FunctionCall || unwrap(item) instanceof Literal) return true;
        }
        return false;
    }

    private static ColumnRef unwrap(ColumnRef item) {
        return item instanceof AliasedRef ? item.wrapped() : item;
    }

    public void setDriver(ConnectionSession driver) {
        this.driver = driver;
    }

    public void setSource(RequestContext source) {
        this.source = source;
    }

    public void setRequest(RequestInfo request) {
        this.request = request;
    }

    /**
     * The runner has one way to run, whatever the flags.
     */
    public void setFlags(int flags) {
    }

    /**
     * Plans the read: the statement parsed again, with its parameters, selecting the columns that
     * its items and their arguments name ("*" alone when an item is "*").
     */
    public void compile() throws DataException {
        // Only the first statement of the list runs, and its text is parsed again before its
        // columns are replaced.
        read = RequestInfo.fromSql(((StatementList) request.getStatement()).getStatements().get(0).getCommand());
        items = read.getStatement().getColumns();
        ItemList<ColumnRef> columns = new ItemList<ColumnRef>();
        boolean all = false;
        for (ColumnRef item : items) {
            ColumnRef ref = unwrap(item);
            if (ref instanceof WildcardColumn) {
                all = true;
            } else if (ref instanceof FunctionCall) {
                Object function = FunctionBase.forName(ref.getName());
                if (function == null) throw new DataException("Query", "Unknown function '" + ref.getName() + "'.");
                // One aggregate function makes the whole SELECT aggregate, so the result is one
                // row.
                aggregate |= function instanceof AggregateFunction;
                // Only column arguments are read. Constant arguments come from the call itself.
                for (ColumnRef arg : ((FunctionCall) ref).getArguments()) if (arg instanceof Identifier) columns.add(arg);
            } else if (!(ref instanceof Literal)) {
                columns.add(ref);
            }
        }
        // A * anywhere reads every column, replacing the named ones.
        if (all) {
            columns.clear();
            columns.add(new WildcardColumn());
        }
        read.getStatement().columns = columns;
    }

    public RowSource run(ParameterValues parameters) throws Exception {
        // Each run uses a fresh query state with no row limit.
        RowSource rows = driver.query(read, new QueryState(source, new QueryHolder()), parameters, 0);
        Column[] base = rows.getColumns();
        List<Column> columns = new ArrayList<Column>();
        for (ColumnRef item : items) {
            ColumnRef ref = unwrap(item);
            // A function or a constant becomes a VARCHAR(2000) column, named by its alias, else
            // its function name, else its value's text. SELECT 42 gives a column "42".
            if (ref instanceof WildcardColumn) columns.addAll(List.of(base));
            else if (ref instanceof FunctionCall || ref instanceof Literal) columns.add(new Column(item instanceof AliasedRef ? ((AliasedRef) item).getAlias() : ref.getName() != null ? ref.getName() : String.valueOf(ref.getExpression().getValue()), Types.VARCHAR, 2000));
            else columns.add(item instanceof AliasedRef ? base[indexOf(ref.getName(), base)].relabel(((AliasedRef) item).getAlias()) : base[indexOf(ref.getName(), base)]);
        }
        List<Object[]> all = new ArrayList<Object[]>();
        while (rows.next()) {
            Object[] row = new Object[base.length];
            for (int i = 0; i < row.length; i++) row[i] = rows.getValue(i);
            all.add(row);
        }
        List<List<Object[]>> groups = new ArrayList<List<Object[]>>();
        // Aggregate: one group of all rows, even an empty one, so no rows still give one row.
        // Otherwise there is one group per row, and no rows give no result.
        if (aggregate) groups.add(all);
        else for (Object[] row : all) groups.add(List.<Object[]>of(row));
        Vector<Object[]> result = new Vector<Object[]>();
        for (List<Object[]> group : groups) {
            Object[] first = group.isEmpty() ? null : group.get(0);
            List<Object> values = new ArrayList<Object>();
            for (ColumnRef item : items) {
                ColumnRef ref = unwrap(item);
                if (ref instanceof WildcardColumn) for (int i = 0; i < base.length; i++) values.add(first == null ? null : first[i]);
                else if (ref instanceof FunctionCall) values.add(evaluate((FunctionCall) ref, group, first, base));
                else if (ref instanceof Literal) values.add(ref.getExpression().getValue());
                else values.add(first == null ? null : first[indexOf(ref.getName(), base)]);
            }
            result.add(values.toArray());
        }
        return new ResultBuilder(source, null).withRows(columns.toArray(new Column[0]), result).build();
    }

    /**
     * A scalar function of the group's first row (NULL without one), or an aggregate function of
     * the values of its first argument in the group, NULLs dropped (NULL when none are left).
     */
    private static String evaluate(FunctionCall call, List<Object[]> group, Object[] first, Column[] base) throws DataException {
        Object function = FunctionBase.forName(call.getName());
        // Returns NULL without a first row.
        if (function instanceof ScalarFunction) return first == null ? null : ((ScalarFunction) function).evaluate(arguments(call, first, base, 0));
        List<String> inputs = new ArrayList<String>();
        for (Object[] row : group) {
            String value = arguments(call, row, base, 0)[0];
            if (value != null) inputs.add(value);
        }
        // Arguments after the first come from the first row. That branch is not reached when no
        // inputs are left and first may be null.
        return inputs.isEmpty() ? null : ((AggregateFunction) function).evaluate(inputs.toArray(new String[0]), arguments(call, first, base, 1));
    }

    /**
     * The values as text of a call's arguments from the given one on: a column's in the row, or a
     * constant's.
     */
    private static String[] arguments(FunctionCall call, Object[] row, Column[] base, int from) {
        ItemList<ColumnRef> args = call.getArguments();
        // With no arguments and from = 1, the size is 0, not negative.
        String[] values = new String[Math.max(args.size() - from, 0)];
        for (int i = 0; i < values.length; i++) {
            ColumnRef arg = args.get(from + i);
            Object value = arg instanceof Identifier ? row[indexOf(arg.getName(), base)] : arg.getExpression() == null ? null : arg.getExpression().getValue();
            values[i] = value == null ? null : value.toString();
        }
        return values;
    }

    private static int indexOf(String name, Column[] columns) {
        for (int i = 0; i < columns.length; i++) {
            // Names match ignoring case; a missing name gives -1.
            if (columns[i].getName().equalsIgnoreCase(name)) return i;
        }
        return -1;
    }
}
