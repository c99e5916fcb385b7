/*
 * Name-resolution scope for one table in a query: the table, its alias, its column definitions and
 * an optional enclosing scope. resolveColumn matches a column reference against this scope only,
 * while hasColumn can walk up through the parent scopes. clone makes a shallow copy that shares
 * the table, the column list and the parent.
 */
package GallaRa;

import java.util.Iterator;

public final class TableScope implements Scope {
    public TableScope(Table table, String alias,
                      ItemList<ColumnDef> columns,
                      TableScope parent) {
        this.table = table;
        this.alias = alias;
        this.columns = columns;
        this.parent = parent;
    }

    public Table getTable() {
        return table;
    }

    public String getAlias() {
        return alias;
    }

    public TableScope getParent() {
        return parent;
    }

    public ItemList<ColumnDef> getColumns() {
        return columns;
    }

    /**
     * Linear scan that returns the first column whose name compares equal under areEqual, or null
     * when none does.
     */
    public ColumnDef findColumnByName(String name) {
        Iterator itr = this.columns.iterator();

        while (itr.hasNext()) {
            ColumnDef col = (ColumnDef) itr.next();

            if (PropertyUtils.areEqual(name, col.name)) {
                return col;
            }
        }

        return null;
    }

    public ColumnDef resolveColumn(ColumnRef ref) {
        QualifiedName owner = ref.getOwner();
        String prefix = "";

        if (null != owner) {
            prefix = owner.getName();
        }

        ColumnDef col = null;

        // A qualified reference matches only if its owner equals this alias. For example, in a
        // scope aliased t, t.x finds x but u.x gives null, and an unqualified x is looked up
        // directly.
        if (!PropertyUtils.isEmpty(prefix)) {
            if (PropertyUtils.areEqual(prefix, this.alias)) {
                col = this.findColumnByName(ref.getName());
            }

        } else {
            col = this.findColumnByName(ref.getName());
        }

        return col;
    }

    /**
     * With search false only this scope is checked. With search true, each parent is tried in turn
     * until one resolves the column or the chain ends.
     */
    public boolean hasColumn(ColumnRef col, boolean search) {
        ColumnDef def = this.resolveColumn(col);

        if ((def == null) && search) {
            if (parent != null) {
                return parent.hasColumn(col, search);
            }
        }

        return (def != null);
    }

    @Override
    public Object clone() {
        return new TableScope(this.table, this.alias, this.columns,
                this.parent);
    }

    public QualifiedName getIdentifier() {
        // The alias is parsed as a qualified name, so a dotted alias yields its separate parts.
        return QualifiedName.parse(this.alias);
    }

    private final Table table;
    private final String alias;
    private final TableScope parent;
    private final ItemList<ColumnDef> columns;
}
