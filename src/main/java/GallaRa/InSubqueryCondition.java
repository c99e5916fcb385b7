package GallaRa;

/**
 * subject [NOT] IN (SELECT ...). Its table is the sub-select's FROM table, to which conditions
 * can be added.
 */
public class InSubqueryCondition extends Condition {
    private final ColumnRef subject;
    private final SelectStatement query;

    public InSubqueryCondition(ColumnRef subject, Operator operator, SelectStatement query) {
        super(operator);
        this.subject = subject;
        this.query = query;
    }

    public ColumnRef subject() {
        return subject;
    }

    public SelectStatement getQuery() {
        return query;
    }

    /**
     * Read from the query on each call, so it follows the sub-select's current FROM table.
     */
    public Table getTable() {
        return query.getTable();
    }
}
