/*
 * Reads, holds and writes the instance_info section. read moves the buffer to the section, clears
 * the shared list and parses class_count records; each record gives a name, a super name, one flag
 * byte, a protected namespace only when bit 0x08 is set, a counted interface list, iinit and a
 * trait list through TraitInfo.readList. toBytes writes every record back in that order, so the
 * bytes it returns match the layout read. The public constructor builds a record from flag text
 * and appends it to the same list that getDescription numbers from.
 */
package abc;

import CyviVex.SwfReader;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * instance_info: name, super_name, flags, protectedNs (with ClassProtectedNs), interfaces, iinit
 * and traits. The static list holds every instance of the tag, in class order.
 */
public final class CpoolInfoWriter extends TraitOwner {

    /**
     * Position in this list is the class order; read replaces its whole content.
     */
    public static ArrayList<CpoolInfoWriter> entries = new ArrayList<CpoolInfoWriter>();
    /**
     * The only flag bit that changes the byte layout: with it set, a protected namespace index
     * follows the flag byte.
     */
    private static final int CLASS_PROTECTED_NS = 0x08;
    /**
     * Maps each flag bit to its name, used to turn flag text into bits and bits back into text.
     */
    private static HashMap<Integer, String> flagNames = new HashMap<Integer, String>();
    static {
        flagNames.put(0x01, "ClassSealed");
        flagNames.put(0x02, "ClassFinal");
        flagNames.put(0x04, "ClassInterface");
        flagNames.put(CLASS_PROTECTED_NS, "ClassProtectedNs");
    }
    private AbcModel abc;
    private int nameIndex;
    private int superNameIndex;
    private int flags;
    private int protectedNs;
    private ArrayList<Integer> interfaces = new ArrayList<Integer>();
    private int iinit;

    /**
     * Does not add itself to entries; read does that, so each parsed record appears in the list
     * once.
     */
    private CpoolInfoWriter(ByteBuffer data, AbcModel abc) {
        this.abc = abc;
        nameIndex = readVarInt(data);
        superNameIndex = readVarInt(data);
        flags = data.get() & 0xFF;
        // Without the flag, protectedNs stays 0 and no bytes are consumed for it.
        if ((flags & CLASS_PROTECTED_NS) != 0) {
            protectedNs = readVarInt(data);
        }
        int count = readVarInt(data);
        for (int i = 0; i < count; i++) {
            interfaces.add(readVarInt(data));
        }
        iinit = readVarInt(data);
        // Fills the trait list inherited from TraitOwner.
        traits = TraitInfo.readList(data, abc);
    }

    /**
     * Appends a new instance. The counts follow the lists given; a null list is empty.
     */
    public CpoolInfoWriter(SwfReader reader, int nameIndex, int superNameIndex, String flags, Integer protectedNs,
            int interfaceCount, ArrayList<Integer> interfaces, int iinit, int traitCount, ArrayList<TraitInfo> traits) {
        // interfaceCount and traitCount are not stored; toBytes writes the sizes of the lists
        // themselves.
        this.abc = reader.abcModel;
        this.nameIndex = nameIndex;
        this.superNameIndex = superNameIndex;
        this.flags = textToFlags(flagNames, flags);
        // A null protectedNs leaves 0, which toBytes still writes if the flag text holds
        // ClassProtectedNs.
        if (protectedNs != null) {
            this.protectedNs = protectedNs;
        }
        // The caller's list is kept by reference, so later changes the caller makes to it appear
        // in this record and in its bytes.
        if (interfaces != null) {
            this.interfaces = interfaces;
        }
        this.iinit = iinit;
        if (traits != null) {
            this.traits = traits;
        }
        entries.add(this);
    }

    /**
     * Reads class_count and that many instances.
     */
    public static void read(ByteBuffer data, int pos, AbcModel abc, SwfReader reader) {
        // pos must be the offset of class_count within the buffer.
        data.position(pos);
        // Clearing first makes a second read replace the list rather than add to it.
        entries.clear();
        int count = readVarInt(data);
        for (int i = 0; i < count; i++) {
            entries.add(new CpoolInfoWriter(data, abc));
        }
    }

    public static ArrayList toBytes() {
        // class_count comes from the list size; with two records it is the single byte 2.
        ArrayList out = encodeVarInt(entries.size());
        for (CpoolInfoWriter instance : entries) {
            out.addAll(encodeVarInt(instance.nameIndex));
            out.addAll(encodeVarInt(instance.superNameIndex));
            out.add((byte) instance.flags);
            // Mirrors the reader's test, so a record whose flags lose ClassProtectedNs drops the
            // namespace index from its bytes.
            if ((instance.flags & CLASS_PROTECTED_NS) != 0) {
                out.addAll(encodeVarInt(instance.protectedNs));
            }
            out.addAll(encodeVarInt(instance.interfaces.size()));
            for (Integer index : instance.interfaces) {
                out.addAll(encodeVarInt(index));
            }
            out.addAll(encodeVarInt(instance.iinit));
            out.addAll(TraitInfo.writeList(instance.traits));
        }
        return out;
    }

    public static void removeInstance(int index) {
        entries.remove(index);
    }

    public static Object getSectionLabel() {
        return "instance_info";
    }

    /**
     * 8 (ClassProtectedNs) when the text holds that flag's name, whatever other flags it holds;
     * else 0.
     */
    public final int checkFlags(String text) {
        return textToFlags(flagNames, text) & CLASS_PROTECTED_NS;
    }

    public final int getNameIndex() {
        return nameIndex;
    }

    public final void setNameIndex(int nameIndex) {
        this.nameIndex = nameIndex;
    }

    public final int getSuperNameIndex() {
        return superNameIndex;
    }

    public final void setSuperNameIndex(int superNameIndex) {
        this.superNameIndex = superNameIndex;
    }

    /**
     * The names of the flags set, separated by spaces.
     */
    public final String getFlags() {
        return flagsToText(flagNames, flags);
    }

    public final void setFlags(String text) {
        flags = textToFlags(flagNames, text);
    }

    public final HashMap getFlagMap() {
        return flagNames;
    }

    /**
     * The protected namespace, -1 when the flags lack ClassProtectedNs.
     */
    public final int getProtectedNs() {
        // The stored value is kept while the flag is cleared, so setting the flag again brings
        // back the previous namespace.
        return (flags & CLASS_PROTECTED_NS) != 0 ? protectedNs : -1;
    }

    public final void setProtectedNs(int protectedNs) {
        this.protectedNs = protectedNs;
    }

    public final int getInterfaceCount() {
        return interfaces.size();
    }

    public final ArrayList getInterfaces() {
        // Returns the live list; changes made through it are written by toBytes.
        return interfaces;
    }

    public final void addInterface(int index) {
        interfaces.add(index);
    }

    public final void replaceInterface(int position, Integer index) {
        interfaces.set(position, index);
    }

    public final void removeInterface(int position) {
        interfaces.remove(position);
    }

    public final int getIinit() {
        return iinit;
    }

    public final void setIinit(int iinit) {
        this.iinit = iinit;
    }

    public final String getDescription() {
        // The number is the record's position in entries, -1 for a record not in the list.
        String ret = "instance_info " + entries.indexOf(this) + "\n";
        ret += "name: " + abc.getMultinames().get(nameIndex) + "\n";
        ret += "super_name: " + abc.getMultinames().get(superNameIndex) + "\n";
        ret += "flags: " + getFlags() + "\n";
        if (getProtectedNs() != -1) {
            ret += "protectedNs: " + abc.getNamespaces().get(protectedNs) + "\n";
        }
        for (Integer index : interfaces) {
            ret += "interface: " + abc.getMultinames().get(index) + "\n";
        }
        // iinit is resolved by position in ConstantPool.entries.
        ret += "iinit: " + ConstantPool.entries.get(iinit) + "\n";
        ret += "trait_count: " + traits.size() + "\n";
        return ret;
    }

    @Override
    public final String toString() {
        // The name is resolved as a multiname index.
        return abc.getMultinames().get(nameIndex).toString();
    }

}
