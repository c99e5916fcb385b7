/*
 * Gathers every Identifier reachable from a condition into a list, in the order the tree is
 * visited, keeping duplicates. The collect methods recurse into each other: conditions reach items
 * and parts, tables reach their base reference and join pieces, and parentheses and aliases are
 * unwrapped. A null item, part or condition adds nothing, as does anything that is neither an
 * Identifier nor a recognized container.
 */
package GallaRa;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Collects the identifier leaves found in a condition tree.
 */
class LeafCollector {
    /**
     * Returns a new list on each call, which is empty when the condition holds no identifiers.
     */
    public static List<ColumnRef> collect(Condition condition) {
        ArrayList result = new ArrayList();
        collectCondition(result, condition);
        return result;
    }

    private static void collectItem(List<ColumnRef> result, ColumnRef item) {
        // A Table item contributes the identifiers of each of its items, each visited as a part.
        if (item instanceof Table) {
            Iterator iterator = ((Table)item).items().iterator();

            while(iterator.hasNext()) {
                CampaignItem part = (CampaignItem)iterator.next();
                collectPart(result, part);
            }
        } else if (item instanceof ParenthesizedRef || item instanceof AliasedRef) {
            collectItem(result, item.wrapped());
        } else if (item instanceof Identifier) {
            // Only Identifier leaves are added; other column references are skipped.
            result.add(item);
        }

    }

    private static void collectTable(List<ColumnRef> result, Table table) {
        collectItem(result, table.baseRef());
        JoinClause join = table.joinClause();
        // Join operands and join items are visited only when the table has a join clause, and
        // always after the base reference.
        if (join != null) {
            collectItem(result, join.leftOperand());
            collectItem(result, join.rightOperand());
            ItemGroup group = table.joinItems();
            CampaignItem[] items = group.members();
            int count = items.length;

            for(int i = 0; i < count; ++i) {
                CampaignItem item = items[i];
                collectPart(result, item);
            }
        }

    }

    /**
     * A compound statement yields its criteria before its target table; a select yields its
     * columns, then its main table, then each further table. Other statement types add nothing.
     */
    private static void collectStatement(List<ColumnRef> result, SqlStatement statement) {
        if (statement instanceof CompoundStatement) {
            CompoundStatement compound = (CompoundStatement)statement;
            collectCondition(result, compound.getCriteria());
            collectTable(result, compound.target());
        } else if (statement instanceof SelectStatement) {
            SelectStatement select = (SelectStatement)statement;
            Iterator columns = select.getColumns().iterator();

            Iterator tables;
            while(columns.hasNext()) {
                ColumnRef column = (ColumnRef)columns.next();
                collectItem(result, column);
            }

            collectItem(result, select.getTable());
            tables = select.tables().iterator();

            while(tables.hasNext()) {
                Table table = (Table)tables.next();
                collectTable(result, table);
            }
        }

    }

    /**
     * Dispatches a part by kind: column references directly, value items by their value, pairs by
     * both members, conditions recursively and groups member by member.
     */
    private static void collectPart(List<ColumnRef> result, CampaignItem part) {
        if (part instanceof ColumnRef) {
            collectItem(result, (ColumnRef)part);
        } else if (part instanceof ValueItem) {
            collectItem(result, ((ValueItem)part).value());
        } else if (part instanceof PairItem) {
            collectItem(result, ((PairItem)part).first());
            collectItem(result, ((PairItem)part).second());
        } else if (part instanceof Condition) {
            collectCondition(result, (Condition)part);
        } else if (part instanceof ItemGroup) {
            CampaignItem[] members = ((ItemGroup)part).members();
            int count = members.length;

            for(int i = 0; i < count; ++i) {
                CampaignItem member = members[i];
                collectPart(result, member);
            }
        }

    }

    private static void collectCondition(List<ColumnRef> result, Condition condition) {
        if (condition instanceof LogicalItem) {
            LogicalItem binary = (LogicalItem)condition;
            collectCondition(result, binary.getLeft());
            collectCondition(result, binary.getRight());
        } else if (condition instanceof NotCondition) {
            collectCondition(result, ((NotCondition)condition).negatedCondition());
        } else if (condition instanceof GroupedCondition) {
            collectCondition(result, ((GroupedCondition)condition).innerCondition());
        } else if (condition instanceof ComparisonCondition) {
            ComparisonCondition comparison = (ComparisonCondition)condition;
            collectItem(result, comparison.subject());
            // A non-null operand must be a ValueItem, or the cast throws ClassCastException.
            CampaignItem operand = comparison.operand();
            if (operand != null) {
                collectItem(result, ((ValueItem)operand).value());
            }
        } else if (condition instanceof PredicateCondition) {
            PredicateCondition predicate = (PredicateCondition)condition;
            if (predicate.getLeft() != null) {
                collectItem(result, predicate.getLeft());
                // For the PREDICT TRUE operator only the left side is visited; the right side is
                // skipped.
                if (!PropertyUtils.areEqual("PREDICT TRUE", predicate.operatorName())) {
                    collectItem(result, predicate.getRight());
                }
            }

            // The extra item is visited even when the left side is null.
            collectItem(result, predicate.extraItem());
        }

    }
}
