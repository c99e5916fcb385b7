/*
 * Walks a statement tree and collects the rewritten names of the tables that a NameRewriteRule
 * accepts. The public collect starts an empty list, and the private collect fills it depth-first.
 * A statement's own name is added first. Then its nested statements are visited, but only those
 * whose name passes matchesNested: the members of a statement list, a modify statement's source,
 * and IN subqueries in its criteria.
 */
package GallaRa;

import java.util.ArrayList;

/**
 * Collects the table names of a statement that a NameRewriteRule chooses, going into the nested
 * queries (INSERT sources, IN (SELECT ...), the statements of a list) that it lets through.
 */
public final class ItemCollector {
    private ItemCollector() {
    }

    public static ItemList<QualifiedName> collect(SqlStatement statement, NameRewriteRule rule) {
        ItemList<QualifiedName> names = new ItemList<QualifiedName>();
        collect(statement, rule, names);
        return names;
    }

    private static void collect(SqlStatement statement, NameRewriteRule rule, ItemList<QualifiedName> names) {
        // A null name adds nothing, but the nested queries are still searched. Repeated tables are
        // added once per occurrence.
        QualifiedName name = statement.getQualifiedName();
        if (name != null && rule.matchesSimpleTable(name, TableSourceType.SimpleTable)) {
            names.add(rule.rewrite(name, TableSourceType.SimpleTable));
        }
        ArrayList<SqlStatement> nested = new ArrayList<SqlStatement>();
        if (statement instanceof StatementList) {
            nested.addAll(((StatementList) statement).getStatements());
        }
        if (statement instanceof ModifyStatement && ((ModifyStatement) statement).getSource() != null) {
            nested.add(((ModifyStatement) statement).getSource());
        }
        addQueries(statement.getCriteria(), nested);
        for (SqlStatement query : nested) {
            if (rule.matchesNested(query.getQualifiedName(), TableSourceType.NestedQuery)) {
                collect(query, rule, names);
            }
        }
    }

    /**
     * Only AND/OR, NOT and grouped conditions are descended. A null condition, or any other kind,
     * adds no query.
     */
    private static void addQueries(Condition condition, ArrayList<SqlStatement> queries) {
        if (condition instanceof LogicalItem) {
            addQueries(((LogicalItem) condition).getLeft(), queries);
            addQueries(((LogicalItem) condition).getRight(), queries);
        } else if (condition instanceof NotCondition) {
            addQueries(((NotCondition) condition).negatedCondition(), queries);
        } else if (condition instanceof GroupedCondition) {
            addQueries(((GroupedCondition) condition).innerCondition(), queries);
        } else if (condition instanceof InSubqueryCondition) {
            queries.add(((InSubqueryCondition) condition).getQuery());
        }
    }
}
