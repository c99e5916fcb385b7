/*
 * Keeps the mutable state of one query behind QueryStateSource, with an id string taken from a
 * counter shared by all instances. The passthrough flag starts from the context's QueryPassthrough
 * property and can be overridden later. Table info is set only from within the package.
 */
package GallaRa;

import java.util.Hashtable;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Per-query state: context, query holder, parameters, position and a lazily created, case-insensitive
 * property table.
 */
public class QueryState implements QueryStateSource {

    public QueryState(
            PropertySource context,
            QueryHolder queryHolder) {
        this.context = context;
        this.queryHolder = queryHolder;
        this.id = nextId() + "";

        // Any exception while reading the property leaves passthrough off.
        try {
            this.queryPassthrough = PropertyUtils.parseBoolean(
                    this.context.getProperty("QueryPassthrough"), false);

        } catch (Exception e) {
            this.queryPassthrough = false;
        }
    }

    /**
     * incrementAndGet gives each caller a distinct value across threads. Any counter value at or
     * above Integer.MAX_VALUE yields 0 instead.
     */
    private static long nextId() {
        long i = idCounter.incrementAndGet();

        if (i >= Integer.MAX_VALUE) {
            i = 0;
        }

        return i;
    }

    @Override
    public PropertySource getContext() {
        return context;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void release() throws Exception {
    }

    @Override
    public QueryHolder getQueryHolder() {
        return queryHolder;
    }

    @Override
    public ParameterValues getParameters() {
        return parameters;
    }

    @Override
    public void setParameters(ParameterValues parameters) {
        this.parameters = parameters;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public boolean isQueryPassthrough() {
        return this.queryPassthrough;
    }

    @Override
    public void setQueryPassthrough(boolean queryPassthrough) {
        this.queryPassthrough = queryPassthrough;
    }

    @Override
    public String getProperty(String key) {
        // Keys are lower-cased on both get and set, so Timeout and TIMEOUT reach the same entry.
        // The result is null before the first set.
        if ( (null != properties) && properties.containsKey(key.toLowerCase())) {
            return properties.get(key.toLowerCase());
        }

        return null;
    }

    @Override
    public void setProperty(String key, String value) {
        // Empty keys are ignored, and the table is created on first use. Hashtable.put throws
        // NullPointerException for a null value.
        if (!PropertyUtils.isEmpty(key)) {
            if (null == properties) {
                properties = new Hashtable<String, String>();
            }

            key = key.toLowerCase();
            properties.put(key, value);
        }
    }

    @Override
    public MetadataMap getAttributes() {
        return this.attributes;
    }

    void setTableInfo(SchemaContext tableInfo) {
        this.tableInfo = tableInfo;
    }

    public SchemaContext getTableInfo() {
        return tableInfo;
    }

    private static AtomicLong idCounter = new AtomicLong();

    static {
        idCounter.set(0);
    }

    private String id;
    private int position;
    private PropertySource context;
    private QueryHolder queryHolder;
    private ParameterValues parameters;
    private SchemaContext tableInfo;
    private boolean queryPassthrough;
    private Hashtable<String, String> properties;

    private final MetadataMap attributes = new MetadataMap(null);

}
