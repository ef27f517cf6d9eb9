package abc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import CyviVex.ByteUtils;
import CyviVex.SwfFixtures;
import CyviVex.SwfReader;
import abc.traits.ClassTrait;
import abc.traits.MethodTrait;
import abc.traits.SlotTrait;
import abc.traits.TraitDetails;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The decoding rules: variable-length integers, fields present by flag, the trait kinds, and
 * writing back what was read.
 */
public class AbcReadWriteTest {

    /**
     * Reads an ABC file with the readers in the order MainFrame.decodeSelectedSwf runs them.
     */
    static SwfReader decode(byte[] abc) {
        SwfReader reader = new SwfReader();
        ByteBuffer data = ByteBuffer.wrap(abc).order(ByteOrder.LITTLE_ENDIAN);
        data.position(4);
        reader.abcModel = new AbcModel(reader);
        reader.abcModel.read(data, data.position());
        ConstantPool.read(data, data.position(), reader);
        MethodInfo.read(data, data.position(), reader.abcModel, reader);
        CpoolInfoWriter.read(data, data.position(), reader.abcModel, reader);
        ClassInfo.read(data, data.position(), reader.abcModel, reader);
        ClassInfo2.read(data, data.position(), reader.abcModel, reader);
        BodyInfo.read(data, data.position(), reader.abcModel, reader);
        assertEquals(abc.length - 1, BodyInfo.end);
        return reader;
    }

    static byte[] write(SwfReader reader) {
        ArrayList out = reader.abcModel.toBytes();
        out.addAll(ConstantPool.toBytes());
        out.addAll(MethodInfo.toBytes());
        out.addAll(CpoolInfoWriter.toBytes());
        out.addAll(ClassInfo.toBytes());
        out.addAll(ClassInfo2.toBytes());
        out.addAll(BodyInfo.toBytes());
        byte[] bytes = new byte[out.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (Byte) out.get(i);
        }
        return bytes;
    }

    @Test
    public void variableLengthIntegers() {
        int[] values = {0, 127, 128, 16383, 16384, 2097151, 2097152, 268435455, 268435456, Integer.MAX_VALUE, -1, Integer.MIN_VALUE};
        int[] lengths = {1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 5, 5};
        for (int i = 0; i < values.length; i++) {
            ArrayList encoded = ByteUtils.encodeVarInt(values[i]);
            assertEquals("length of " + values[i], lengths[i], encoded.size());
            byte[] bytes = new byte[encoded.size()];
            for (int j = 0; j < bytes.length; j++) {
                bytes[j] = (Byte) encoded.get(j);
            }
            assertEquals(values[i], ByteUtils.readVarInt(ByteBuffer.wrap(bytes)));
        }
        assertEquals(List.of((byte) -1, (byte) -1, (byte) -1, (byte) -1, (byte) 0x0F), ByteUtils.encodeVarInt(-1));
    }

    @Test
    public void everySectionIsWrittenBackAsRead() {
        byte[] abc = SwfFixtures.abc();
        assertArrayEquals(Arrays.copyOfRange(abc, 4, abc.length), write(decode(abc)));
    }

    @Test
    public void emptyPoolsKeepTheirCount() {
        byte[] zero = {16, 0, 46, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        byte[] one = {16, 0, 46, 0, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0};
        assertArrayEquals(Arrays.copyOfRange(zero, 4, 16), write(decode(zero)));
        assertArrayEquals(Arrays.copyOfRange(one, 4, 16), write(decode(one)));
    }

    @Test
    public void fieldsPresentByFlag() {
        decode(SwfFixtures.abc());
        CpoolInfoWriter foo = CpoolInfoWriter.entries.get(0);
        assertEquals(3, foo.getProtectedNs());
        assertEquals("ClassProtectedNs", foo.getFlags());
        assertEquals(-1, CpoolInfoWriter.entries.get(1).getProtectedNs());

        ConstantPool m0 = ConstantPool.entries.get(0);
        assertEquals(1, m0.getMethodBodyInfo().getDetails().size());
        assertEquals(List.of(9, 11), m0.getParamNames());
        ConstantPool m1 = ConstantPool.entries.get(1);
        assertNull(m1.getMethodBodyInfo());
        assertEquals(List.of(), m1.getParamNames());

        // Without option_info and param names, the flags written lose HAS_OPTIONAL and HAS_PARAM_NAMES.
        m0.setOptionInfo(null);
        m0.removeParamName(1);
        m0.removeParamName(0);
        assertEquals("", m0.getFlags());
        decode(SwfFixtures.abc());

        TraitInfo x = TraitInfo.traits.get(0);
        assertEquals(0, ((TraitDetails) x.getBody()).getValueIndex());
        assertEquals("", ((TraitDetails) x.getBody()).getTextValue());
        TraitDetails limit = (TraitDetails) TraitInfo.traits.get(4).getBody();
        assertEquals(3, limit.getTraitKind());
        assertEquals("300", limit.getTextValue());
        assertEquals(List.of(0, 1), TraitInfo.traits.get(1).getMetadata());
        assertEquals(List.of(), TraitInfo.traits.get(2).getMetadata());
        assertEquals(0x46, TraitInfo.traits.get(6).getFlags());
        assertEquals("305419896", ((TraitDetails) TraitInfo.traits.get(6).getBody()).getTextValue());
    }

    @Test
    public void eachTraitKindHasItsBody() {
        decode(SwfFixtures.abc());
        List<TraitInfo> traits = TraitInfo.traits;
        Class<?>[] bodies = {TraitDetails.class, MethodTrait.class, MethodTrait.class, MethodTrait.class, SlotTrait.class,
                ClassTrait.class, TraitDetails.class};
        int[][] byKind = {{0, 0}, {1, 1}, {2, 2}, {3, 3}, {7, 4}, {5, 5}, {4, 6}};
        for (int[] pair : byKind) {
            TraitInfo trait = traits.get(pair[0]);
            assertEquals(pair[1], trait.getKindValue());
            assertSame(bodies[pair[1]], trait.getBody().getClass());
        }
        assertEquals(6, ((MethodTrait) traits.get(1).getBody()).getMethodIndex());
        assertEquals(1, ((SlotTrait) traits.get(8).getBody()).getTypeIndex());
        assertEquals(9, ((ClassTrait) traits.get(5).getBody()).getClassIndex());
        assertEquals(11, traits.size());
    }

}
