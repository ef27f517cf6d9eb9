package app.abc.multiname;

import java.nio.ByteBuffer;

/**
 * Body holding two pool indices, nsIndex then nameIndex, read and written in that order.
 */
public final class SimpleName extends CyviVex.ByteUtils {

    private abc.AbcModel abc;

    private int nsIndex = -1;

    private int nameIndex = -1;

    public SimpleName(abc.AbcModel abc, int nsIndex, int nameIndex) {
        this.abc = abc;
        this.nsIndex = nsIndex;
        this.nameIndex = nameIndex;
    }
    public SimpleName(ByteBuffer data, abc.AbcModel abc) {
        this.abc = abc;


        this.nsIndex = readVarInt(data);
        this.nameIndex = readVarInt(data);
    }

    public final int getNsIndex() {
        return nsIndex;
    }

    public final int getNameIndex() {
        return nameIndex;
    }

    @Override
    public final String toString() {
        String name = "";

        // Only nsIndex is printed. Index 0 prints "*", and any other value is looked up in the
        // string pool.
        if (nsIndex == 0) {
            name += "*";
        } else {
            name += abc.getStrings().get(nsIndex).getString();
        }
        return name;
    }


    public final java.util.ArrayList toBytes() {
        java.util.ArrayList bytes = new java.util.ArrayList();
        // Indices left at -1 are skipped, so an unset body writes no bytes.
        if (nsIndex != -1) {
            java.util.ArrayList temp = encodeVarInt(nsIndex);
            for (int i = 0; i < temp.size(); i++) {
                bytes.add(temp.get(i));
            }
        }
        if (nameIndex != -1) {
            java.util.ArrayList temp = encodeVarInt(nameIndex);
            for (int i = 0; i < temp.size(); i++) {
                bytes.add(temp.get(i));
            }
        }
        return bytes;
    }
}
