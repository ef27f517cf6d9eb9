/*
 * Empty body that reads and writes no index data. toString prints the fixed text "0 - 0".
 */
package app.abc.multiname;

import java.nio.ByteBuffer;

public final class ZeroName extends CyviVex.ByteUtils {


    public ZeroName() {
    }


    /**
     * Reads nothing, so the buffer position is left unchanged.
     */
    public ZeroName(ByteBuffer data, abc.AbcModel abc) {
    }

    @Override
    public final String toString() {
        String str = "";

        str += 0 + " - " + 0;

        return str;
    }
}
