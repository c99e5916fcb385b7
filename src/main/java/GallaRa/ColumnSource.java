package GallaRa;

/**
 * A field whose value is one of a list of named options.
 */
public interface ColumnSource {
    String lookupOption(String option);

    String[] optionNames();
}
