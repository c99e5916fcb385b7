package GallaRa;

/**
 * CMS ContentInfo: a content type OID and the content in an explicit [0]. It is encoded in BER,
 * every constructed value with the indefinite length, so the chunks of a StreamedContent can be
 * put in at the split index: an OCTET STRING made of chunks, as "24 80 [split] 00 00".
 */
public class ContentInfo {
    /**
     * An OID string, or null, which is encoded as NULL.
     */
    public final CompressedData.Field contentType = new CompressedData.Field();
    /**
     * Left out of the encoding when not present. When present, it is wrapped in [0] as "A0 80 ...
     * 00 00".
     */
    public final CompressedData.Field content = new CompressedData.Field();

    public SplitEncoding encodeSplit() {
        // splitIndex is set while the structure is encoded, and bytes only after the whole
        // structure is written.
        SplitEncoding result = new SplitEncoding();
        ByteBuilder out = new ByteBuilder();
        encode(this, out, result);
        result.bytes = out.toByteArray();
        return result;
    }

    /** Encodes a String as an OID, null as NULL, and the structures of CompressedData. */
    private static void encode(Object value, ByteBuilder out, SplitEncoding split) {
        if (value == null) {
            // A null value becomes NULL, "05 00". For example, an algorithm parameter that is
            // present but null.
            out.append(new byte[]{5, 0}, 0, 2);
            return;
        }
        if (value instanceof String) {
            byte[] oid = encodeOid((String) value);
            out.write(6);
            // The length is written in one byte, so the OID body must be shorter than 128 bytes.
            out.write(oid.length);
            out.append(oid, 0, oid.length);
            return;
        }
        // Anything that is not null or a String opens a constructed value with an indefinite
        // length. That value is a constructed OCTET STRING (24) for streamed content, and a
        // SEQUENCE (30) for everything else.
        out.write(value instanceof StreamedContent ? 0x24 : 0x30);
        out.write(0x80);
        if (value instanceof StreamedContent) {
            // This is the offset just after "24 80", where the chunks go. With more than one
            // StreamedContent, the last one's offset wins.
            split.splitIndex = out.size();
        } else if (value instanceof CompressedData) {
            // Version INTEGER 0. The fields of a SEQUENCE are positional, so version, algorithm
            // and content must stay in this order.
            out.append(new byte[]{2, 1, 0}, 0, 3);
            encode(((CompressedData) value).compressionAlgorithm, out, split);
            encode(((CompressedData) value).encapContentInfo, out, split);
        } else if (value instanceof CompressedData.AlgorithmId) {
            CompressedData.AlgorithmId id = (CompressedData.AlgorithmId) value;
            encode(id.algorithm.value, out, split);
            // The parameters are left out entirely when they are not present.
            if (id.parameters.present) encode(id.parameters.value, out, split);
        } else {
            // Any other type of value fails here with a ClassCastException.
            ContentInfo info = (ContentInfo) value;
            encode(info.contentType.value, out, split);
            if (info.content.present) {
                out.write(0xA0);
                out.write(0x80);
                encode(info.content.value, out, split);
                // This closes the [0] wrapper. The inner value has already written its own end
                // marker.
                out.append(new byte[2], 0, 2);
            }
        }
        // End-of-contents "00 00" for the indefinite length opened above.
        out.append(new byte[2], 0, 2);
    }

    /** The first two arcs share one number (40 * first + second); each number is base 128. */
    private static byte[] encodeOid(String dotted) {
        // A single arc, such as "1", produces an empty body. A non-numeric arc throws
        // NumberFormatException.
        String[] arcs = dotted.split("\\.");
        ByteBuilder out = new ByteBuilder();
        for (int i = 1; i < arcs.length; i++) {
            // The first two arcs share one number. For example, "1.2.840" gives 40 * 1 + 2 = 42
            // (0x2A), followed by 840.
            long arc = Long.parseLong(arcs[i]) + (i == 1 ? 40 * Long.parseLong(arcs[0]) : 0);
            // 7-bit groups are written from high to low, skipping only the leading zero groups.
            // Every group but the last has 0x80 set. For example, 840 = 6 * 128 + 72 becomes 0x86
            // 0x48.
            for (int shift = 63; shift > 0; shift -= 7) {
                if (arc >>> shift != 0) out.write((int) (arc >>> shift) & 0x7F | 0x80);
            }
            out.write((int) arc & 0x7F);
        }
        return out.toByteArray();
    }
}
