/*
 * Parses, holds and writes one trait: a name index, a flag byte whose low four bits select the
 * kind, a body object chosen by that kind, and a metadata index list that is present only when bit
 * 0x40 is set. readList and writeList handle the count-prefixed run of traits found in owning
 * records, and toBytes chooses the body type with the same kind test the reader uses, so the body
 * is written with the layout it was read with. Each constructed trait is also appended to the
 * shared static list, whose positions are the numbers getIndex and getDescription report.
 */
package abc;

import abc.traits.ClassTrait;
import abc.traits.MethodTrait;
import abc.traits.SlotTrait;
import abc.traits.TraitDetails;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * traits_info: a name, a kind byte (kind in the low four bits, ATTR_ flags in the high four), the
 * data of the kind and, with ATTR_Metadata, metadata indices. The static list holds every trait
 * read from the tag.
 */
public final class TraitInfo extends CyviVex.ByteUtils {

    /**
     * Holds the traits of every owner together; positions here serve only as numbers for display.
     */
    public static ArrayList<TraitInfo> traits = new ArrayList<TraitInfo>();
    /**
     * With this bit set, a metadata count and its indices follow the body.
     */
    private static final int ATTR_METADATA = 0x40;
    /**
     * Kind names used for descriptions; kinds 7 to 15 have no entry and print as null.
     */
    private static HashMap<Integer, String> typeMap = new HashMap<Integer, String>();
    static {
        typeMap.put(0, "Trait_Slot");
        typeMap.put(1, "Trait_Method");
        typeMap.put(2, "Trait_Getter");
        typeMap.put(3, "Trait_Setter");
        typeMap.put(4, "Trait_Class");
        typeMap.put(5, "Trait_Function");
        typeMap.put(6, "Trait_Const");
    }
    private AbcModel abc;
    private int nameIndex;
    private int flags;
    private Object body;
    private ArrayList<Integer> metadata = new ArrayList<Integer>();

    public TraitInfo(ByteBuffer data, AbcModel abc) {
        this.abc = abc;
        nameIndex = readVarInt(data);
        // The whole byte is kept; kind and attribute bits are split out when needed.
        flags = data.get() & 0xFF;
        int kind = getKindValue();
        // Kinds 0 and 6 read TraitDetails, 4 reads SlotTrait, 5 reads ClassTrait; the else branch
        // takes 1, 2 and 3 and also any kind from 7 to 15 as MethodTrait.
        if (kind == 0 || kind == 6) {
            body = new TraitDetails(data, abc);
        } else if (kind == 4) {
            body = new SlotTrait(data);
        } else if (kind == 5) {
            body = new ClassTrait(data);
        } else {
            body = new MethodTrait(data);
        }
        // Example: flags 0x41 give kind 1 (method) and carry a metadata list.
        if ((flags & ATTR_METADATA) != 0) {
            int count = readVarInt(data);
            for (int i = 0; i < count; i++) {
                metadata.add(readVarInt(data));
            }
        }
        traits.add(this);
    }

    /**
     * A new trait from the parts of another; the kind comes with the flags.
     */
    public TraitInfo(AbcModel abc, int nameIndex, int kindValue, Object body, ArrayList metadata, int flags) {
        // kindValue is not stored; the kind is read from the low bits of flags. The metadata
        // elements are copied into this trait's own list, so a null list fails with
        // NullPointerException, while body is shared by reference.
        this.abc = abc;
        this.nameIndex = nameIndex;
        this.body = body;
        this.metadata.addAll(metadata);
        this.flags = flags;
        traits.add(this);
    }

    /**
     * Reads count traits.
     */
    static ArrayList<TraitInfo> readList(ByteBuffer data, AbcModel abc) {
        // Each trait read here also lands in the static list through its constructor.
        ArrayList<TraitInfo> list = new ArrayList<TraitInfo>();
        int count = readVarInt(data);
        for (int i = 0; i < count; i++) {
            list.add(new TraitInfo(data, abc));
        }
        return list;
    }

    static ArrayList writeList(ArrayList<TraitInfo> list) {
        ArrayList out = encodeVarInt(list.size());
        for (TraitInfo trait : list) {
            out.addAll(trait.toBytes());
        }
        return out;
    }

    /**
     * The body cast follows the current kind, so changing the kind bits without a matching body
     * makes the cast fail with ClassCastException.
     */
    public final ArrayList toBytes() {
        ArrayList out = encodeVarInt(nameIndex);
        out.add((byte) flags);
        int kind = getKindValue();
        if (kind == 0 || kind == 6) {
            out.addAll(((TraitDetails) body).toBytes());
        } else if (kind == 4) {
            out.addAll(((SlotTrait) body).toBytes());
        } else if (kind == 5) {
            out.addAll(((ClassTrait) body).toBytes());
        } else {
            out.addAll(((MethodTrait) body).toBytes());
        }
        if ((flags & ATTR_METADATA) != 0) {
            out.addAll(encodeVarInt(metadata.size()));
            for (Integer index : metadata) {
                out.addAll(encodeVarInt(index));
            }
        }
        return out;
    }

    public static void remove(int index) {
        traits.remove(index);
    }

    public final int getIndex() {
        return traits.indexOf(this);
    }

    public final int getNameIndex() {
        return nameIndex;
    }

    public final String getName() {
        return abc.getMultinames().get(nameIndex).toString();
    }

    /**
     * Sets the name, a multiname index.
     */
    public final void setNameIndex(int nameIndex) {
        this.nameIndex = nameIndex;
    }

    public final int getKindValue() {
        // Example: flags 0x32 give kind 2 (getter), and the high bits 3 are the attributes.
        return flags & 0x0F;
    }

    public final int getFlags() {
        return flags;
    }

    /**
     * TraitDetails for slot and const, MethodTrait for method, getter and setter, SlotTrait for
     * class and ClassTrait for function.
     */
    public final Object getBody() {
        return body;
    }

    public final ArrayList getMetadata() {
        return metadata;
    }

    public final int getMetadataCount() {
        return metadata.size();
    }

    public final HashMap getTypeMap() {
        return typeMap;
    }

    public final String getDescription() {
        String ret = "traits_info " + getIndex() + "\n";
        ret += "name: " + getName() + "\n";
        ret += "kind: " + typeMap.get(getKindValue()) + "\n";
        // The shift drops the kind bits; 0x41 >> 4 is 4.
        ret += "attributes: " + (flags >> 4) + "\n";
        // The body's own toString supplies its lines.
        ret += body;
        if ((flags & ATTR_METADATA) != 0) {
            ret += "metadata: " + metadata + "\n";
        }
        return ret;
    }

    @Override
    public final String toString() {
        return getName();
    }

}
