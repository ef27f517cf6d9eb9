/*
 * Holds the two variable-length integers of a method, getter or setter trait body, disp id then
 * method index, read in that order and written back in the same order by toBytes; after reading,
 * only the method index can be changed.
 */
package abc.traits;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Data of a method, getter or setter trait: disp_id and method.
 */
public final class MethodTrait extends CyviVex.ByteUtils {

    private int dispId;
    private int method;

    public MethodTrait(ByteBuffer data) {
        dispId = readVarInt(data);
        method = readVarInt(data);
    }

    public final ArrayList toBytes() {
        // The order must match the constructor's reads so the body parses back into the same
        // fields.
        ArrayList out = encodeVarInt(dispId);
        out.addAll(encodeVarInt(method));
        return out;
    }

    public final int getDispId() {
        return dispId;
    }

    public final int getMethodIndex() {
        return method;
    }

    public final void setMethodIndex(int method) {
        this.method = method;
    }

    @Override
    public final String toString() {
        return "disp_id: " + dispId + "\nmethod: " + method + "\n";
    }

}
