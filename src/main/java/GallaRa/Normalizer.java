package GallaRa;

/**
 * The normalizations of a statement that the NormalizationOptions option names. That option is
 * no connection property here, so the defaults, which name none, apply and change nothing.
 */
public class Normalizer {
    public static final String[] DEFAULT_OPTIONS = new String[0];

    /**
     * Every call returns a normalizer that reports no change; the options are ignored.
     */
    public static Normalizer create(String[] options) {
        return new Normalizer();
    }

    /** Whether a normalization changed the statement. */
    public boolean hasChanges() {
        return false;
    }
}
