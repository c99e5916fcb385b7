package GallaRa;

/**
 * The insert options an executor reads from the settings under these names. None of them is a
 * connection property of this driver, so each keeps its default.
 */
public enum ConnectionProperty {
    /**
     * Each constant's name is the setting name an executor reads, so renaming a constant changes
     * which setting is looked up.
     */
    ValidateInsertColumns, NormalizationOptions, BatchOperationMode, SupportInsertSelect
}
