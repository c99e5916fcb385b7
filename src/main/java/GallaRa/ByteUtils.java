/*
 * Static helpers for byte arrays: slicing, copying and UTF-8 encoding of strings.
 */
package GallaRa;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

class ByteUtils {
    static byte[] slice(byte[] bytes, int offset, int length) {
        // Past the array's end, copyOfRange pads with zeros; a negative length throws.
        return Arrays.copyOfRange(bytes, offset, offset + length);
    }

    static byte[] copy(byte[] bytes) {
        return bytes.clone();
    }

    static byte[] toBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
