package GallaRa;

/**
 * One step of planning a query's result columns.
 */
public interface RowProcessor {
    /**
     * Any exception a step throws is passed on unchanged to its caller.
     */
    void process(ProcessorContext context) throws Exception;
}
