/*
 * Decodes the method bodies of a DoABC tag into a static list, lets the editor change their
 * fields, code and exceptions, and encodes the list back. read clears the bodies and
 * CpoolEntry.entries, reads each body field by field in file order and records in end where the
 * section stopped. toBytes writes the fields in the same order, with the code length and the
 * exception and trait counts taken from the data held. Method indexes point into
 * ConstantPool.entries.
 */
package abc;

import CyviVex.SwfReader;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * method_body_info: the method, the stack and scope sizes, the code, its exceptions and its
 * traits. The bodies are the last section of a DoABC tag.
 */
public final class BodyInfo extends TraitOwner {

    /**
     * Shared by every caller; a new read replaces the bodies of the tag read before.
     */
    public static ArrayList<BodyInfo> entries = new ArrayList<BodyInfo>();
    /**
     * Buffer offset of the last byte of the tag read.
     */
    public static int end;
    private int method;
    private int maxStack;
    private int localCount;
    private int initScopeDepth;
    private int maxScopeDepth;
    private byte[] code;
    private ArrayList<CpoolEntry> exceptions = new ArrayList<CpoolEntry>();

    /**
     * The code length varint sets the array size, so data.get reads exactly that many bytes of
     * code.
     */
    private BodyInfo(ByteBuffer data, AbcModel abc) {
        method = readVarInt(data);
        maxStack = readVarInt(data);
        localCount = readVarInt(data);
        initScopeDepth = readVarInt(data);
        maxScopeDepth = readVarInt(data);
        code = new byte[readVarInt(data)];
        data.get(code);
        int count = readVarInt(data);
        for (int i = 0; i < count; i++) {
            exceptions.add(new CpoolEntry(data, abc));
        }
        // Traits come last and are read by TraitInfo.readList from the position the exceptions
        // leave.
        traits = TraitInfo.readList(data, abc);
    }

    /**
     * Appends a new body. The code length follows the code; a null list is empty.
     */
    public BodyInfo(SwfReader reader, int method, int maxStack, int localCount, int initScopeDepth, int maxScopeDepth,
            int codeLength, byte[] code, int exceptionCount, ArrayList<CpoolEntry> exceptions, int traitCount,
            ArrayList<TraitInfo> traits) {
        // codeLength, exceptionCount and traitCount are not stored; toBytes takes them from code,
        // exceptions and traits.
        this.method = method;
        this.maxStack = maxStack;
        this.localCount = localCount;
        this.initScopeDepth = initScopeDepth;
        this.maxScopeDepth = maxScopeDepth;
        this.code = code;
        if (exceptions != null) {
            this.exceptions = exceptions;
        }
        // Without a list, traits keeps the value that TraitOwner gives it.
        if (traits != null) {
            this.traits = traits;
        }
        entries.add(this);
    }

    public static void read(ByteBuffer data, int pos, AbcModel abc, SwfReader reader) {
        data.position(pos);
        entries.clear();
        CpoolEntry.entries.clear();
        int count = readVarInt(data);
        for (int i = 0; i < count; i++) {
            entries.add(new BodyInfo(data, abc));
        }
        // A section whose last byte lies at 999 leaves the position at 1000, so end is 999.
        end = data.position() - 1;
    }

    public static ArrayList toBytes() {
        ArrayList out = encodeVarInt(entries.size());
        for (BodyInfo body : entries) {
            out.addAll(encodeVarInt(body.method));
            out.addAll(encodeVarInt(body.maxStack));
            out.addAll(encodeVarInt(body.localCount));
            out.addAll(encodeVarInt(body.initScopeDepth));
            out.addAll(encodeVarInt(body.maxScopeDepth));
            // The length is taken from the array, so setCode needs no separate length.
            out.addAll(encodeVarInt(body.code.length));
            for (byte b : body.code) {
                out.add(b);
            }
            out.addAll(encodeVarInt(body.exceptions.size()));
            for (CpoolEntry exception : body.exceptions) {
                out.addAll(exception.toBytes());
            }
            out.addAll(TraitInfo.writeList(body.traits));
        }
        return out;
    }

    /**
     * Appends a body that is already built.
     */
    public static void add(BodyInfo body) {
        // The public constructor already appends its body, so passing such a body here lists it a
        // second time.
        entries.add(body);
    }

    public static Object getSectionLabel() {
        return "method_body_info";
    }

    public final BodyInfo getBody() {
        return this;
    }

    public final int getMethodIndex() {
        return method;
    }

    public final void setMethod(int method) {
        this.method = method;
    }

    public final int getMaxStack() {
        return maxStack;
    }

    public final void setMaxStack(int maxStack) {
        this.maxStack = maxStack;
    }

    public final int getLocalCount() {
        return localCount;
    }

    public final void setLocalCount(int localCount) {
        this.localCount = localCount;
    }

    public final int getInitScopeDepth() {
        return initScopeDepth;
    }

    public final void setInitScopeDepth(int initScopeDepth) {
        this.initScopeDepth = initScopeDepth;
    }

    public final int getMaxScopeDepth() {
        return maxScopeDepth;
    }

    public final void setMaxScopeDepth(int maxScopeDepth) {
        this.maxScopeDepth = maxScopeDepth;
    }

    public final int getCodeLength() {
        return code.length;
    }

    public final byte[] getCode() {
        return code;
    }

    public final void setCode(byte[] code) {
        this.code = code;
    }

    public final int getExceptionCount() {
        return exceptions.size();
    }

    public final ArrayList getExceptions() {
        return exceptions;
    }

    public final void addException(CpoolEntry exception) {
        exceptions.add(exception);
    }

    public final void setException(int position, CpoolEntry exception) {
        exceptions.set(position, exception);
    }

    public final void removeException(int position) {
        exceptions.remove(position);
    }

    public final String getDescription() {
        // indexOf gives -1 for a body that is not in entries.
        String ret = "method_body_info " + entries.indexOf(this) + "\n";
        // method is a position in ConstantPool.entries, so that section must be read first.
        ret += "method: " + ConstantPool.entries.get(method) + "\n";
        ret += "max_stack: " + maxStack + "\n";
        ret += "local_count: " + localCount + "\n";
        ret += "init_scope_depth: " + initScopeDepth + "\n";
        ret += "max_scope_depth: " + maxScopeDepth + "\n";
        ret += "code_length: " + code.length + "\n";
        ret += "exception_count: " + exceptions.size() + "\n";
        ret += "trait_count: " + traits.size() + "\n";
        return ret;
    }

    /**
     * The fields and the code, as hex bytes in rows of 16.
     */
    public final String getText() {
        String ret = getDescription() + "code:\n";
        for (int i = 0; i < code.length; i++) {
            // Two hex digits per byte, with a newline after bytes 15, 31 and so on: 20 bytes give
            // a row of 16 and a row of 4 that ends in a space.
            ret += String.format("%02X", code[i]) + (i % 16 == 15 ? "\n" : " ");
        }
        return ret;
    }

    @Override
    public final String toString() {
        return "method_body_info " + entries.indexOf(this);
    }

}
