package GallaRa;

import java.util.Hashtable;

/**
 * What a statement runs against: the request context it reads from and the query of its
 * statement, with the parameters it runs with.
 */
public abstract class SchemaContext {
    protected RequestContext source;
    protected QueryHolder queryHolder;
    protected ParameterValues parameters;
    protected boolean loadMemory;
    private final Hashtable<Integer, String> options = new Hashtable<Integer, String>();

    public RequestContext getSource() {
        return source;
    }

    public QueryHolder getQueryHolder() {
        return queryHolder;
    }

    /**
     * Runs the query of a state with its parameters, its rows loaded into memory.
     */
    RowSource run(RequestContext source, QueryStateSource state, ParameterValues parameters) throws Exception {
        // The fields are set before prepare and execute, which read them from the instance rather
        // than taking arguments.
        this.source = source;
        this.queryHolder = state.getQueryHolder();
        this.parameters = parameters;
        // Every run asks for its rows in memory.
        this.loadMemory = true;
        prepare();
        return execute();
    }

    /**
     * Does nothing by default; a subclass overrides it for work that must happen before execute.
     */
    public void prepare() throws Exception {
    }

    public abstract RowSource execute() throws Exception;

    /**
     * Notes an option of the command, such as 128 "LOADMEMORY".
     */
    protected void addOption(int option, String name) {
        // A later option with the same number replaces the earlier name.
        options.put(option, name);
    }
}
