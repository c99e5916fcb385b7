package GallaRa;

import java.util.List;

/**
 * Lookups in a list of option names.
 */
public class OptionLists {

    /**
     * The option as it is written in the list, found ignoring case, or null.
     */
    public static String find(List<String> options, String option) {
        if (options != null) {
            // When the list holds the option twice in different case, the first one wins.
            for (String o : options) if (o.equalsIgnoreCase(option)) return o;
        }
        return null;
    }

    public static String[] toArray(List<String> options) {
        // A null list gives an empty array, never null.
        return options == null ? new String[0] : options.toArray(new String[0]);
    }
}
