/*
 * Static helpers for the byte encodings used by the SWF and ABC code: 7-bit variable-length
 * integers read from a ByteBuffer or written to a byte list, a three-byte little-endian read,
 * offset/value pairs, a double as big-endian bytes, a reverse map lookup, and conversions between
 * flag bits and space-separated names. SwfHeader extends the class so it can call these helpers
 * unqualified.
 */
package CyviVex;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

// jakis tam zbiorek metod przydatnych przy dekodowaniu/enkodowaniu ABC
public class ByteUtils {

	/**
	 * Reads 1 to 5 bytes, low 7 bits first. A set high bit means another byte follows, and it is
	 * tested at bits 7, 14, 21 and 28 of the partial result. Example: 0xAC 0x02 gives 0x2C | 2 <<
	 * 7 = 300. A fifth byte is shifted by 28, so its top four bits fall off the int.
	 */
	public static int readVarInt(ByteBuffer buff) {
        int result = buff.get() & 0xFF;
        if ((result & 0x00000080) > 0) {
            result = result & 0x0000007F | (buff.get() & 0xFF) << 7;
            if ((result & 0x00004000) > 0) {
                result = result & 0x00003FFF | (buff.get() & 0xFF) << 14;
                if ((result & 0x00200000) > 0) {
                    result = result & 0x001FFFFF | (buff.get() & 0xFF) << 21;
                    if ((result & 0x10000000) > 0) {
                        result = result & 0x0FFFFFFF | (buff.get() & 0xFF) << 28;
                    }
                }
            }
        }
        return result;
    }
	
	public static int readUI24( ByteBuffer buff ) {
		// Reads the low byte first; the third byte is not masked, so it is sign-extended into the
		// top of the int.
		return buff.get() & 0xFF | (buff.get() & 0xFF) << 8 | buff.get() << 16;
	}
	
	/**
	 * Decodes the same way as readVarInt.
	 */
	public static int readEncodedInt(ByteBuffer buff) {
        int result = buff.get() & 0xFF;
        if ((result & 0x00000080) > 0) {
            result = result & 0x0000007F | (buff.get() & 0xFF) << 7;
            if ((result & 0x00004000) > 0) {
                result = result & 0x00003FFF | (buff.get() & 0xFF) << 14;
                if ((result & 0x00200000) > 0) {
                    result = result & 0x001FFFFF | (buff.get() & 0xFF) << 21;
                    if ((result & 0x10000000) > 0) {
                        result = result & 0x0FFFFFFF | (buff.get() & 0xFF) << 28;
                    }
                }
            }
        }
        return result;
    }
	
	/**
	 * Returns the bytes as Byte objects, and the five ranges cover every int. Example: 300 falls
	 * in 128..16383, giving 300 & 127 | 128 = 0xAC and 300 >> 7 = 2, which readVarInt turns back
	 * into 300. Negative values take five bytes, the last from an unsigned shift, so it is 0..15.
	 */
	public static ArrayList encodeVarInt(int value) {
		ArrayList bytes = new ArrayList();
		
		if (value >= 0 && value <= 127) {
				bytes.add((byte)value);
				
				return bytes;
		}
		
		else if (value <= 16383 && value >= 128) {
				int b1 = value & 127 | 128;
		        int b2 = value >> 7;
		        bytes.add((byte)b1);
		        bytes.add((byte)b2);
		            
		        return bytes;
		}
		
		else if (value <= 2097151 && value >= 16384) {
				int b1 = value & 127 | 128;
		        int b2 = value >> 7 | 128;
		        int b3 = value >> 14;
		        bytes.add((byte)b1);
		        bytes.add((byte)b2);
		        bytes.add((byte)b3);
		            
		        return bytes;
		}
		
		else if (value <= 268435455 && value >= 2097152) {
				int b1 = value & 127 | 128;
		        int b2 = value >> 7 | 128;
		        int b3 = value >> 14 | 128;
		        int b4 = value >> 21;
		        bytes.add((byte)b1);
		        bytes.add((byte)b2);
		        bytes.add((byte)b3);
		        bytes.add((byte)b4);
		            
		        return bytes;
		}
		
		else if (value >= 268435456 || value < 0) {
				int b1 = value & 127 | 128;
		        int b2 = value >> 7 | 128;
		        int b3 = value >> 14 | 128;
		        int b4 = value >> 21 | 128;
		        int b5 = value >>> 28;
		        bytes.add((byte)b1);
		        bytes.add((byte)b2);
		        bytes.add((byte)b3);
		        bytes.add((byte)b4);
		        bytes.add((byte)b5);
		            
		        return bytes;
		}
			
		return bytes;
	}
	
	/**
	 * Index 0 holds the offset and index 1 the value, both as autoboxed Integers; SwfHeader's
	 * getters read index 1.
	 */
	public static ArrayList makePair( int offset, int value ) {
		ArrayList pair = new ArrayList();
    	pair.add(offset);
		pair.add(value);
		
		return pair;
	}
	
	/**
	 * DataOutputStream writes the eight bytes big-endian.
	 */
	public static byte[] doubleToBytes(double data) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bos);
		try {
			dos.writeDouble(data);
		} catch (IOException e) {
			e.printStackTrace();
		}
	     
	    return bos.toByteArray(); 
	}
	
	/**
	 * Scans the keys in HashMap order and returns the first whose value equals the argument, or
	 * Integer 0 when none does; a null value in the map throws NullPointerException.
	 */
	public static Object findKeyByValue( HashMap map, Object value ) {
		Iterator it = map.keySet().iterator();
		while (it.hasNext()) {
			Object element = it.next();
		    if (map.get(element).equals(value)) {
		        return element;
		    }
		}
		
		return 0;
	}

	/**
	 * The names of the flags set in value, separated by spaces, from a map of flag bit to name.
	 */
	public static String flagsToText( HashMap<Integer, String> names, int value ) {
		String text = "";
		// A flag counts if any of its bits is set in value, and the order of the names follows
		// HashMap iteration.
		for (Integer flag : names.keySet()) {
			if ((value & flag) != 0) {
				text += (text.isEmpty() ? "" : " ") + names.get(flag);
			}
		}
		return text;
	}

	/**
	 * Inverse of flagsToText: the bits of the names that the text holds.
	 */
	public static int textToFlags( HashMap<Integer, String> names, String text ) {
		int value = 0;
		for (Integer flag : names.keySet()) {
			if (text.contains(names.get(flag))) {
				value |= flag;
			}
		}
		return value;
	}
	
}
