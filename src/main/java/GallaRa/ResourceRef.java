/*
 * Holds a reference to a resource: display name, name, type, numeric id, key, alias and an active
 * flag, of which only the active flag is exposed here. The no-argument constructor sets every
 * string to empty, the id to 0 and active to false. clone delegates to BaseEntry.
 */
package GallaRa;

public class ResourceRef extends BaseEntry {

    public ResourceRef(String displayName,
                       String name,
                       String type,
                       long id,
                       String key,
                       String alias,
                       boolean active) {
        this.type = type;
        this.id = id;
        this.key = key;
        this.name = name;
        this.alias = alias;
        this.displayName = displayName;
        this.active = active;
    }

    public ResourceRef() {
        this.type = "";
        this.id = 0;
        this.key = "";
        this.name = "";
        this.alias = "";
        this.displayName = "";
        this.active = false;
    }

    public boolean isActive() {
        return this.active;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private String type;
    private long id;
    private String key;
    private String name;
    private String alias;
    private String displayName;
    private boolean active;
}
