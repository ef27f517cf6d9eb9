/*
 * Decodes the script_info section of a DoABC tag into a static list, lets the editor add, change
 * or remove scripts, and encodes the list back. read replaces the list from a count followed by
 * that many init indexes and trait lists. toBytes writes the current list size as the count, so
 * added or removed scripts are counted.
 */
package abc;

import CyviVex.SwfReader;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * script_info: init and the traits of a script.
 */
public final class ClassInfo2 extends TraitOwner {

    public static ArrayList<ClassInfo2> entries = new ArrayList<ClassInfo2>();
    private int init;

    private ClassInfo2(ByteBuffer data, AbcModel abc) {
        init = readVarInt(data);
        traits = TraitInfo.readList(data, abc);
    }

    /**
     * Appends a new script; a null list is empty.
     */
    public ClassInfo2(SwfReader reader, int init, int traitCount, ArrayList traits) {
        this.init = init;
        if (traits != null) {
            this.traits = traits;
        }
        entries.add(this);
    }

    public static void read(ByteBuffer data, int pos, AbcModel abc, SwfReader reader) {
        data.position(pos);
        entries.clear();
        int count = readVarInt(data);
        for (int i = 0; i < count; i++) {
            entries.add(new ClassInfo2(data, abc));
        }
    }

    public static ArrayList toBytes() {
        ArrayList out = encodeVarInt(entries.size());
        for (ClassInfo2 script : entries) {
            out.addAll(encodeVarInt(script.init));
            out.addAll(TraitInfo.writeList(script.traits));
        }
        return out;
    }

    /**
     * Later scripts move down one index.
     */
    public static void remove(int index) {
        entries.remove(index);
    }

    public static Object getSectionLabel() {
        return "script_info";
    }

    public final int getInit() {
        return init;
    }

    public final void setInit(int init) {
        this.init = init;
    }

    public final String getDescription() {
        // init is a position in ConstantPool.entries, so methods must be read first.
        return "script_info " + entries.indexOf(this) + "\ninit: " + ConstantPool.entries.get(init) + "\ntrait_count: "
                + traits.size() + "\n";
    }

    @Override
    public final String toString() {
        return "script_info " + entries.indexOf(this);
    }

}
