package app.abc.pool;

import java.nio.ByteBuffer;

/**
 * Pool string: a variable-length byte count followed by that many raw bytes.
 */
public final class Utf8String extends CyviVex.ByteUtils {
    private int length = -1;
    private java.util.ArrayList data = new java.util.ArrayList();


    private int index;

    public final int getIndex() {
        return index;
    }

    public Utf8String(String str, int index) {
        setString(str);


        this.index = index;
    }

    public Utf8String(ByteBuffer data, int index) {
        readBytes(data);

        this.index = index;

    }

    private void readBytes(ByteBuffer data) {

        data.position();

        length = readVarInt(data);

        // length counts bytes, not characters.
        for (int i = 0; i < length; ++i)
            this.data.add(data.get());

        data.position();
    }

    public final String getString() {

        String buff = "";
        for (int i = 0; i < data.size(); i++) {
            // Each signed byte is cast to a char on its own, so only ASCII bytes give the matching
            // character. For example, byte 0xC3 becomes char 0xFFC3.
            buff += (char)((Byte)data.get(i)).byteValue();
        }
        return buff;

    }

    public final void setString(String Str) {

        // getBytes uses the platform default charset. length is the byte count, e.g. "abc" gives
        // 3.
        byte[] buf = Str.getBytes();
        this.data.clear();
        for (int i = 0; i < buf.length; i++) {
            data.add(buf[i]);
        }
        length = buf.length;

    }

    @Override
    public final String toString() {
        String text = "";
        text += getString();

        return text;
    }

    public final java.util.ArrayList toBytes() {
        java.util.ArrayList bytes = new java.util.ArrayList();

        if (length != -1) {
            java.util.ArrayList temp = encodeVarInt(length);
            for (int i = 0; i < temp.size(); i++) {
                bytes.add(temp.get(i));
            }
        }
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                bytes.add(data.get(i));
            }
        }
        return bytes;
    }
}
