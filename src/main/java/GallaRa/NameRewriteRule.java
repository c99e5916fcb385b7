package GallaRa;

/**
 * Chooses and rewrites the table names that ItemCollector meets.
 */
public interface NameRewriteRule {
    /**
     * ItemCollector calls this only for names that matchesSimpleTable accepted.
     */
    QualifiedName rewrite(QualifiedName name, TableSourceType type);

    boolean matchesSimpleTable(QualifiedName name, TableSourceType type);

    boolean matchesNested(QualifiedName name, TableSourceType type);
}
