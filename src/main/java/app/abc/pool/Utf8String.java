/*
 * Holds a string as its raw UTF-8 bytes plus a byte length. Parsing reads a variable-length length
 * and then that many bytes, while setString fills both from a Java string. getString decodes the
 * bytes back, and toBytes writes the length and the bytes in the order they are read.
 */
package app.abc.pool;

import java.nio.ByteBuffer;

public final class Utf8String extends CyviVex.ByteUtils {
    private int length = -1;
    /**
     * Stores boxed Byte values, one per encoded byte.
     */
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

        // The length counts bytes, not characters, and sets how many bytes are consumed.
        length = readVarInt(data);

        for (int i = 0; i < length; ++i)
            this.data.add(data.get());
    }

    public final String getString() {

        // Unboxes the stored bytes into an array for decoding, so an empty list decodes to "".
        byte[] buff = new byte[data.size()];
        for (int i = 0; i < data.size(); i++) {
            buff[i] = ((Byte)data.get(i)).byteValue();
        }
        return new String(buff, java.nio.charset.StandardCharsets.UTF_8);

    }

    public final void setString(String str) {

        // length is the byte count of the UTF-8 form, e.g. "abc" gives 3.
        byte[] buf = str.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        // Clearing first makes setString replace earlier contents instead of appending to them.
        // For example, "é" stores 2 bytes and a length of 2.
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

        // A length of -1 writes no prefix. The bytes follow as they are, so their count must equal
        // length for the output to read back.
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
