/*
 * Represents one multiname pool entry: a kind byte followed by a kind-specific body. The buffer
 * constructor reads the kind, picks the body class from it and lets that class consume the rest of
 * the entry. toBytes writes the kind and then dispatches on the same kind values to the body's own
 * toBytes, so reading and writing must stay in step. kindNames is a static map shared by all
 * instances and refilled by every constructor.
 */
package app.abc.pool;

import app.abc.multiname.NamespaceSetRef;
import app.abc.multiname.QualifiedName;
import app.abc.multiname.RuntimeName;
import app.abc.multiname.SimpleName;
import app.abc.multiname.ZeroName;

import java.nio.ByteBuffer;
import java.util.HashMap;

public final class Multiname extends CyviVex.ByteUtils {


    /**
     * Shared across instances and filled only by initKindNames, which each constructor calls. Kind
     * 0x1D has no entry, so getKindName returns null for it.
     */
    public static HashMap kindNames = new HashMap();
    private abc.AbcModel abc;
    private int kind = -1;
    /**
     * The constructors set this to a QualifiedName, RuntimeName, ZeroName, SimpleName or
     * NamespaceSetRef, or to an ArrayList of Integers for kind 0x1D. Its class must match kind for
     * toBytes.
     */
    private Object body = null;
    private int index;

    public Multiname(abc.AbcModel abc, int kind, int nameIndex) {
        initKindNames();

        this.abc = abc;
        this.kind = 0;
        this.body = new RuntimeName(abc, 0);
        this.index = 0;
    }

    public Multiname(abc.AbcModel abc, QualifiedName qn_body, int kind, int id) {
        initKindNames();

        this.abc = abc;
        body = qn_body;

        this.kind = kind;
        this.index = id;
    }

    public Multiname(abc.AbcModel abc, RuntimeName rtn_body, int kind, int id) {
        initKindNames();

        this.abc = abc;
        body = rtn_body;

        this.kind = kind;
        this.index = id;
    }

    /**
     * Always records kind 0x11, so a ZeroName body meant for kind 0x12 needs setKind afterwards.
     */
    public Multiname(abc.AbcModel abc, ZeroName zn_body, int id) {
        initKindNames();

        this.abc = abc;
        body = zn_body;

        kind = 0x11;
        this.index = id;

    }

    public Multiname(abc.AbcModel abc, SimpleName sn_body, int kind, int id) {
        initKindNames();

        this.abc = abc;
        body = sn_body;

        this.kind = kind;
        this.index = id;

    }

    public Multiname(abc.AbcModel abc, NamespaceSetRef nsr_body, int kind, int id) {
        initKindNames();

        this.abc = abc;
        body = nsr_body;

        this.kind = kind;
        this.index = id;

    }

    /**
     * setKind and setBody change the two fields independently. toBytes casts body according to
     * kind, so a mismatched pair fails with a ClassCastException.
     */
    public final void setKind(int kind){
        this.kind = kind;
    }
    public final void setBody(Object body){
        this.body = body;
    }
    public final int getKind(){
        return this.kind;
    }

    public Multiname(ByteBuffer data, abc.AbcModel abc, int id) {

        initKindNames();

        this.abc = abc;


        // Masking turns the signed byte into 0 to 255. For example, byte 0x1D stays 29, and byte
        // 0xFF becomes 255 rather than -1.
        kind = data.get() & 0xff;
        // Each pair is a kind and its "A" variant, which share one body layout. A kind matching no
        // branch leaves body null and reads nothing past the kind byte.
        if (kind == 0x07 || kind == 0x0D) {
            body = new QualifiedName(data, this.abc);
        } else if (kind == 0x0F || kind == 0x10) {
            body = new RuntimeName(data, this.abc);
        } else if (kind == 0x11 || kind == 0x12) {
            body = new ZeroName(data, this.abc);
        } else if (kind == 0x09 || kind == 0x0E) {
            body = new SimpleName(data, this.abc);
        } else if (kind == 0x1B || kind == 0x1C) {
            body = new NamespaceSetRef(data, this.abc);
        } else if (kind == 0x1D) {
            // TypeName: the generic type's multiname, a parameter count and that many multinames,
            // kept as read.
            java.util.ArrayList typeName = new java.util.ArrayList();
            typeName.add(readVarInt(data));
            typeName.add(readVarInt(data));
            // Element 1 is the parameter count. With a count of 2 the list ends up with four
            // entries, e.g. [base, 2, p1, p2].
            for (int i = 0; i < (Integer)typeName.get(1); i++) {
                typeName.add(readVarInt(data));
            }
            body = typeName;
        }

        this.index = id;

    }

    public final String getKindName() {
        return (String)kindNames.get(kind);
    }

    /**
     * Reverse lookup through findKeyByValue on the static map, which stays empty until some
     * Multiname has been constructed.
     */
    public static int lookupKind(String aKindName) {
        return (Integer)findKeyByValue(kindNames, aKindName);
    }

    public final int getIndex() {
        return index;
    }

    public final Object getBody() {
        return body;

    }

    @Override
    public final String toString() {
        String buff = "";
        // Concatenation uses the body's own toString, so the text depends on the body class. A
        // null body gives "null", and a TypeName list prints like "[3, 1, 4]".
        buff += body;

        return buff;
    }

    /**
     * Repeated puts of the same pairs leave the map with the same ten entries each time.
     */
    private static HashMap initKindNames() {
        kindNames.put(0x07, "CONSTANT_QName");
        kindNames.put(0x0D, "CONSTANT_QNameA");
        kindNames.put(0x0F, "CONSTANT_RTQName");
        kindNames.put(0x10, "CONSTANT_RTQNameA");
        kindNames.put(0x11, "CONSTANT_RTQNameL");
        kindNames.put(0x12, "CONSTANT_RTQNameLA");
        kindNames.put(0x09, "CONSTANT_Multiname");
        kindNames.put(0x0E, "CONSTANT_MultinameA");
        kindNames.put(0x1B, "CONSTANT_MultinameL");
        kindNames.put(0x1C, "CONSTANT_MultinameLA");
        return kindNames;
    }

    public final java.util.ArrayList toBytes() {
        java.util.ArrayList bytes = new java.util.ArrayList();
        // The kind is written as a single byte, and a kind of -1 writes nothing.
        if (kind != -1) {
            bytes.add((byte)kind);
        }
        // A null body writes only the kind byte.
        if (body != null) {
            if (kind == 0x07 || kind == 0x0D) {
                java.util.ArrayList temp = ((QualifiedName)body).toBytes();

                for (int i = 0; i < temp.size(); i++) {
                    bytes.add(temp.get(i));
                }
            }

            else if (kind == 0x0F || kind == 0x10) {
                java.util.ArrayList temp = ((RuntimeName)body).toBytes();
                for (int i = 0; i < temp.size(); i++) {
                    bytes.add(temp.get(i));
                }
            }

            else if (kind == 0x11 || kind == 0x12) {
                // a zero-name body adds no bytes
            }

            else if (kind == 0x09 || kind == 0x0E) {
                java.util.ArrayList temp = ((SimpleName)body).toBytes();
                for (int i = 0; i < temp.size(); i++) {
                    bytes.add(temp.get(i));
                }
            }

            else if (kind == 0x1B || kind == 0x1C) {
                java.util.ArrayList temp = ((NamespaceSetRef)body).toBytes();
                for (int i = 0; i < temp.size(); i++) {
                    bytes.add(temp.get(i));
                }
            }

            else if (kind == 0x1D) {
                // Every list element, the count included, is written as a variable-length integer
                // in stored order, reproducing the layout that was read.
                for (Object value : (java.util.ArrayList)body) {
                    bytes.addAll(encodeVarInt((Integer)value));
                }
            }
        }
        return bytes;
    }

}
