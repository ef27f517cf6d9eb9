/*
 * Represents one namespace pool entry: a kind byte and a string-pool name index. The buffer
 * constructor parses them in that order, and toBytes writes them back the same way. getName and
 * toString resolve the name through abc.getStrings(). Kind codes map to names through the static
 * kindNames map, which the constructors fill.
 */
package app.abc.pool;

import java.nio.ByteBuffer;
import java.util.HashMap;

public final class Namespace extends CyviVex.ByteUtils {
    public static HashMap kindNames = new HashMap();
    private abc.AbcModel abc;
    private int kind;
    private int nameIndex;
    private int id;

    /**
     * initKindNames must run before lookupKind, since lookupKind reads the static map.
     */
    public Namespace(abc.AbcModel abc, String kind, int nameIndex, int id) {
        this.abc = abc;
        initKindNames();
        this.kind = lookupKind(kind);
        this.nameIndex = nameIndex;
        this.id = id;
    }

    public Namespace(abc.AbcModel abc, int kind, int nameIndex, int id) {
        this.abc = abc;
        this.kind = 0;
        this.nameIndex = 0;
        initKindNames();
        this.id = 0;
    }
     public final int getId(){
        return id;
    }

    public final void setKind(String kind){
        this.kind = lookupKind(kind);
    }

    public final void setNameIndex(int nameIndex){
        this.nameIndex = nameIndex;
    }

    public Namespace(ByteBuffer data, abc.AbcModel abc, int id) {

        this.abc = abc;
        this.id = id;

        // & 0xff yields 0 to 255 from the signed byte.
        kind = data.get() & 0xff;
        nameIndex = readVarInt(data);

        initKindNames();
    }

    public final String getName() {
        return abc.getStrings().get(nameIndex).getString();
    }

    /**
     * Reverse lookup of a kind name to its code. After initKindNames the map holds no "private"
     * value, because only "CONSTANT_PrivateNs" is stored under 0x05.
     */
    private static int lookupKind(String aKind) {
        return (Integer)findKeyByValue(kindNames, aKind);
    }

    public final String getKindName() {
        return (String)kindNames.get(kind);
    }

    public final int getNameIndex() {
        return nameIndex;
    }

    @Override
    public final String toString() {
        String name = "";
        name += getName();

        return name;
    }

    private static HashMap initKindNames() {
        kindNames.put(0x08, "CONSTANT_Namespace");
        kindNames.put(0x05, "private");
        kindNames.put(0x16, "CONSTANT_PackageNamespace");
        kindNames.put(0x17, "CONSTANT_PackageInternalNs");
        kindNames.put(0x18, "CONSTANT_ProtectedNamespace");
        kindNames.put(0x19, "CONSTANT_ExplicitNamespace");
        kindNames.put(0x1A, "CONSTANT_StaticProtectedNs");
        // replaces the "private" entry above
        kindNames.put(0x05, "CONSTANT_PrivateNs");
        return kindNames;
    }


    public final java.util.ArrayList toBytes() {
        java.util.ArrayList bytes = new java.util.ArrayList();
        // Only the low 8 bits of kind are written, mirroring the single byte that is read.
        bytes.add((byte)kind);

        java.util.ArrayList temp = encodeVarInt(nameIndex);
        for (int i = 0; i < temp.size(); i++) {
            bytes.add(temp.get(i));
        }
        return bytes;

    }
}
