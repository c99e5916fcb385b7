package GallaRa;

import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * A batch of statements with their parameter sets, each run in turn through the connection: the
 * affected rows of each, or the error it gave.
 */
public class StatementBatch {
    private final RequestContext context;
    private final List<Object[]> batch = new ArrayList<Object[]>();
    private Exception[] exceptions = new Exception[0];

    StatementBatch(RequestContext context) {
        this.context = context;
    }

    public void addBatch(Object options, RequestInfo request, ParameterValues values) {
        // The options are not kept; only the request and its values are run.
        batch.add(new Object[]{request, values});
    }

    /** The affected rows of each statement; one that failed counts EXECUTE_FAILED and keeps its error. */
    public int[] executeBatch() {
        int[] counts = new int[batch.size()];
        // The errors are reset on each run, so getException reports only the latest executeBatch.
        exceptions = new Exception[counts.length];
        for (int i = 0; i < counts.length; i++) {
            try {
                counts[i] = context.getConnection().run((RequestInfo) batch.get(i)[0], (ParameterValues) batch.get(i)[1]).getAffectedRows();
            } catch (Exception e) {
                exceptions[i] = e;
                counts[i] = Statement.EXECUTE_FAILED;
            }
        }
        return counts;
    }

    public Exception getException(int index) {
        // Before the first executeBatch the array is empty and any index throws; a statement that
        // succeeded gives null.
        return exceptions[index];
    }

    public void clearBatch() {
        // The errors of the last run stay readable after clearing.
        batch.clear();
    }
}
