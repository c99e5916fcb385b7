package GallaRa;

/**
 * ADD [CONSTRAINT name] PRIMARY KEY | UNIQUE | CHECK ...; the name is null when not given.
 */
public class ConstraintDef extends AlterAction {
    public final QualifiedName name;
    public final ConstraintBody body;

    public ConstraintDef(QualifiedName name, ConstraintBody body) {
        this.name = name;
        this.body = body;
    }

    /**
     * This is the same as passing a null name, for a constraint written without CONSTRAINT name.
     */
    public ConstraintDef(ConstraintBody body) {
        this(null, body);
    }
}
