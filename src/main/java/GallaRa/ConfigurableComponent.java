package GallaRa;

/**
 * Base of the components that take config requests. It knows no names of its own, so every name
 * that reaches it fails with code 202.
 */
public class ConfigurableComponent {
    protected Object owner;

    public ConfigurableComponent(Object context) {
        this.owner = context;
    }

    protected String config(ConfigRequest params) throws WrappedIoException {
        // Every name fails here, whether get or set.
        throw new WrappedIoException(202, "Unknown config property name \"" + params.getName() + "\".");
    }

    /**
     * Does nothing in this class.
     */
    public void flushPending() {
    }

    static int compareText(String a, String b) {
        // Ordering ignores case: "abc" and "ABC" compare equal.
        return a.compareToIgnoreCase(b);
    }
}
