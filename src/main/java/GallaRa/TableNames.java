/*
 * Computes, once per instance, the distinct table names that a request refers to. collectNames
 * gathers qualified names through NameVisitor, prefers each name's base name over its plain name,
 * and removes repeats while keeping first-seen order.
 */
package GallaRa;

import java.util.ArrayList;

/**
 * Provides the distinct names of the simple tables referenced by a request.
 */
final class TableNames {
  
  private RequestInfo source;
  private String[] cachedNames;

  public TableNames(RequestInfo requestInfo) {
    this.source = requestInfo;
  }

  /**
   * Gets the distinct names, computing them on first use and caching them.
   */
  public String[] getNames() {
    // An empty result is cached as well, since an empty array is not null.
    if (this.cachedNames != null) {
      return this.cachedNames;
    } else {
      this.cachedNames = collectNames(this.source);
      return this.cachedNames;
    }
  }

  private static String[] collectNames(RequestInfo request) {
    if (request.getStatement() == null) {
      return new String[0];
    }

    ItemList<QualifiedName> tableNames = new ItemList<QualifiedName>();
    try {
      tableNames = ItemCollector.collect(request.getStatement(),
          new NameVisitor());
    } catch (Exception e) {
    }
    if (tableNames.size() == 0) {
      return new String[0];
    }

    final ArrayList<String> names = new ArrayList<String>();
    for (QualifiedName fullName : tableNames) {
      final String name = fullName.baseName() != null ? fullName.baseName() : fullName.getName();
      boolean found = false;
      // A linear scan for duplicates using PropertyUtils.areEqual; for example, Accounts, Deals,
      // Accounts give Accounts and Deals.
      for (String alreadyFound : names) {
        if (PropertyUtils.areEqual(alreadyFound, name)) {
          found = true;
          break;
        }
      }
      if (!found) {
        names.add(name);
      }
    }
    
    return names.toArray(new String[0]);
        
  }

  static class NameVisitor implements NameRewriteRule {

    @Override
    public QualifiedName rewrite(QualifiedName name, TableSourceType itemType) {
      // Rebuilds the name from its base name, name, schema and catalog.
      return QualifiedName.of(name.baseName(), name.getName(), name.getSchema()).withCatalog(name.getCatalog()).build();
    }

    @Override
    public boolean matchesSimpleTable(QualifiedName name, TableSourceType itemType) {
      // Only simple tables that have a name or a base name match.
      if (TableSourceType.SimpleTable == itemType && (name.getName() != null || name.baseName() != null)) {
        return true;
      } else {
        return false;
      }
    }

    @Override
    public boolean matchesNested(QualifiedName name,
        TableSourceType itemType) {
      return true;
    }
    
  }

}
