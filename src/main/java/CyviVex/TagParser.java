/*
 * Finds where each tag record of an uncompressed SWF starts and how long its body is, and stores
 * both in the reader's tagLengths. For each DoABC tag (code 82) it also adds a map from the tag's
 * name to its offset to doAbcTags. parse clears both collections and the text first, so a new call
 * replaces the last result. getText gives one line per tag.
 */
package CyviVex;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;

/**
 * Walks the tag records after the SWF header and fills the reader's doAbcTags and tagLengths.
 */
public final class TagParser {

    private final SwfReader reader;
    private String text = "";

    TagParser(SwfReader reader) {
        this.reader = reader;
    }

    public void parse(ByteBuffer data) {
        reader.doAbcTags.clear();
        reader.tagLengths.clear();
        text = "";
        data.order(ByteOrder.LITTLE_ENDIAN);
        // The RECT after the first 8 bytes holds 5 + 4 * nBits bits, then frame rate and count.
        int nBits = (data.get(8) & 0xFF) >> 3;
        // The RECT is rounded up to whole bytes, then 4 bytes of frame rate and count are skipped:
        // nBits 15 gives 65 bits, so 9 bytes, and tags begin at 8 + 9 + 4 = 21.
        data.position(8 + (5 + 4 * nBits + 7) / 8 + 4);
        while (data.remaining() >= 2) {
            int offset = data.position();
            int record = data.getShort() & 0xFFFF;
            int code = record >> 6;
            int length = record & 0x3F;
            if (length == 0x3F) {
                length = data.getInt();
            }
            int start = data.position();
            reader.tagLengths.put(offset, length);
            text += offset + ": tag " + code + ", " + length + " B";
            if (code == 82) {
                // Skips the 4-byte flags field so that the loop reads the null-terminated name.
                data.position(start + 4);
                String name = "";
                int letter;
                while ((letter = data.get()) != 0) {
                    name += (char) letter;
                }
                HashMap<String, Integer> tag = new HashMap<String, Integer>();
                tag.put(name, offset);
                reader.doAbcTags.add(tag);
                text += " doABC " + name;
            }
            text += "\n";
            // Code 0 is the end tag, so nothing after it is read as a record.
            if (code == 0) {
                break;
            }
            data.position(start + length);
        }
        // Puts the position back to 0 for the next reader of the buffer.
        data.rewind();
    }

    String getText() {
        return text;
    }

}
