package GallaRa;

/**
 * What an operation is run with besides the request: the cursor of its input and output rows.
 */
public class ServiceContext {
    private final RecordCursor cursor;

    public ServiceContext(RecordCursor cursor) {
        // Kept as given; a null cursor is not rejected here.
        this.cursor = cursor;
    }

    public RecordCursor getCursor() {
        return cursor;
    }
}
