/*
 * Reads and writes the metadata_info section. read moves the buffer to the section, clears the
 * shared list and parses each entry's name index and its key and value pairs, which are kept in
 * two parallel lists at matching positions. toBytes writes the entry count, then for each entry
 * the name, the pair count and the pairs interleaved key then value, the layout the reader
 * expects. Labels and descriptions resolve every index through the model's string pool.
 */
package abc;

import CyviVex.SwfReader;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * metadata_info: a name and its key and value pairs, all string indices.
 */
public final class MethodInfo extends CyviVex.ByteUtils {

    public static ArrayList<MethodInfo> entries = new ArrayList<MethodInfo>();
    private AbcModel abc;
    private int name;
    /**
     * keys and values must keep the same length; pair i is keys[i] with values[i].
     */
    private ArrayList<Integer> keys = new ArrayList<Integer>();
    private ArrayList<Integer> values = new ArrayList<Integer>();

    private MethodInfo(ByteBuffer data, AbcModel abc) {
        this.abc = abc;
        name = readVarInt(data);
        int count = readVarInt(data);
        for (int i = 0; i < count; i++) {
            keys.add(readVarInt(data));
            // Each key is read directly before its value, not all keys followed by all values.
            values.add(readVarInt(data));
        }
    }

    public static void read(ByteBuffer data, int pos, AbcModel abc, SwfReader reader) {
        data.position(pos);
        entries.clear();
        int count = readVarInt(data);
        for (int i = 0; i < count; i++) {
            entries.add(new MethodInfo(data, abc));
        }
    }

    public static ArrayList toBytes() {
        ArrayList out = encodeVarInt(entries.size());
        for (MethodInfo metadata : entries) {
            out.addAll(encodeVarInt(metadata.name));
            // The pair count is taken from keys, and values.get(i) is read for each key index.
            out.addAll(encodeVarInt(metadata.keys.size()));
            for (int i = 0; i < metadata.keys.size(); i++) {
                out.addAll(encodeVarInt(metadata.keys.get(i)));
                out.addAll(encodeVarInt(metadata.values.get(i)));
            }
        }
        return out;
    }

    public static Object getSectionLabel() {
        return "metadata_info";
    }

    public final Object getLabel() {
        return "metadata_info " + abc.getStrings().get(name);
    }

    /**
     * The items as key=value text.
     */
    public final ArrayList getDetails() {
        ArrayList items = new ArrayList();
        for (int i = 0; i < keys.size(); i++) {
            // Key and value strings k and v produce the item "k=v".
            items.add(abc.getStrings().get(keys.get(i)) + "=" + abc.getStrings().get(values.get(i)));
        }
        return items;
    }

    public final String getDescription() {
        return "metadata_info " + entries.indexOf(this) + "\nname: " + abc.getStrings().get(name) + "\nitem_count: "
                + keys.size() + "\nitems: " + getDetails() + "\n";
    }

    @Override
    public final String toString() {
        return abc.getStrings().get(name).toString();
    }

}
