package GallaRa;

/**
 * A table of a FROM clause or a statement's target, with its alias and the conditions added to it.
 */
public class Table extends ColumnRef {
    private final QualifiedName qualifiedName;
    private final String alias;
    private final ItemList<CampaignItem> items = new ItemList<CampaignItem>();

    public Table(QualifiedName qualifiedName, String alias) {
        // The ColumnRef part gets only the last name part; schema and catalog stay in
        // qualifiedName.
        super(qualifiedName.getName(), null);
        this.qualifiedName = qualifiedName;
        this.alias = alias;
    }

    public QualifiedName getQualifiedName() {
        return qualifiedName;
    }

    public String getAlias() {
        return alias;
    }

    public ItemList<CampaignItem> items() {
        return items;
    }

    public void addCondition(Condition condition) {
        // Conditions share the one item list that items() returns.
        items.add(condition);
    }

    /**
     * A table is its own base reference.
     */
    public ColumnRef baseRef() {
        return this;
    }

    /** The grammar has no JOIN: a table has no join clause and no join items. */
    public JoinClause joinClause() {
        return null;
    }

    public ItemGroup joinItems() {
        return null;
    }
}
