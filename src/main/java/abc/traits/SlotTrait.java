/*
 * Holds the two variable-length integers of a class trait body, slot id then class index, read in
 * that order and written back in the same order by toBytes; after reading, only the class index
 * can be changed.
 */
package abc.traits;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Data of a class trait: slot_id and classi.
 */
public final class SlotTrait extends CyviVex.ByteUtils {

    private int slotId;
    private int classi;

    public SlotTrait(ByteBuffer data) {
        slotId = readVarInt(data);
        classi = readVarInt(data);
    }

    public final ArrayList toBytes() {
        // The order must match the constructor's reads so the body parses back into the same
        // fields.
        ArrayList out = encodeVarInt(slotId);
        out.addAll(encodeVarInt(classi));
        return out;
    }

    public final int getSlotId() {
        return slotId;
    }

    public final int getClassIndex() {
        return classi;
    }

    public final void setClassIndex(int classi) {
        this.classi = classi;
    }

    @Override
    public final String toString() {
        return "slot_id: " + slotId + "\nclassi: " + classi + "\n";
    }

}
