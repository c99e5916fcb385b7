/*
 * Holds an entry's fixed id and name, plus a mutable owner and child and link arrays that start
 * empty, not null.
 */
package GallaRa;

final class NamedEntry {
    public final String name;
    public final long id;
    public EntryOwner owner;
    public EntryLink[] children;
    public EntryLink[] links;
    public Object[] payload;

    public NamedEntry(long id, String name) {
        this.children = new EntryLink[0];
        this.links = new EntryLink[0];
        this.id = id;
        this.name = name;
    }
}
