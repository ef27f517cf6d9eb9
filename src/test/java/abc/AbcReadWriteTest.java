/*
 * Checks the ABC reader and writer without driving any window. It tests the variable-length
 * integer codec on its own, and whole ABC blocks wrapped in a DoABC tag of a fixture SWF. Those
 * blocks are decoded through the driver, then either compared field by field or saved and compared
 * byte for byte. Decoding fills static lists such as CpoolInfoWriter.entries, ConstantPool.entries
 * and TraitInfo.traits, which the tests read directly. An @After hook fails any test whose decode
 * logged errors.
 */
package abc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import CyviVex.ByteUtils;
import CyviVex.SwfFixtures;
import GUI.Driver;
import abc.traits.ClassTrait;
import abc.traits.MethodTrait;
import abc.traits.SlotTrait;
import abc.traits.TraitDetails;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/**
 * The decoding rules: variable-length integers, fields present by flag, the trait kinds, and
 * empty pools written back as read.
 */
public class AbcReadWriteTest {

    /**
     * Set only by decode, so tests that never decode a file skip the error check.
     */
    private Driver driver;

    @After
    public void noErrors() {
        if (driver != null) {
            assertEquals("", driver.errors());
        }
    }

    /**
     * Opens a file holding the ABC file in a DoABC tag and decodes it in the program.
     */
    private File decode(byte[] abc) throws Exception {
        File file = SwfFixtures.write(SwfFixtures.swf(9, false, SwfFixtures.doAbcTag(abc, "abc")));
        driver = Driver.decoded(file);
        return file;
    }

    @Test
    public void variableLengthIntegers() {
        // Each byte carries seven value bits, so the length grows at 2^7, 2^14, 2^21 and 2^28.
        // Values at or above 2^28 and all negatives take five bytes: 128 becomes 0x80 0x01.
        int[] values = {0, 127, 128, 16383, 16384, 2097151, 2097152, 268435455, 268435456, Integer.MAX_VALUE, -1, Integer.MIN_VALUE};
        int[] lengths = {1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 5, 5};
        for (int i = 0; i < values.length; i++) {
            // The list is raw and holds Byte objects, so each element is cast before the bytes are
            // read back.
            ArrayList encoded = ByteUtils.encodeVarInt(values[i]);
            assertEquals("length of " + values[i], lengths[i], encoded.size());
            byte[] bytes = new byte[encoded.size()];
            for (int j = 0; j < bytes.length; j++) {
                bytes[j] = (Byte) encoded.get(j);
            }
            assertEquals(values[i], ByteUtils.readVarInt(ByteBuffer.wrap(bytes)));
        }
        // -1 is treated as an unsigned 32-bit value: four bytes of seven one-bits with the
        // continuation bit set, then the top four bits as 0x0F.
        assertEquals(List.of((byte) -1, (byte) -1, (byte) -1, (byte) -1, (byte) 0x0F), ByteUtils.encodeVarInt(-1));
    }

    @Test
    public void emptyPoolsKeepTheirCount() throws Exception {
        // Both files must be saved back byte for byte, so an empty pool keeps the exact count it
        // was read with.
        byte[][] abcs = {SwfFixtures.emptyAbc(), {16, 0, 46, 0, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0}};
        for (byte[] abc : abcs) {
            File in = decode(abc);
            File out = File.createTempFile("saved", ".swf");
            out.deleteOnExit();
            driver.save(out, 0);
            assertArrayEquals(Files.readAllBytes(in.toPath()), Files.readAllBytes(out.toPath()));
        }
    }

    /**
     * A pool with a UTF-8 string, a namespace set whose namespace is not string 1, and a TypeName
     * (0x1D) followed by one more multiname: read as written, and saved byte for byte.
     */
    @Test
    public void utf8TextNamespaceSetsAndTypeNames() throws Exception {
        // Four characters that take seven bytes in UTF-8, so the length prefix written next is the
        // byte count, not the character count.
        byte[] text = "\u017c\u00f3\u0142w".getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream abc = new ByteArrayOutputStream();
        abc.write(new byte[] {16, 0, 46, 0, 0, 0, 0, 4, (byte) text.length});
        abc.write(text);
        abc.write(new byte[] {3, 'p', 'k', 'g', 3, 'V', 'e', 'c', 2, 0x16, 2, 2, 1, 1,
            5, 0x07, 1, 1, 0x09, 3, 1, 0x1D, 1, 1, 2, 0x07, 1, 3, 0, 0, 0, 0, 0});
        File in = decode(abc.toByteArray());
        String pool = driver.reader().abcModel.getDescription();
        // Each count includes the implicit entry 0, which the description does not list. For
        // example, string_count 4 shows three strings and multiname_count 5 shows four multinames.
        assertTrue(pool, pool.contains("string_count: 4 [\u017c\u00f3\u0142w, pkg, Vec]\n"));
        assertTrue(pool, pool.contains("ns_set_count: 2 [[pkg]]\n"));
        assertTrue(pool, pool.contains("multiname_count: 5 [pkg::\u017c\u00f3\u0142w, Vec, [1, 1, 2], pkg::Vec]\n"));
        File out = File.createTempFile("saved", ".swf");
        out.deleteOnExit();
        driver.save(out, 0);
        assertArrayEquals(Files.readAllBytes(in.toPath()), Files.readAllBytes(out.toPath()));
    }

    @Test
    public void fieldsPresentByFlag() throws Exception {
        decode(SwfFixtures.abc());
        CpoolInfoWriter foo = CpoolInfoWriter.entries.get(0);
        // Class 0 has the protected-namespace flag and reads index 3; class 1 reads -1 for the
        // same field.
        assertEquals(3, foo.getProtectedNs());
        assertEquals("ClassProtectedNs", foo.getFlags());
        assertEquals(-1, CpoolInfoWriter.entries.get(1).getProtectedNs());

        ConstantPool m0 = ConstantPool.entries.get(0);
        assertEquals(1, m0.getOptionInfo().getDetails().size());
        assertEquals(List.of(9, 11), m0.getParamNames());
        ConstantPool m1 = ConstantPool.entries.get(1);
        // Absent optional parts read as null option info and an empty, non-null name list.
        assertNull(m1.getOptionInfo());
        assertEquals(List.of(), m1.getParamNames());

        TraitInfo x = TraitInfo.traits.get(0);
        // Value index 0 means the trait has no stored value, shown as empty text.
        assertEquals(0, ((TraitDetails) x.getBody()).getValueIndex());
        assertEquals("", ((TraitDetails) x.getBody()).getTextValue());
        TraitDetails limit = (TraitDetails) TraitInfo.traits.get(4).getBody();
        assertEquals(3, limit.getValueKind());
        assertEquals("300", limit.getTextValue());
        assertEquals(List.of(0, 1), TraitInfo.traits.get(1).getMetadata());
        assertEquals(List.of(), TraitInfo.traits.get(2).getMetadata());
        // 0x46 keeps the upper attribute bits together with the kind in the low four bits.
        // 4000000000 is above Integer.MAX_VALUE, so its text needs more than a signed int read.
        assertEquals(0x46, TraitInfo.traits.get(6).getFlags());
        assertEquals("4000000000", ((TraitDetails) TraitInfo.traits.get(6).getBody()).getTextValue());
    }

    @Test
    public void eachTraitKindHasItsBody() throws Exception {
        decode(SwfFixtures.abc());
        List<TraitInfo> traits = TraitInfo.traits;
        Class<?>[] bodies = {TraitDetails.class, MethodTrait.class, MethodTrait.class, MethodTrait.class, SlotTrait.class,
                ClassTrait.class, TraitDetails.class};
        // Each pair is a trait index then its kind, and the kind indexes bodies. For example,
        // trait 4 is kind 6 with a TraitDetails body, and trait 7 is kind 4 with a SlotTrait body.
        int[][] byKind = {{0, 0}, {1, 1}, {2, 2}, {3, 3}, {7, 4}, {5, 5}, {4, 6}};
        for (int[] pair : byKind) {
            TraitInfo trait = traits.get(pair[0]);
            assertEquals(pair[1], trait.getKindValue());
            assertSame(bodies[pair[1]], trait.getBody().getClass());
        }
        assertEquals(6, ((MethodTrait) traits.get(1).getBody()).getMethodIndex());
        // Trait 8's kind is not listed above, but its body is still a SlotTrait, read with its own
        // class index.
        assertEquals(1, ((SlotTrait) traits.get(8).getBody()).getClassIndex());
        assertEquals(9, ((ClassTrait) traits.get(5).getBody()).getFunctionIndex());
        assertEquals(11, traits.size());
    }

}
