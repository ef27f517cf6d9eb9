/*
 * Stores a namespace index and a name index, read from a buffer as two variable-length integers in
 * that order and written back by toBytes in the same order. toString turns them into a readable
 * name through the model's namespace and string lists. Index 0 in either field stands for "*".
 */
package app.abc.multiname;

import java.nio.ByteBuffer;

public final class QualifiedName extends CyviVex.ByteUtils {
    private abc.AbcModel abc;
    private int nsIndex = -1;
    private int nameIndex = -1;

    public QualifiedName(abc.AbcModel abc, int nsIndex, int nameIndex) {
        this.abc = abc;
        this.nsIndex = nsIndex;
        this.nameIndex = nameIndex;
    }
    public QualifiedName(ByteBuffer data, abc.AbcModel abc) {
        this.abc = abc;

        // Order matters: the namespace index comes first in the stream, matching the order toBytes
        // writes.
        nsIndex = readVarInt(data);
        nameIndex = readVarInt(data);
    }

    public final int getNsIndex() {
        return this.nsIndex;
    }

    public final int getNameIndex() {
        return this.nameIndex;
    }


    /**
     * Index 0 gives "*", otherwise the namespace's name comes from abc.getNamespaces().
     */
    private String getNamespaceName() {
        if (nsIndex == 0) {
            return "*";
        } else {
            return abc.getNamespaces().get(nsIndex).getName();
        }
    }

    private String getName() {
        if (nameIndex == 0) {
            return "*";
        } else {
            return abc.getStrings().get(nameIndex).getString();
        }
    }

    @Override
    public final String toString() {
        String buff = "";


        // An empty namespace name drops the prefix. Namespace "flash.display" with name "Sprite"
        // gives "flash.display::Sprite", namespace "" with name "x" gives "x", and namespace index
        // 0 gives "*::x".
        if (!getNamespaceName().equals("")) {
            buff = buff + getNamespaceName() + "::" + getName();
        } else {
            buff = buff + getName();
        }


        return buff;
    }

    public final java.util.ArrayList toBytes() {
        java.util.ArrayList bytes = new java.util.ArrayList();
        // Each index set to -1 is skipped, so a body with both at -1 writes no bytes.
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
