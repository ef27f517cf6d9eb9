/*
 * Holds one index into the model's namespace-set list. The buffer constructor reads it as a single
 * variable-length integer, and toBytes writes it back the same way. toString resolves that set's
 * namespace names through abc.getNamespaceSets().
 */
package app.abc.multiname;

import java.nio.ByteBuffer;

public final class NamespaceSetRef extends CyviVex.ByteUtils {

    private abc.AbcModel abc;

    private int nsSetIndex = -1;

    public NamespaceSetRef(abc.AbcModel abc, int nsSetIndex) {
        this.abc = abc;
        this.nsSetIndex = nsSetIndex;
    }

    public NamespaceSetRef(ByteBuffer data, abc.AbcModel abc) {
        this.abc = abc;


        // Consumes one variable-length integer from the buffer, advancing its position.
        this.nsSetIndex = readVarInt(data);
    }

    public final int getIndex() {
        return nsSetIndex;
    }


    @Override
    public final String toString() {
        String name = "";
        // Index 0 is not looked up. Any other index is taken from abc.getNamespaceSets(), and that
        // set's resolved name list is appended in list form.
        name += nsSetIndex==0?null:abc.getNamespaceSets().get(nsSetIndex).resolveNames();

        return name;
    }

    public final java.util.ArrayList toBytes() {
        java.util.ArrayList bytes = new java.util.ArrayList();
        // An index of -1 writes nothing, so the result is an empty list.
        if (nsSetIndex != -1) {
            java.util.ArrayList temp = encodeVarInt(nsSetIndex);
            for (int i = 0; i < temp.size(); i++) {
                bytes.add(temp.get(i));
            }
        }

        return bytes;
    }
}
