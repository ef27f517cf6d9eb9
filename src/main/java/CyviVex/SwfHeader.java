/*
 * Parses the fixed SWF header at the start of a buffer into a map from field name to an [offset,
 * value] pair from makePair, and parseHeader replaces that map on each call. The getters turn the
 * value at index 1 into a string, and getValues exposes the map itself, so parseHeader must run
 * first or they throw NullPointerException.
 */
package CyviVex;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;

// obsługa nagłówka pilku swf
public final class SwfHeader extends ByteUtils {
    
    /**
     * The reader argument is not kept.
     */
    public SwfHeader(SwfReader reader) {}
    
    public final HashMap parseHeader( ByteBuffer buff ) {
        buff.rewind();
        buff.order(ByteOrder.LITTLE_ENDIAN);
        values = new HashMap();
        
        // "SWF"
        values.put("SWF", makePair(buff.position(), buff.getShort()));
        
        // wersja
        buff.position(3);
        // Arguments are evaluated left to right, so each stored offset is the position before the
        // read; the version is the byte at offset 3 and the size is the little-endian int after
        // it.
        values.put("Wersja", makePair(buff.position(), buff.get()));
        
        // rozmiar
        values.put("Rozmiar", makePair(buff.position(), buff.getInt()));

        // --- Rectangle Bounds
        // liczba bitow
        // The top 5 bits of this byte give the width of each of the four RECT fields.
        int numBits = (buff.get() & 0xff) >> 3;
        
        // The RECT holds a 5-bit count plus four fields. 5 + 4 * numBits is always odd, so bits
        // always rounds up to whole bytes. Example: numBits 15 gives 65 bits, rest 1 and bits 72,
        // so nine bytes are read.
        int rectBits = ((numBits * 4) + 5);
        int restBits = rectBits % 8;
        int bits = 8 - restBits + rectBits;
        
        // Steps back over the count byte, because its low three bits already belong to xMin.
        buff.position(buff.position() - 1);
        String result = "";
        for (int i = 0; i < bits / 8; i++) {
            byte b = buff.get();

            String temp = Integer.toBinaryString(b & 0xFF);
            // Pads each byte to eight digits so the bit positions in result stay aligned.
            int pad = 8 - temp.length();

            if (temp.length() < 8) {
                for (int j = 0; j < pad; j++) {
                    temp = "0" + temp;
                }
            }

            result += temp;
        }

            String fields = result.substring(5);
            String xMinBits = fields.substring(0, numBits);
            String xMaxBits = fields.substring(numBits, numBits << 1);
            String yMinBits = fields.substring(numBits << 1, numBits * 3);
            String yMaxBits = fields.substring(numBits * 3, numBits << 2);
            
            int xMin = 0, xMax = 0;
            int yMin = 0, yMax = 0;
            // If numBits is 0 the substrings are empty, parseInt throws, and all four stay 0. The
            // fields are signed: the shifts carry the top bit of each into the sign.
            try {
                // Example with numBits 15: all ones parse to 32767, and << 17 then >> 17 turns
                // that into -1.
                xMin = Integer.parseInt(xMinBits, 2) << 32 - numBits >> 32 - numBits;
                xMax = Integer.parseInt(xMaxBits, 2) << 32 - numBits >> 32 - numBits;
                yMin = Integer.parseInt(yMinBits, 2) << 32 - numBits >> 32 - numBits;
                yMax = Integer.parseInt(yMaxBits, 2) << 32 - numBits >> 32 - numBits;
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            // All four fields get the position just past the RECT as their offset.
            values.put("xMin", makePair(buff.position(), xMin));
            values.put("xMax", makePair(buff.position(), xMax));
            values.put("yMin", makePair(buff.position(), yMin));
            values.put("yMax", makePair(buff.position(), yMax));
            
            // FrameRate
            short rate = buff.getShort();
            // Reversing the little-endian short makes the first byte the high one, so bytes 0x00
            // 0x18 give 24; & 0xffff stores it unsigned.
            rate = Short.reverseBytes(rate);
            values.put("FrameRate", makePair(buff.position(), rate & 0xffff));
            short count = buff.getShort();
            // The FrameRate offset is the position after its two bytes, while the FrameCount
            // offset is moved back by 2 to where it starts.
            values.put("FrameCount", makePair(buff.position() - 2, count & 0xffff));
            
        return values;
    }
    
    public final String getVersion() {
        return "" + ((ArrayList) values.get("Wersja")).get(1);
    }
    
    public final String getFileSize() {
        return "" + ((ArrayList) values.get("Rozmiar")).get(1);
    }
    
    public final String getXMin() {
        return "" + ((ArrayList) values.get("xMin")).get(1);
    }
    
    public final String getXMax() {
        return "" + ((ArrayList) values.get("xMax")).get(1);
    }
    
    public final String getYMin() {
        return "" + ((ArrayList) values.get("yMin")).get(1);
    }
    
    public final String getYMax() {
        return "" + ((ArrayList) values.get("yMax")).get(1);
    }
    
    public final String getFrameRate() {
        return "" + ((ArrayList) values.get("FrameRate")).get(1);
    }
    
    public final String getFrameCount() {
        return "" + ((ArrayList) values.get("FrameCount")).get(1);
    }
    
    public final HashMap getValues() {
        return values;
    }
    
    private HashMap values;
    
}
