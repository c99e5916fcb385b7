package GallaRa;

/**
 * A provider operation: it runs when initialized, reading its input from the service context's
 * cursor and writing its rows there.
 */
public interface Initializable {
    /**
     * Rows go to the service context's cursor, not to a return value.
     */
    void initialize(RequestContext context, RequestInfo request, ServiceContext service) throws DataException;
}
