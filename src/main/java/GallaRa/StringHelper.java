package GallaRa;

import java.util.regex.Pattern;

class StringHelper {
    /** Splits at each occurrence of the literal separator, keeping empty parts. */
    static String[] split(String text, String separator) {
        return text.split(Pattern.quote(separator), -1);
    }
}
