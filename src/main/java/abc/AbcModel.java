/*
 * Decodes the constant pool of a DoABC tag into seven lists, lets the editor read, add, remove and
 * replace entries, and encodes them back with toBytes. read must come first: it sets offset, keeps
 * each pool's count as given and fills the lists in file order from int to multiname. Each list
 * starts with its implicit entry at index 0. Other structures hold pool indexes that are list
 * positions, so the order of a list is the pool index.
 */
package abc;

import CyviVex.SwfReader;

import app.abc.pool.Multiname;
import app.abc.pool.Namespace;
import app.abc.pool.NamespaceSet;
import app.abc.pool.Utf8String;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

/**
 * cpool_info of a DoABC tag: the int, uint, double, string, namespace, ns_set and multiname pools.
 * Each list is indexed by pool index, so position 0 holds the implicit entry, which is not written.
 */
public final class AbcModel extends CyviVex.ByteUtils {

    /**
     * Buffer offset of the constant pool, where the bytes that toBytes writes back begin.
     */
    public int offset;
    // The counts as the file gives them, so that a pool given with count 0 is written back so.
    private final int[] counts = new int[7];
    private ArrayList<Integer> ints = new ArrayList<Integer>();
    /**
     * uint values are kept as long values masked to 32 bits, so a varint that comes back as -1 is
     * stored as 4294967295.
     */
    private ArrayList<Long> uints = new ArrayList<Long>();
    private ArrayList<Double> doubles = new ArrayList<Double>();
    private ArrayList<Utf8String> strings = new ArrayList<Utf8String>();
    private ArrayList<Namespace> namespaces = new ArrayList<Namespace>();
    private ArrayList<NamespaceSet> nsSets = new ArrayList<NamespaceSet>();
    private ArrayList<Multiname> multinames = new ArrayList<Multiname>();

    /**
     * The reader is not kept, and the pools stay empty until read.
     */
    public AbcModel(SwfReader reader) {
    }

    /**
     * Reads the constant pool from pos and leaves the buffer just past it. As the start of a
     * decode, it also empties the trait list that the section readers fill.
     */
    public final void read(ByteBuffer data, int pos) {
        data.position(pos);
        data.order(ByteOrder.LITTLE_ENDIAN);
        offset = pos;
        // TraitInfo.traits is static, so clearing it here drops the traits of any tag decoded
        // before, ahead of the section readers that fill it.
        TraitInfo.traits.clear();
        ints.add(0);
        // A count n gives n - 1 entries at indexes 1 to n - 1, so counts 0 and 1 both give none;
        // readCount keeps n for writeCount.
        for (int i = 1, n = readCount(data, 0); i < n; i++) {
            ints.add(readVarInt(data));
        }
        uints.add(0L);
        for (int i = 1, n = readCount(data, 1); i < n; i++) {
            uints.add(readVarInt(data) & 0xFFFFFFFFL);
        }
        doubles.add(Double.NaN);
        for (int i = 1, n = readCount(data, 2); i < n; i++) {
            // Each double is 8 raw bytes, read in the buffer's little-endian order.
            doubles.add(data.getDouble());
        }
        strings.add(new Utf8String("", 0));
        for (int i = 1, n = readCount(data, 3); i < n; i++) {
            // Each string, namespace, set and multiname gets its pool index i along with the
            // buffer.
            strings.add(new Utf8String(data, i));
        }
        namespaces.add(new Namespace(this, 0, 0, 0));
        for (int i = 1, n = readCount(data, 4); i < n; i++) {
            namespaces.add(new Namespace(data, this, i));
        }
        nsSets.add(new NamespaceSet(this, new ArrayList(), 0));
        for (int i = 1, n = readCount(data, 5); i < n; i++) {
            nsSets.add(new NamespaceSet(data, this, i));
        }
        multinames.add(new Multiname(this, 0, 0));
        for (int i = 1, n = readCount(data, 6); i < n; i++) {
            multinames.add(new Multiname(data, this, i));
        }
    }

    private int readCount(ByteBuffer data, int pool) {
        return counts[pool] = readVarInt(data);
    }

    // A pool holding entries is written with their number; an empty one with the count it came with.
    private ArrayList writeCount(ArrayList out, ArrayList pool, int index) {
        // A pool read with count 4 holds 4 items, so 4 is written. A pool read with count 0 holds
        // only entry 0, so 0 is written again rather than 1. A filled pool's size counts entry 0,
        // as the file's count does.
        out.addAll(encodeVarInt(pool.size() > 1 ? pool.size() : counts[index]));
        return out;
    }

    public final ArrayList toBytes() {
        ArrayList out = new ArrayList();
        writeCount(out, ints, 0);
        for (int i = 1; i < ints.size(); i++) {
            out.addAll(encodeVarInt(ints.get(i)));
        }
        writeCount(out, uints, 1);
        for (int i = 1; i < uints.size(); i++) {
            // intValue keeps the low 32 bits of the stored long.
            out.addAll(encodeVarInt(uints.get(i).intValue()));
        }
        writeCount(out, doubles, 2);
        for (int i = 1; i < doubles.size(); i++) {
            byte[] bytes = doubleToBytes(doubles.get(i));
            // The bytes from doubleToBytes are written last byte first.
            for (int j = bytes.length - 1; j >= 0; j--) {
                out.add(bytes[j]);
            }
        }
        writeCount(out, strings, 3);
        for (int i = 1; i < strings.size(); i++) {
            out.addAll(strings.get(i).toBytes());
        }
        writeCount(out, namespaces, 4);
        for (int i = 1; i < namespaces.size(); i++) {
            out.addAll(namespaces.get(i).toBytes());
        }
        writeCount(out, nsSets, 5);
        for (int i = 1; i < nsSets.size(); i++) {
            out.addAll(nsSets.get(i).toBytes());
        }
        writeCount(out, multinames, 6);
        for (int i = 1; i < multinames.size(); i++) {
            out.addAll(multinames.get(i).toBytes());
        }
        // The pools come out in the same order that read takes them.
        return out;
    }

    public final ArrayList<Integer> getIntValues() {
        return ints;
    }

    public final ArrayList<Long> getUintValues() {
        return uints;
    }

    public final ArrayList<Double> getDoubleValues() {
        return doubles;
    }

    public final ArrayList<Utf8String> getStrings() {
        return strings;
    }

    public final ArrayList<String> getStringValues() {
        ArrayList<String> values = new ArrayList<String>();
        for (Utf8String s : strings) {
            values.add(s.getString());
        }
        return values;
    }

    public final ArrayList<Namespace> getNamespaces() {
        return namespaces;
    }

    public final ArrayList<NamespaceSet> getNamespaceSets() {
        return nsSets;
    }

    public final ArrayList<Multiname> getMultinames() {
        return multinames;
    }

    public final int getIntCount() {
        return ints.size();
    }

    public final int getUintCount() {
        return uints.size();
    }

    public final int getDoubleCount() {
        return doubles.size();
    }

    public final int getStringCount() {
        return strings.size();
    }

    public final int getNamespaceCount() {
        return namespaces.size();
    }

    public final int getNamespaceSetCount() {
        return nsSets.size();
    }

    public final int getMultinameCount() {
        return multinames.size();
    }

    public final void addInt(int value) {
        ints.add(value);
    }

    public final void addUint(int value) {
        uints.add(value & 0xFFFFFFFFL);
    }

    public final void addDouble(double value) {
        doubles.add(value);
    }

    public final void addString(Utf8String value) {
        strings.add(value);
    }

    public final void addString(String value) {
        // The new string's pool index is the list size before adding: for a list of 5 it gets
        // index 5.
        strings.add(new Utf8String(value, strings.size()));
    }

    public final void addNamespace(Namespace value) {
        namespaces.add(value);
    }

    public final void addNamespaceSet(NamespaceSet value) {
        nsSets.add(value);
    }

    public final void addMultiname(Multiname value) {
        multinames.add(value);
    }

    public final void removeInt(int index) {
        // Removing shifts every later entry down one place, so an index held elsewhere that
        // pointed past it then names the next entry.
        ints.remove(index);
    }

    public final void removeUint(int index) {
        uints.remove(index);
    }

    public final void removeDouble(int index) {
        doubles.remove(index);
    }

    public final void removeString(int index) {
        strings.remove(index);
    }

    public final void removeNamespace(int index) {
        namespaces.remove(index);
    }

    public final void removeNamespaceSet(int index) {
        nsSets.remove(index);
    }

    public final void removeMultiname(int index) {
        multinames.remove(index);
    }

    public final void replaceInt(int index, Integer value) {
        ints.set(index, value);
    }

    public final void replaceUint(int index, Integer value) {
        // Masked the same way as in read, so a negative Integer is stored as its unsigned 32-bit
        // value.
        uints.set(index, value & 0xFFFFFFFFL);
    }

    public final void replaceDouble(int index, Double value) {
        doubles.set(index, value);
    }

    public final void replaceString(int index, Utf8String value) {
        strings.set(index, value);
    }

    public final void replaceNamespace(int index, Namespace value) {
        namespaces.set(index, value);
    }

    public final void replaceNsSet(int index, NamespaceSet value) {
        nsSets.set(index, value);
    }

    public final void replaceMultiname(int index, Multiname value) {
        multinames.set(index, value);
    }

    public final String getDescription() {
        String ret = "cpool_info\n";
        ret += ">" + offset + "\n";
        // Needs read first, since subList(1, size) throws on a list without entry 0. The count
        // shown is the list size with entry 0, and the values leave entry 0 out.
        ret += "int_count: " + getIntCount() + " " + ints.subList(1, ints.size()) + "\n";
        ret += "uint_count: " + getUintCount() + " " + uints.subList(1, uints.size()) + "\n";
        ret += "double_count: " + getDoubleCount() + " " + doubles.subList(1, doubles.size()) + "\n";
        ret += "string_count: " + getStringCount() + " " + strings.subList(1, strings.size()) + "\n";
        ret += "namespace_count: " + getNamespaceCount() + " " + namespaces.subList(1, namespaces.size()) + "\n";
        ret += "ns_set_count: " + getNamespaceSetCount() + " " + nsSets.subList(1, nsSets.size()) + "\n";
        ret += "multiname_count: " + getMultinameCount() + " " + multinames.subList(1, multinames.size()) + "\n";
        return ret;
    }

    @Override
    public final String toString() {
        return "cpool_info";
    }

}
