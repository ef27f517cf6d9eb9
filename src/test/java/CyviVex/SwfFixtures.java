package CyviVex;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.Deflater;

/**
 * Test fixtures: builds SWF files and AVM2 ABC (DoABC) bytes from scratch, written from
 * the public SWF and AVM2 "ABC file format" specifications. {@link #abc()} holds every
 * section kind with at least two entries each; see the index tables in the comments below.
 */
public final class SwfFixtures {
    private SwfFixtures() {}

    /** Little byte writer with the SWF/ABC primitive encodings. */
    static final class Out extends ByteArrayOutputStream {
        Out u8(int v) { write(v); return this; }
        Out u16(int v) { return u8(v & 0xFF).u8(v >>> 8 & 0xFF); }
        Out u32(long v) { return u16((int) v & 0xFFFF).u16((int) (v >>> 16) & 0xFFFF); }
        /** u30/u32/s32 variable length: 7 bits per byte, negatives take 5 bytes (last = v >>> 28). */
        Out v(long x) { int v = (int) x; while ((v & ~0x7F) != 0) { u8(v & 0x7F | 0x80); v >>>= 7; } return u8(v); }
        Out vs(int... vs) { for (int x : vs) v(x); return this; }
        Out d64(double d) { long b = Double.doubleToLongBits(d); return u32(b & 0xFFFFFFFFL).u32(b >>> 32); }
        Out str(String s) { byte[] b = s.getBytes(StandardCharsets.UTF_8); v(b.length); return bytes(b); }
        Out bytes(byte[] b) { write(b, 0, b.length); return this; }
    }

    static final String[] STRINGS = { // string pool, index 1..21 (0 implicit)
        "pkg", "myns", "prot", "Foo", "Bar", "IFace", "Error", "e", "x", "run", "value",
        "LIMIT", "helper", "gvar", "act", "rtname", "Meta", "key", "val", "info", "MAX" };

    /** A complete ABC file (minor 16, major 46). Index tables are in the comments. */
    public static byte[] abc() {
        Out o = new Out().u16(16).u16(46);
        // --- cpool ---
        o.v(4).v(-1).v(300).v(42);                     // int[1..3] = -1, 300, 42
        o.v(3).v(4000000000L).v(5);                    // uint[1..2] = 4000000000, 5
        o.v(3).d64(3.5).d64(-0.25);                    // double[1..2] = 3.5, -0.25
        o.v(STRINGS.length + 1);
        for (String s : STRINGS) o.str(s);
        o.v(4).u8(0x16).v(1).u8(0x08).v(2).u8(0x18).v(3); // ns[1]=package "pkg", ns[2]=namespace "myns", ns[3]=protected "prot"
        o.v(3).vs(2, 1, 2).vs(2, 2, 3);               // ns_set[1]={1,2}, ns_set[2]={2,3}
        o.v(18);                                       // multinames 1..17
        int[][] qnames = { {1, 4}, {1, 5}, {1, 6}, {1, 7}, {2, 8}, {2, 9}, {2, 10}, {2, 11},
                           {1, 12}, {1, 13}, {1, 14}, {2, 15} }; // mn[1..12]: QName (ns, name)
        for (int[] q : qnames) o.u8(0x07).vs(q);
        o.u8(0x0F).v(16);                              // mn[13] RTQName "rtname"
        o.u8(0x11);                                    // mn[14] RTQNameL
        o.u8(0x09).vs(10, 1);                          // mn[15] Multiname "run" ns_set 1
        o.u8(0x1B).v(2);                               // mn[16] MultinameL ns_set 2
        o.u8(0x07).vs(1, 21);                          // mn[17] QName pkg::MAX
        // --- method_info (10) ---
        o.v(10);
        o.vs(2, 0, 1, 2).v(4).u8(0x88).vs(1, 2).u8(0x03).vs(9, 11); // m0: (Foo, Bar) name "Foo", optional int[2]=300, names x,value
        int[] names = { 4, 5, 5, 20, 14, 10, 11, 11, 13 };         // m1..m9 plain: name string idx
        for (int n : names) o.vs(0, 0, n).u8(0);
        // --- metadata_info (2) ---
        o.v(2).vs(17, 1, 18, 19).vs(20, 2, 18, 19, 9, 11);       // md0 Meta{key=val}, md1 info{key=val, x=value}
        // --- instance_info (2) ---
        o.v(2);
        o.vs(1, 0).u8(0x08).v(3).vs(1, 3).v(0).v(4);              // Foo: super 0, protectedNs 3, iface mn3, iinit m0, 4 traits
        o.v(6).u8(0x00).vs(1, 0, 0);                              //   Slot x slot 1, vindex 0
        o.v(7).u8(0x41).vs(1, 6).vs(2, 0, 1);                     //   Method run disp 1 m6, metadata [0,1]
        o.v(8).u8(0x32).vs(2, 7);                                 //   Getter value disp 2 m7, Final|Override
        o.v(8).u8(0x03).vs(3, 8);                                 //   Setter value disp 3 m8
        o.vs(2, 1).u8(0x01).vs(1, 3).v(2).v(1);                   // Bar: super Foo, sealed, iface mn3, iinit m2, 1 trait
        o.v(9).u8(0x06).vs(1, 0, 2).u8(0x03);                     //   Const LIMIT slot 1 = int[2] (300)
        // --- class_info (2) ---
        o.v(1).v(1).v(10).u8(0x05).vs(1, 9);                      // Foo static: cinit m1, Function helper slot 1 m9
        o.v(3).v(1).v(17).u8(0x46).vs(1, 0, 1).u8(0x04).vs(1, 0); // Bar static: cinit m3, Const MAX = uint[1], metadata [0]
        // --- script_info (2) ---
        o.v(2);
        o.v(4).v(2).v(1).u8(0x04).vs(1, 0).v(2).u8(0x04).vs(2, 1); // s0: init m4, Class Foo slot 1 ci0, Class Bar slot 2 ci1
        o.v(5).v(1).v(11).u8(0x00).vs(1, 0, 1).u8(0x06);          // s1: init m5, Slot gvar slot 1 = double[1] (3.5)
        // --- method_body_info (3) ---
        o.v(3);
        byte[] c0 = { (byte) 0xD0, 0x30, (byte) 0xD0, 0x49, 0x00, 0x47 }; // getlocal0 pushscope getlocal0 constructsuper 0 returnvoid
        o.vs(0, 2, 3, 0, 1).v(c0.length).bytes(c0);
        o.v(2).vs(0, 4, 5, 4, 5).vs(2, 5, 5, 1, 12);              // exc: [0,4)->5 Error e; [2,5)->5 Foo act
        o.v(1).v(12).u8(0x00).vs(1, 0, 0);                        // activation Slot act slot 1
        byte[] c1 = { (byte) 0xD0, 0x30, 0x47 };                  // getlocal0 pushscope returnvoid
        o.vs(4, 1, 1, 0, 1).v(c1.length).bytes(c1).vs(0, 0);
        byte[] c2 = { (byte) 0xD0, 0x30, 0x2C, 0x0A, 0x48 };      // getlocal0 pushscope pushstring "run" returnvalue
        o.vs(6, 1, 1, 0, 1).v(c2.length).bytes(c2).vs(0, 0);
        return o.toByteArray();
    }

    /** Short-form record header if body < 63 bytes, else long form. */
    public static byte[] shortTag(int code, byte[] body) {
        if (body.length >= 0x3F) return longTag(code, body);
        return new Out().u16(code << 6 | body.length).bytes(body).toByteArray();
    }

    /** Long-form record header: u16 (code<<6)|0x3F, u32 length, body. */
    public static byte[] longTag(int code, byte[] body) {
        return new Out().u16(code << 6 | 0x3F).u32(body.length).bytes(body).toByteArray();
    }

    /** DoABC tag (82), long form: u32 flags 1, zero-terminated name, abc bytes. */
    public static byte[] doAbcTag(byte[] abc, String name) {
        Out b = new Out().u32(1).bytes(name.getBytes(StandardCharsets.UTF_8)).u8(0).bytes(abc);
        return longTag(82, b.toByteArray());
    }

    /** Full SWF: header, FileAttributes(AS3), the tags, ShowFrame, End; optionally zlib (CWS). */
    public static byte[] swf(int version, boolean compressed, byte[]... tags) {
        Out rest = new Out();
        byte[] rect = new byte[9];                                // RECT: 5-bit nbits=15, then 4 x 15-bit fields
        int pos = 0;
        for (int f : new int[] { 15, 0, 11000, 0, 8000 })         // nbits, xMin, xMax, yMin, yMax (twips)
            for (int i = pos == 0 ? 4 : 14; i >= 0; i--, pos++)
                if ((f >> i & 1) != 0) rect[pos >> 3] |= (byte) (0x80 >> (pos & 7));
        rest.bytes(rect);
        rest.u8(0x00).u8(0x18).u16(1);                            // 24 fps, 1 frame
        rest.bytes(shortTag(69, new byte[] { 0x08, 0, 0, 0 }));   // FileAttributes: ActionScript3
        for (byte[] t : tags) rest.bytes(t);
        rest.bytes(shortTag(1, new byte[0])).bytes(shortTag(0, new byte[0]));
        byte[] body = rest.toByteArray();
        if (compressed) {
            Deflater d = new Deflater();
            d.setInput(body);
            d.finish();
            Out z = new Out();
            byte[] buf = new byte[4096];
            while (!d.finished()) z.write(buf, 0, d.deflate(buf));
            d.end();
            body = z.toByteArray();
        }
        return new Out().bytes((compressed ? "CWS" : "FWS").getBytes(StandardCharsets.US_ASCII))
                .u8(version).u32(8L + rest.size()).bytes(body).toByteArray();
    }

    /** Writes bytes to a temp file (deleted on exit). */
    public static File write(byte[] bytes) {
        try {
            File f = File.createTempFile("fixture", ".swf");
            f.deleteOnExit();
            Files.write(f.toPath(), bytes);
            return f;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** An ABC file with empty pools and no method, metadata, class, script or body entries. */
    public static byte[] emptyAbc() {
        return new Out().u16(16).u16(46).vs(0, 0, 0, 0, 0, 0, 0).vs(0, 0, 0, 0, 0).toByteArray();
    }
}
