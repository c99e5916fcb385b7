package GallaRa;

/**
 * The result of RecordCursor.lookupRelation. No operation uses it.
 */
public class RelationResult {
}
