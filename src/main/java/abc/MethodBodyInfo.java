/*
 * Parses a count and then that many OptionDetail records from the buffer, keeping them in read
 * order, and appends itself to the shared static list. toBytes writes the count taken from the
 * list size and then the bytes of each detail, the same layout the constructor reads. toString
 * numbers an entry by its position in the shared list.
 */
package abc;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * option_info of a method: the default values of its optional parameters.
 */
public final class MethodBodyInfo extends CyviVex.ByteUtils {

    public static ArrayList<MethodBodyInfo> entries = new ArrayList<MethodBodyInfo>();
    private ArrayList<OptionDetail> details = new ArrayList<OptionDetail>();

    public MethodBodyInfo(ByteBuffer data) {
        int count = readVarInt(data);
        for (int i = 0; i < count; i++) {
            details.add(new OptionDetail(data));
        }
        entries.add(this);
    }

    public static Object getSectionLabel() {
        return "option_info";
    }

    public final ArrayList getDetails() {
        return details;
    }

    public final ArrayList toBytes() {
        // The count comes from details.size(), so details added or removed through getDetails are
        // reflected in the written count.
        ArrayList out = encodeVarInt(details.size());
        for (OptionDetail detail : details) {
            out.addAll(detail.toBytes());
        }
        return out;
    }

    public final String getDescription() {
        return "option_info\noption_count: " + details.size() + "\n";
    }

    @Override
    public final String toString() {
        return "option_info " + entries.indexOf(this) + " (" + details.size() + ")";
    }

}
