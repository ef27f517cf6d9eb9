/*
 * Reads a slot or const trait body as slot id, type name and value index, all variable-length
 * integers, followed by a kind byte only when the value index is not 0. toBytes applies the same
 * rule, and getTextValue uses the kind to choose which of the model's pools the value index points
 * into.
 */
package abc.traits;

import abc.AbcModel;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Data of a slot or const trait: slot_id, type_name, vindex and, when vindex is not 0, vkind.
 */
public final class TraitDetails extends CyviVex.ByteUtils {

    private AbcModel abc;
    private int slotId;
    private int typeName;
    private int vindex;
    /**
     * Stays 0 when vindex was 0 at read time.
     */
    private int vkind;

    public TraitDetails(ByteBuffer data, AbcModel abc) {
        this.abc = abc;
        slotId = readVarInt(data);
        typeName = readVarInt(data);
        vindex = readVarInt(data);
        // With vindex 0, no kind byte is in the stream.
        if (vindex != 0) {
            vkind = data.get() & 0xFF;
        }
    }

    public final ArrayList toBytes() {
        ArrayList out = encodeVarInt(slotId);
        out.addAll(encodeVarInt(typeName));
        out.addAll(encodeVarInt(vindex));
        // The test uses the current vindex, so moving it from 0 to a nonzero value makes toBytes
        // write a vkind byte, which is 0 unless one was read.
        if (vindex != 0) {
            out.add((byte) vkind);
        }
        return out;
    }

    public final int getSlotId() {
        return slotId;
    }

    /**
     * type_name, a multiname index.
     */
    public final int getTypeName() {
        return typeName;
    }

    /**
     * Sets type_name, a multiname index.
     */
    public final void setTypeName(int typeName) {
        this.typeName = typeName;
    }

    public final int getValueKind() {
        return vkind;
    }

    public final int getValueIndex() {
        return vindex;
    }

    public final void setValueIndex(int vindex) {
        this.vindex = vindex;
    }

    /**
     * The value that vindex points at in the pool that vkind names.
     */
    public final String getTextValue() {
        if (vindex == 0) {
            return "";
        }
        // Example: vkind 0x03 with vindex 2 gives entry 2 of the int pool; 0x0A, 0x0B and 0x0C
        // ignore vindex, and any unlisted kind falls through to the namespace pool.
        switch (vkind) {
        case 0x03:
            return "" + abc.getIntValues().get(vindex);
        case 0x04:
            return "" + abc.getUintValues().get(vindex);
        case 0x06:
            return "" + abc.getDoubleValues().get(vindex);
        case 0x01:
            return "" + abc.getStrings().get(vindex);
        case 0x0A:
            return "false";
        case 0x0B:
            return "true";
        case 0x0C:
            return "null";
        default:
            return "" + abc.getNamespaces().get(vindex);
        }
    }

    @Override
    public final String toString() {
        // type_name is resolved as a multiname index.
        return "slot_id: " + slotId + "\ntype_name: " + abc.getMultinames().get(typeName) + "\nvindex: " + vindex
                + "\nvkind: " + vkind + "\nvalue: " + getTextValue() + "\n";
    }

}
