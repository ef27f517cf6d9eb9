/*
 * Holds a string-pool name index and a namespace-set index, parsed from a buffer and serialized
 * back as two variable-length integers. Only the name is resolved for display.
 */
package app.abc.multiname;

import java.nio.ByteBuffer;

/**
 * Body holding two pool indices, nameIndex then nsSetIndex, read and written in that order.
 */
public final class SimpleName extends CyviVex.ByteUtils {

    private abc.AbcModel abc;

    /**
     * Starts at -1 until a constructor sets it. toBytes skips a field left at -1.
     */
    private int nameIndex = -1;

    /**
     * Read back by getNsSetIndex and written second by toBytes.
     */
    private int nsSetIndex = -1;

    public SimpleName(abc.AbcModel abc, int nameIndex, int nsSetIndex) {
        this.abc = abc;
        this.nameIndex = nameIndex;
        this.nsSetIndex = nsSetIndex;
    }
    public SimpleName(ByteBuffer data, abc.AbcModel abc) {
        this.abc = abc;


        // Each readVarInt call advances the buffer, so swapping these two lines would exchange the
        // indices.
        this.nameIndex = readVarInt(data);
        this.nsSetIndex = readVarInt(data);
    }

    public final int getNameIndex() {
        return nameIndex;
    }

    public final int getNsSetIndex() {
        return nsSetIndex;
    }

    @Override
    public final String toString() {
        String name = "";

        // Only nameIndex is printed. Index 0 prints "*", and any other value is looked up in the
        // string pool.
        if (nameIndex == 0) {
            name += "*";
        } else {
            name += abc.getStrings().get(nameIndex).getString();
        }
        return name;
    }


    public final java.util.ArrayList toBytes() {
        java.util.ArrayList bytes = new java.util.ArrayList();
        // An index at -1 is left out, so only the indices that are set are written, name first.
        if (nameIndex != -1) {
            java.util.ArrayList temp = encodeVarInt(nameIndex);
            for (int i = 0; i < temp.size(); i++) {
                bytes.add(temp.get(i));
            }
        }
        if (nsSetIndex != -1) {
            java.util.ArrayList temp = encodeVarInt(nsSetIndex);
            for (int i = 0; i < temp.size(); i++) {
                bytes.add(temp.get(i));
            }
        }
        return bytes;
    }
}
