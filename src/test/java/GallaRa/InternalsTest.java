/*
 * Unit checks on package-private internals, reached directly or, for private fields, by
 * reflection. The helpers bytes and join build UTF-8 inputs and their concatenations. Tests
 * compare against these, or against Bouncy Castle's CMS parser for the compressing stream. Several
 * tests feed input in pieces: bytes one at a time, or a partial buffer and then the rest. This
 * checks that codecs and block writers carry state across calls. Other tests drive ProtocolHandler
 * and TransferProgressRelay through config strings of the form name or name=value, and check the
 * error codes and messages they raise. Each test builds its own objects and shares no state.
 */
package GallaRa;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.List;
import java.util.Random;
import org.bouncycastle.cms.CMSCompressedData;
import org.bouncycastle.cms.jcajce.ZlibExpanderProvider;
import org.junit.jupiter.api.Test;

class InternalsTest {
    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] join(byte[] a, byte[] b) {
        // Copies a into a longer array and then places b after it.
        byte[] all = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }

    @Test
    void zlibCodecChunksInflateAtOnceAndInPieces() {
        StreamingZlibCodec deflate = new StreamingZlibCodec();
        StreamingZlibCodec inflate = new StreamingZlibCodec();
        // One deflater produces three pieces in order: compress, then compressChunk taking "world"
        // (offset 1, length 5 of "xworld!"), then finish.
        byte[] first = deflate.compress(bytes("hello "));
        byte[] second = deflate.compressChunk(bytes("xworld!"), 1, 5);
        byte[] end = deflate.finish();
        // The first piece inflates on its own to "hello ", so compress output can be decoded
        // before finish.
        assertEquals("hello ", new String(inflate.decompress(first, 0, first.length), StandardCharsets.UTF_8));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] rest = join(second, end);
        // Feeding the rest one byte at a time checks that the inflater keeps state across calls
        // and returns bytes as they become ready.
        for (int i = 0; i < rest.length; i++) out.writeBytes(inflate.decompress(rest, i, 1));
        assertEquals("world", out.toString(StandardCharsets.UTF_8));
        // Once the trailer from finish is consumed, readDecompressed reports end of stream with
        // -1.
        assertEquals(-1, inflate.readDecompressed(new byte[10], 0, 10));
    }

    @Test
    void compressingStreamIsCmsCompressedData() throws Exception {
        // 200000 random bytes with a run of 'a' from 1000 to 150000, so the data has both
        // hard-to-compress and highly compressible stretches.
        byte[] data = new byte[200000];
        new Random(7).nextBytes(data);
        Arrays.fill(data, 1000, 150000, (byte) 'a');
        // Every pairing of an empty or non-empty password with full or empty data; the expanded
        // content is the password's UTF-8 bytes followed by the source, so an empty password adds
        // nothing.
        for (String password : new String[]{"", "pw"}) {
            for (byte[] source : new byte[][]{data, new byte[0]}) {
                byte[] cms = new CompressingInputStream(new ByteArrayInputStream(source), password, null).readAllBytes();
                // Bouncy Castle parses the output as CMS compressed data and inflates it with
                // zlib, confirming the stream's format.
                byte[] content = new CMSCompressedData(cms).getContent(new ZlibExpanderProvider());
                assertArrayEquals(join(bytes(password), source), content);
            }
        }
    }

    @Test
    void sequencedEncoderWritesAndResumesDecoding() {
        SequencedEncoder encoder = codec();
        BinaryWriter writer = new BinaryWriter();
        encoder.writeTo(writer);
        byte[] all = writer.toByteArray();
        assertEquals("000000010000000200000030", HexFormat.of().formatHex(all));

        SequencedEncoder decoder = codec();
        // decode returns the position it reached: 4 after the first 6 bytes, leaving complete
        // false, then 12, the end of the full array, when resumed from 4.
        assertEquals(4, decoder.decode(Arrays.copyOf(all, 6), 0));
        assertFalse(decoder.complete);
        assertEquals(12, decoder.decode(all, 4));
        assertTrue(decoder.complete);

        // Changing this byte makes a fresh decoder throw with a message about the type code.
        all[7] = 9;
        WrappedIoException e = assertThrows(WrappedIoException.class, () -> codec().decode(all, 0));
        assertTrue(e.getMessage().contains("type code"));
    }

    private static SequencedEncoder codec() {
        SequencedEncoder codec = new SequencedEncoder();
        // Encoder and decoder are built by the same helper, so both sides use the same two type
        // codes.
        codec.header.typeCode = 1;
        codec.body.typeCode = 2;
        return codec;
    }

    @Test
    void blockStreamSpreadsBytesOverBlocks() throws Exception {
        // Blocks 5, 7 and 9 are in the row set; the lengths give 4 bytes to block 5, 0 to block 7
        // and 3 to block 9, and the resolver places block n at n*100.
        BufferState table = new BufferState();
        table.rowSet.addAll(List.of(5, 7, 9));
        long[] lengths = new long[10];
        lengths[5] = 4;
        lengths[9] = 3;
        List<String> calls = new ArrayList<String>();
        ByteArrayOutputStream block9 = new ByteArrayOutputStream();
        // Records each call; openBlock returns a real stream only for block 9, and the expected
        // calls show writeBlock made for both non-empty blocks while block 9's stream also
        // receives its bytes.
        BlockSink sink = new BlockSink() {
            public OutputStream openBlock(int blockNum, long location) {
                calls.add("open " + blockNum + "@" + location);
                return blockNum == 9 ? block9 : null;
            }

            public void writeBlock(int blockNum, byte[] b, int offset, int length) {
                calls.add("write " + blockNum + " " + new String(b, offset, length, StandardCharsets.UTF_8));
            }

            public void commitBlock(int blockNum, byte[] contents) {
                calls.add("commit " + blockNum + " '" + new String(contents, StandardCharsets.UTF_8) + "'");
            }
        };
        BlockResolver resolver = n -> {
            BlockInfo info = new BlockInfo();
            info.length = lengths[n];
            info.location = n * 100L;
            return info;
        };
        BlockOutputStream stream = new BlockOutputStream(table, resolver, sink);
        stream.write(bytes("AB"), 0, 2);
        stream.write(bytes("CDEFGHIJ"), 0, 8);
        // Trace: "AB" half fills block 5; from "CDEFGHIJ", "CD" completes it, block 7 is opened
        // and committed empty, "EFG" fills block 9, and "HIJ" has no block left, so 7 bytes count
        // as written.
        assertEquals(List.of("open 5@500", "write 5 AB", "write 5 CD", "commit 5 'ABCD'",
            "open 7@700", "commit 7 ''", "open 9@900", "write 9 EFG", "commit 9 'EFG'"), calls);
        assertEquals("EFG", block9.toString(StandardCharsets.UTF_8));
        assertEquals(7, stream.getBytesWritten());
    }

    @Test
    void changeDirectoryResolvesPaths() throws Exception {
        ProtocolHandler handler = new ProtocolHandler(null, null);
        Field field = ProtocolHandler.class.getDeclaredField("currentPath");
        field.setAccessible(true);
        // currentPath is private, so it is read by reflection to observe each change.
        TextBuffer path = (TextBuffer) field.get(handler);
        // Backslashes act as separators and "." is dropped; a relative path builds on the current
        // one.
        handler.changeDirectory("a\\b/./c");
        assertEquals("/a/b/c", path.get());
        // ".." removes the last part, so /a/b/c becomes /a/b/x.
        handler.changeDirectory("../x");
        assertEquals("/a/b/x", path.get());
        // A leading slash starts again from the root and repeated slashes collapse; "/" alone
        // gives the empty string.
        handler.changeDirectory("/d//e");
        assertEquals("/d/e", path.get());
        handler.changeDirectory("/");
        assertEquals("", path.get());
        // Going above the root fails with code 604.
        WrappedIoException e = assertThrows(WrappedIoException.class, () -> handler.changeDirectory(".."));
        assertEquals(604, e.code);
    }

    @Test
    void protocolHandlerConfigAndClients() throws Exception {
        ProtocolHandler handler = new ProtocolHandler(null, "context");
        // A bare name reads a value; name=value sets it and returns the empty string, and names
        // match without regard to case.
        assertEquals("yyyy-MM-dd'T'HH:mm:ss", handler.config(new ConfigRequest("DateFormat")));
        assertEquals("", handler.config(new ConfigRequest("dateformat=yyyyMMdd")));
        assertEquals("yyyyMMdd", handler.config(new ConfigRequest("DateFormat")));
        handler.config(new ConfigRequest("NewVersionOnOverwrite=true"));
        // Booleans are not echoed as given: this one reads back "True", while
        // RecursiveDirList=TRUE reads back "true".
        assertEquals("True", handler.config(new ConfigRequest("NewVersionOnOverwrite")));
        handler.config(new ConfigRequest("RecursiveDirList=TRUE"));
        assertEquals("true", handler.config(new ConfigRequest("RecursiveDirList")));
        // An indexed name such as NormalizedFileName[0] fails with code 601.
        assertEquals(601, assertThrows(WrappedIoException.class,
            () -> handler.config(new ConfigRequest("NormalizedFileName[0]"))).code);
        assertEquals("", handler.config(new ConfigRequest("StorageClass=X")));
        assertEquals("X", handler.config(new ConfigRequest("storageclass")));
        Field client = ProtocolHandler.class.getDeclaredField("protocol0Client");
        client.setAccessible(true);
        // The constructor's second argument becomes the owner of the private protocol0Client.
        assertEquals("context", ((Protocol0Client) client.get(handler)).owner);
        assertEquals("", handler.config(new ConfigRequest("Region")));
    }

    @Test
    void transferRelayRefusesItsNamesAndForwardsProgress() {
        // Each of these names, set in lower case, fails with code 202 and a message that quotes
        // the name as given; Region is accepted and reads back.
        TransferProgressRelay relay = new TransferProgressRelay(new Object(), null);
        for (String name : new String[]{"EnableTransferAcceleration", "UseTransferAcceleration", "StorageClass",
                "ProductToken", "UserToken", "UseServerSideEncryption"}) {
            WrappedIoException e = assertThrows(WrappedIoException.class,
                () -> relay.config(new ConfigRequest(name.toLowerCase() + "=1")));
            assertEquals(202, e.code);
            assertEquals("Unknown config property name \"" + name.toLowerCase() + "\".", e.getMessage());
        }
        assertEquals("", relay.config(new ConfigRequest("Region=eu")));
        assertEquals("eu", relay.config(new ConfigRequest("Region")));

        List<String> events = new ArrayList<String>();
        // The proxy records every ProtocolEvents call as its method name plus arguments.
        ProtocolEvents parent = (ProtocolEvents) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{ProtocolEvents.class}, (proxy, method, args) -> events.add(method.getName() + Arrays.toString(args)));
        ProtocolHandler handler = new ProtocolHandler(parent, null);
        // Block progress (2, 4096) passes through Protocol8Listener and the handler and reaches
        // the parent's onProgress with two zeros added.
        new TransferProgressRelay(new Protocol8Listener(handler), null).onBlockProgress(2, 4096, new boolean[1]);
        assertEquals(List.of("onProgress[2, 4096, 0, 0]"), events);
    }

    @Test
    void bufferStateLookups() {
        BufferState state = new BufferState();
        // With no offsets, findLastUnmatchedOffset gives 0.
        assertEquals(0L, state.findLastUnmatchedOffset());
        for (long[] s : new long[][]{{3, 0}, {4, 116459265L}}) {
            SegmentList.Segment segment = new SegmentList.Segment();
            segment.size = (int) s[0];
            segment.type = s[1];
            state.segments.add(segment);
        }
        for (int[] e : new int[][]{{7, 20}, {9, 40}}) {
            EntryList.Entry entry = new EntryList.Entry();
            entry.id = e[0];
            entry.offset = e[1];
            state.entries.add(entry);
        }
        state.offsets.addAll(List.of(10L, 20L, 40L));
        // The segment sizes add up: 3 + 4 = 7.
        assertEquals(7, state.totalSegmentSize());
        // indexOfEntryId searches ids, so 9 is at index 1, while 20, an entry offset rather than
        // an id, gives -1.
        assertEquals(1, state.indexOfEntryId(9));
        assertEquals(-1, state.indexOfEntryId(20));
        assertTrue(state.hasMarkerSegment());
        // Offsets 20 and 40 match entry offsets, and 10 has no entry, so it is the unmatched one
        // returned.
        assertEquals(10L, state.findLastUnmatchedOffset());
    }
}
