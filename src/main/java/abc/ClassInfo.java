package abc;

import CyviVex.SwfReader;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * class_info: cinit and the static traits of a class. The file gives as many classes as
 * instances, without a count of their own.
 */
public final class ClassInfo extends TraitOwner {

    public static ArrayList<ClassInfo> entries = new ArrayList<ClassInfo>();
    private int cinit;

    private ClassInfo(ByteBuffer data, AbcModel abc) {
        cinit = readVarInt(data);
        traits = TraitInfo.readList(data, abc);
    }

    /**
     * Appends a new class; a null list is empty.
     */
    public ClassInfo(SwfReader reader, int cinit, int traitCount, ArrayList traits) {
        this.cinit = cinit;
        if (traits != null) {
            this.traits = traits;
        }
        entries.add(this);
    }

    public static void read(ByteBuffer data, int pos, AbcModel abc, SwfReader reader) {
        data.position(pos);
        entries.clear();
        for (int i = 0; i < CpoolInfoWriter.entries.size(); i++) {
            entries.add(new ClassInfo(data, abc));
        }
    }

    public static ArrayList toBytes() {
        ArrayList out = new ArrayList();
        for (ClassInfo classInfo : entries) {
            out.addAll(encodeVarInt(classInfo.cinit));
            out.addAll(TraitInfo.writeList(classInfo.traits));
        }
        return out;
    }

    public static void remove(int index) {
        entries.remove(index);
    }

    public static Object getSectionLabel() {
        return "class_info";
    }

    public final int getIndex() {
        return entries.indexOf(this);
    }

    /**
     * cinit, a method index.
     */
    public final int getCinit() {
        return cinit;
    }

    public final void setCinit(int cinit) {
        this.cinit = cinit;
    }

    public final String getDescription() {
        return "class_info " + getIndex() + "\ncinit: " + ConstantPool.entries.get(cinit) + "\ntrait_count: "
                + traits.size() + "\n";
    }

    /**
     * The name of the instance at the same position.
     */
    @Override
    public final String toString() {
        int index = getIndex();
        return index < CpoolInfoWriter.entries.size() ? CpoolInfoWriter.entries.get(index).toString() : "class_info " + index;
    }

}
