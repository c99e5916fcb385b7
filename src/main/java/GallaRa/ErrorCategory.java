package GallaRa;

/**
 * The kind of a driver error; its name is the error's source.
 */
public enum ErrorCategory {
    /**
     * The constant names become error sources, so renaming one changes what callers see.
     */
    HTTP, STMT, BULK
}
