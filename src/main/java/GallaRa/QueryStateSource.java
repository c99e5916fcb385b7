package GallaRa;

/**
 * The state of one statement across the executions and page fetches of its query.
 */
public interface QueryStateSource {
    PropertySource getContext();
    String getId();
    void release() throws Exception;
    QueryHolder getQueryHolder();
    ParameterValues getParameters();
    void setParameters(ParameterValues parameters);
    /**
     * Counts the pages read; 0 makes the next read start again from the first page with the
     * parameters.
     */
    int getPosition();
    void setPosition(int position);
    boolean isQueryPassthrough();
    void setQueryPassthrough(boolean queryPassthrough);
    String getProperty(String key);
    void setProperty(String key, String value);
    MetadataMap getAttributes();
}
