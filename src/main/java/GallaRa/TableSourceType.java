package GallaRa;

/**
 * The kind of a table source that a NameRewriteRule is asked about.
 */
public enum TableSourceType {
    /**
     * Only SimpleTable names are collected by TableNames.
     */
    SimpleTable, NestedQuery, NestedJoin
}
