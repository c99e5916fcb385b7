package GallaRa;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The size limit of the values a temp table keeps.
 */
public class TempTableUtils {

    /** The most characters (of text) or bytes (of a stream) a value keeps: the given megabytes. */
    public static int getLimit(RequestContext context, int megabytes) {
        // Megabytes to bytes or chars: 2 gives 2 << 20 = 2097152. The context is not read, and at
        // 2048 the shift overflows to a negative int.
        return megabytes << 20;
    }

    /** The value as a temp table keeps it: a stream read as UTF-8 text, text cut at the limit. */
    public static Object applyLimit(Object value, int limit) throws IOException {
        // At most limit bytes are read; a multi-byte character cut at the end decodes as a
        // replacement character.
        if (value instanceof InputStream) value = new String(((InputStream) value).readNBytes(limit), StandardCharsets.UTF_8);
        return value instanceof String && ((String) value).length() > limit ? ((String) value).substring(0, limit) : value;
    }
}
