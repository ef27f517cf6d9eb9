/*
 * Holds one exception handler record of a method body as five variable-length integers, read in
 * the order from, to, target, exc_type, var_name and written back by toBytes in that same order.
 * Each entry, whether parsed from a buffer or built from values, appends itself to the shared
 * static list, and its position there is the number shown by getIndex, toString and
 * getDescription. getDescription resolves exc_type and var_name through the model's string pool.
 */
package abc;

import CyviVex.SwfReader;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * exception_info of a method body: from, to, target, exc_type and var_name. The static list holds
 * every exception of the tag.
 */
public final class CpoolEntry extends CyviVex.ByteUtils {

    /**
     * Shared by all instances and never cleared here; both constructors append, so remove(int)
     * shifts every later entry down and changes the index they report.
     */
    public static ArrayList<CpoolEntry> entries = new ArrayList<CpoolEntry>();
    private AbcModel abc;
    private int from;
    private int to;
    private int target;
    private int excType;
    private int varName;

    CpoolEntry(ByteBuffer data, AbcModel abc) {
        this.abc = abc;
        from = readVarInt(data);
        to = readVarInt(data);
        target = readVarInt(data);
        excType = readVarInt(data);
        varName = readVarInt(data);
        entries.add(this);
    }

    public CpoolEntry(SwfReader reader, int from, int to, int target, int excType, int varName) {
        this.abc = reader.abcModel;
        this.from = from;
        this.to = to;
        this.target = target;
        this.excType = excType;
        this.varName = varName;
        entries.add(this);
    }

    /**
     * The write order must stay the same as the read order in the buffer constructor, or a written
     * body would not parse back into the same five fields.
     */
    public final ArrayList toBytes() {
        ArrayList out = encodeVarInt(from);
        out.addAll(encodeVarInt(to));
        out.addAll(encodeVarInt(target));
        out.addAll(encodeVarInt(excType));
        out.addAll(encodeVarInt(varName));
        return out;
    }

    public static void remove(int index) {
        entries.remove(index);
    }

    public final int getIndex() {
        // Returns -1 once the entry has been taken out of the list.
        return entries.indexOf(this);
    }

    public final int getFrom() {
        return from;
    }

    public final void setFrom(int from) {
        this.from = from;
    }

    public final int getTo() {
        return to;
    }

    public final void setTo(int to) {
        this.to = to;
    }

    public final int getTarget() {
        return target;
    }

    public final void setTarget(int target) {
        this.target = target;
    }

    public final int getExcType() {
        return excType;
    }

    public final void setExceptionType(int excType) {
        this.excType = excType;
    }

    public final int getVarName() {
        return varName;
    }

    public final void setVarName(int varName) {
        this.varName = varName;
    }

    /**
     * exc_type and var_name are used as string pool indices, while from, to and target are printed
     * as raw numbers.
     */
    public final String getDescription() {
        return "exception_info " + getIndex() + "\nfrom: " + from + "\nto: " + to + "\ntarget: " + target
                + "\nexc_type: " + abc.getStrings().get(excType) + "\nvar_name: " + abc.getStrings().get(varName) + "\n";
    }

    @Override
    public final String toString() {
        return "exception_info " + getIndex();
    }

}
