package GallaRa;

/**
 * Makes the records staged in a temp table.
 */
public class RecordFactory {

    public static Record create() {
        // Each call gives a new empty record that is not marked as new.
        return new Record();
    }
}
