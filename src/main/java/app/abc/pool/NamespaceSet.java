/*
 * Holds a count and a list of namespace-pool indices. It is read as a variable-length count
 * followed by that many variable-length indices, and toBytes writes it back in the same layout.
 * resolveNames maps each index to its namespace's name, and toString prints that list.
 */
package app.abc.pool;

import java.nio.ByteBuffer;

public final class NamespaceSet extends CyviVex.ByteUtils {
    private abc.AbcModel abc;
    private int count;
    /**
     * Stores boxed Integer indices. The list constructor keeps the caller's list object itself, so
     * later changes the caller makes to that list show here.
     */
    private java.util.ArrayList namespaceIndices = new java.util.ArrayList();

    private int index;

    public NamespaceSet(abc.AbcModel abc, java.util.ArrayList namespaceIndices, int index) {
        // count is overwritten from the list size just below, so after this constructor it equals
        // the list length.
        this.count = -1;
        this.abc = abc;
        this.namespaceIndices = namespaceIndices;
        this.count = namespaceIndices.size();
        this.index = index;
    }

    public final int getIndex() {
        return index;
    }

    public NamespaceSet(ByteBuffer data, abc.AbcModel abc, int index) {
        this.count = -1;
        this.abc = abc;
        // readBody reads count first and then uses it as the loop bound, so a count of 0 reads no
        // indices.
        readBody(data);
        this.index = index;
    }

    private void readBody(ByteBuffer data) {
        count = readVarInt(data);

        for (int i = 0; i < count; i++ ) {
            namespaceIndices.add(readVarInt(data));
        }
    }

    public final int getCount() {
        return count;
    }

    public final java.util.ArrayList getNamespaceIndices() {
        return namespaceIndices;
    }


    public final java.util.ArrayList resolveNames() {

        java.util.ArrayList set = new java.util.ArrayList();
        for (int i = 0; i < namespaceIndices.size(); i++ ) {
            // Each stored index is looked up in the namespace pool. An empty set gives an empty list.
            set.add(abc.getNamespaces().get((Integer)namespaceIndices.get(i)).getName());
        }
        return set;


    }

    @Override
    public final String toString() {
        String str = "";

        // Appends the list in ArrayList form, e.g. two namespaces named "a" and "b" print as "[a,
        // b]".
        str += resolveNames();

        return str;
    }

    public final java.util.ArrayList toBytes() {
        java.util.ArrayList bytes = new java.util.ArrayList();
        // A count of -1 writes no prefix. Each index then follows as its own variable-length
        // integer.
        if (count != -1) {
            java.util.ArrayList temp = encodeVarInt(count);
            for (int i = 0; i < temp.size(); i++) {
                bytes.add(temp.get(i));
            }
        }
        if (namespaceIndices.size() > 0) {
            for (int i = 0; i < namespaceIndices.size(); i++) {

                java.util.ArrayList temp = encodeVarInt((Integer)namespaceIndices.get(i));
                for (int j = 0; j < temp.size(); j++) {
                    bytes.add(temp.get(j));
                }
            }
        }
        return bytes;
    }

}
