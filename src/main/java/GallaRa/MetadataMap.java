package GallaRa;

import java.util.Hashtable;

/**
 * Named values attached to a query state. The owner it is created for is not kept.
 */
public class MetadataMap extends Hashtable<String, Object> {

    /**
     * The owner argument is ignored, and the map starts empty.
     */
    public MetadataMap(Object owner) {
    }
}
