package GallaRa;

/**
 * Criteria of RecordCursor.setCriteria and lookupRelation. No operation uses it.
 */
public class RecordCriteria {
}
