/*
 * Holds the identity and state of one session: an owner, a source name and key, a random UUID, a
 * config, a dirty flag and a version. The public constructor takes the source name from the schema
 * context's source and the key from its query holder, and starts clean at version 0. duplicate,
 * which clone also uses, copies the same id together with the current dirty flag and version.
 */
package GallaRa;

import java.util.UUID;

public class ManagedSession {
    public ManagedSession(SchemaContext schemaInfo,
                          SessionConfig config) {
        this(schemaInfo, schemaInfo.getSource().getName(),
                schemaInfo.getQueryHolder().getKey(),
                generateUuid(), config, false, 0);
    }

    private ManagedSession(Object owner, String sourceName, String sourceKey,
                           String uniqueId,
                           SessionConfig config,
                           boolean isDirty,
                           long version) {
        this.owner = owner;
        this.uniqueId = uniqueId;
        this.config = config;
        this.dirty = isDirty;
        this.version = version;
        this.sourceName = sourceName;
        this.sourceKey = sourceKey;
    }

    public Object getOwner() {
        return owner;
    }

    /**
     * The copy keeps the same uniqueId rather than generating a new one, so both objects report
     * the same identity.
     */
    public ManagedSession duplicate() {
        return new ManagedSession(owner, this.sourceName, this.sourceKey,
                this.uniqueId, this.config,
                this.dirty, this.version);
    }

    private static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return duplicate();
    }

    public final String uniqueId;
    public final String sourceName;
    public final String sourceKey;

    public final SessionConfig config;

    /**
     * Public and mutable, unlike the identity fields above, so callers change it directly.
     */
    public boolean dirty;

    public long version;

    private final Object owner;

}
