/*
 * Holds a single string-pool index, read from a buffer as one variable-length integer and written
 * back by toBytes the same way. toString prints the string found at that index through
 * abc.getStrings().
 */
package app.abc.multiname;

import java.nio.ByteBuffer;

public final class RuntimeName extends CyviVex.ByteUtils {
    private abc.AbcModel abc;
    private int nameIndex = -1;

    public RuntimeName(abc.AbcModel abc, int nameIndex) {
        this.abc = abc;
        this.nameIndex = nameIndex;
    }
    public RuntimeName(ByteBuffer data, abc.AbcModel abc) {
        this.abc = abc;

        nameIndex = readVarInt(data);
    }

    public final int getNameIndex() {
        return nameIndex;
    }


    @Override
    public final String toString() {
        String str = "";

        // Every index, 0 included, is looked up directly, with no "*" case.
        str += abc.getStrings().get(nameIndex).getString();

        return str;
    }

    public final java.util.ArrayList toBytes() {
        java.util.ArrayList bytes = new java.util.ArrayList();
        // An index of -1 writes nothing.
        if (nameIndex != -1) {
            java.util.ArrayList temp = encodeVarInt(nameIndex);
            for (int i = 0; i < temp.size(); i++) {
                bytes.add(temp.get(i));
            }
        }
        return bytes;
    }
}
