/*
 * Name-rewrite rule that rebuilds a qualified name from its catalog, schema and name, matches
 * simple tables with temp-table names, and matches every nested query or nested join.
 */
package GallaRa;

final class TableRewriteRule implements NameRewriteRule {
    @Override
    public QualifiedName rewrite(QualifiedName name, TableSourceType type) {
        return QualifiedName.of(name.getCatalog(), name.getSchema(), name.getName()).build();
    }

    @Override
    public boolean matchesSimpleTable(QualifiedName name, TableSourceType type) {
        if (TableSourceType.SimpleTable == type && ParserUtils.isTempTableName(name.getName())) return true;
        return false;
    }

    @Override
    public boolean matchesNested(QualifiedName name, TableSourceType type) {
        return TableSourceType.NestedQuery == type
                || TableSourceType.NestedJoin == type;
    }
}
