/*
 * Holds the two variable-length integers of a function trait body, slot id then function index,
 * read in that order and written back in the same order by toBytes; after reading, only the
 * function index can be changed.
 */
package abc.traits;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Data of a function trait: slot_id and function.
 */
public final class ClassTrait extends CyviVex.ByteUtils {

    private int slotId;
    private int function;

    public ClassTrait(ByteBuffer data) {
        slotId = readVarInt(data);
        function = readVarInt(data);
    }

    public final ArrayList toBytes() {
        // The order must match the constructor's reads so the body parses back into the same
        // fields.
        ArrayList out = encodeVarInt(slotId);
        out.addAll(encodeVarInt(function));
        return out;
    }

    public final int getSlotId() {
        return slotId;
    }

    public final int getFunctionIndex() {
        return function;
    }

    public final void setFunctionIndex(int function) {
        this.function = function;
    }

    @Override
    public final String toString() {
        return "slot_id: " + slotId + "\nfunction: " + function + "\n";
    }

}
