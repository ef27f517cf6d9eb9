/*
 * Decodes the method_info section of a DoABC tag into a static list, lets the editor change a
 * method's types, name, flags, option info and param names, and encodes the list back. read clears
 * this list and MethodBodyInfo.entries, then reads each method in file order. Option info and
 * param names are read only when their flag bit is set. On writing, those two bits come from what
 * the method holds. Types are multiname indexes and names are string indexes into the AbcModel
 * kept with each method.
 */
package abc;

import CyviVex.SwfReader;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * method_info: one method signature. The static list holds every method of the decoded tag, by
 * method index.
 */
public final class ConstantPool extends CyviVex.ByteUtils {

    public static ArrayList<ConstantPool> entries = new ArrayList<ConstantPool>();
    /**
     * Bit masks of the flags byte; the map pairs each named bit with its name for flagsToText and
     * textToFlags.
     */
    private static final int HAS_OPTIONAL = 0x08;
    private static final int HAS_PARAM_NAMES = 0x80;
    private static HashMap<Integer, String> flagNames = new HashMap<Integer, String>();
    static {
        flagNames.put(0x01, "NEED_ARGUMENTS");
        flagNames.put(0x02, "NEED_ACTIVATION");
        flagNames.put(0x04, "NEED_REST");
        flagNames.put(HAS_OPTIONAL, "HAS_OPTIONAL");
        flagNames.put(0x40, "SET_DXNS");
        flagNames.put(HAS_PARAM_NAMES, "HAS_PARAM_NAMES");
    }
    private AbcModel abc;
    private int returnType;
    private ArrayList<Integer> paramTypes = new ArrayList<Integer>();
    private int name;
    private int flags;
    private MethodBodyInfo options;
    private ArrayList<Integer> paramNames = new ArrayList<Integer>();

    private ConstantPool(ByteBuffer data, AbcModel abc) {
        this.abc = abc;
        // paramCount only sizes the loops; after reading, the size of paramTypes stands for it.
        int paramCount = readVarInt(data);
        returnType = readVarInt(data);
        for (int i = 0; i < paramCount; i++) {
            paramTypes.add(readVarInt(data));
        }
        name = readVarInt(data);
        // Masking gives the flags byte as 0 to 255.
        flags = data.get() & 0xFF;
        if ((flags & HAS_OPTIONAL) != 0) {
            options = new MethodBodyInfo(data);
        }
        if ((flags & HAS_PARAM_NAMES) != 0) {
            // One name per param, as many as the types.
            for (int i = 0; i < paramCount; i++) {
                paramNames.add(readVarInt(data));
            }
        }
    }

    /**
     * Appends a new method. The param count follows the param types given.
     */
    public ConstantPool(SwfReader reader, int paramCount, int returnType, ArrayList paramTypes, int name, String flags,
            MethodBodyInfo option, ArrayList paramNames) {
        // reader.abcModel must be set before, because getDescription and toString look names up in
        // it.
        this.abc = reader.abcModel;
        this.returnType = returnType;
        if (paramTypes != null) {
            this.paramTypes.addAll(paramTypes);
        }
        this.name = name;
        // HAS_OPTIONAL and HAS_PARAM_NAMES in the text are replaced on writing by what
        // getFlagValue derives.
        setFlags(flags);
        this.options = option;
        if (paramNames != null) {
            this.paramNames.addAll(paramNames);
        }
        entries.add(this);
    }

    public static void read(ByteBuffer data, int pos, SwfReader reader) {
        data.position(pos);
        entries.clear();
        MethodBodyInfo.entries.clear();
        int count = readVarInt(data);
        for (int i = 0; i < count; i++) {
            entries.add(new ConstantPool(data, reader.abcModel));
        }
    }

    public static ArrayList toBytes() {
        ArrayList out = encodeVarInt(entries.size());
        for (ConstantPool method : entries) {
            out.addAll(method.write());
        }
        return out;
    }

    /**
     * The flags HAS_OPTIONAL and HAS_PARAM_NAMES follow whether the method holds an option_info and
     * param names, and the param names written are one per param type.
     */
    private ArrayList write() {
        ArrayList out = encodeVarInt(paramTypes.size());
        out.addAll(encodeVarInt(returnType));
        for (Integer type : paramTypes) {
            out.addAll(encodeVarInt(type));
        }
        out.addAll(encodeVarInt(name));
        out.add((byte) getFlagValue());
        if (options != null) {
            out.addAll(options.toBytes());
        }
        if (!paramNames.isEmpty()) {
            // One name is written per param type: 3 types with 1 name give that name, then 0 and
            // 0; 1 type with 2 names writes only the first.
            for (int i = 0; i < paramTypes.size(); i++) {
                out.addAll(encodeVarInt(i < paramNames.size() ? paramNames.get(i) : 0));
            }
        }
        return out;
    }

    private int getFlagValue() {
        // Stored 0x88 with no option info and no names gives 0x00, and stored 0x01 with option
        // info gives 0x09.
        return flags & ~(HAS_OPTIONAL | HAS_PARAM_NAMES) | (options != null ? HAS_OPTIONAL : 0)
                | (paramNames.isEmpty() ? 0 : HAS_PARAM_NAMES);
    }

    public static void remove(int index) {
        // Later methods move down one index, so a method index held by a body, class or script
        // past it then names the next method.
        entries.remove(index);
    }

    public static Object getSectionLabel() {
        return "method_info";
    }

    public final int getIndex() {
        return entries.indexOf(this);
    }

    public final int getParamCount() {
        return paramTypes.size();
    }

    public final int getReturnType() {
        return returnType;
    }

    public final ArrayList getParamTypes() {
        return paramTypes;
    }

    public final int getName() {
        return name;
    }

    /**
     * The names of the flags set, separated by spaces.
     */
    public final String getFlags() {
        return flagsToText(flagNames, getFlagValue());
    }

    /**
     * Sets the flags whose names the text holds.
     */
    public final void setFlags(String text) {
        flags = textToFlags(flagNames, text);
    }

    public final HashMap getFlagMap() {
        return flagNames;
    }

    public final MethodBodyInfo getOptionInfo() {
        return options;
    }

    public final ArrayList getParamNames() {
        return paramNames;
    }

    public final void setReturnType(int returnType) {
        this.returnType = returnType;
    }

    public final void addParamType(Integer type) {
        paramTypes.add(type);
    }

    public final void setParamType(int index, Integer type) {
        paramTypes.set(index, type);
    }

    public final void removeParamType(int index) {
        paramTypes.remove(index);
    }

    public final void setName(int name) {
        this.name = name;
    }

    public final void setOptionInfo(MethodBodyInfo options) {
        this.options = options;
    }

    public final void addParamName(Integer paramName) {
        paramNames.add(paramName);
    }

    public final void setParamName(int index, Integer paramName) {
        paramNames.set(index, paramName);
    }

    public final void removeParamName(int index) {
        paramNames.remove(index);
    }

    public final String getDescription() {
        String ret = "method_info " + getIndex() + "\n";
        ret += "param_count: " + getParamCount() + "\n";
        // Types and names are list positions in the AbcModel's multiname and string pools.
        ret += "return_type: " + abc.getMultinames().get(returnType) + "\n";
        for (Integer type : paramTypes) {
            ret += "param_type: " + abc.getMultinames().get(type) + "\n";
        }
        ret += "name: " + abc.getStrings().get(name) + "\n";
        ret += "flags: " + getFlags() + "\n";
        for (Integer paramName : paramNames) {
            ret += "param_name: " + abc.getStrings().get(paramName) + "\n";
        }
        return ret;
    }

    @Override
    public final String toString() {
        // The index and the method's name string, as the list shows them.
        return getIndex() + " " + abc.getStrings().get(name);
    }

}
