/*
 * Reads one option entry from a ByteBuffer: a value decoded by the inherited readVarInt, then one
 * kind byte, recording the positions spanned. toBytes writes both parts back in that order, and
 * describe shows positions, value and a name for the kind.
 */
package abc;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;

public class OptionDetail extends CyviVex.ByteUtils {
	
	/**
	 * start is where reading began; end is the position of the kind byte, the last one consumed.
	 */
	private int start,end;
	private int value;
	private int kind;
	private HashMap kindNames=new HashMap();
	
	public OptionDetail(ByteBuffer buff) {
		kindNames.put(new Integer(0x03), "CONSTANT_Int");
		kindNames.put(new Integer(0x04), "CONSTANT_UInt");
		kindNames.put(new Integer(0x06), "CONSTANT_Double");
		kindNames.put(new Integer(0x01), "CONSTANT_Utf8");//String

		kindNames.put(new Integer(0x0B), "CONSTANT_True");
		kindNames.put(new Integer(0x0A), "CONSTANT_False");
		kindNames.put(new Integer(0x0C), "CONSTANT_Null");
		kindNames.put(new Integer(0x00), "CONSTANT_Undefined");

		kindNames.put(new Integer(0x08), "CONSTANT_Namespace");

		kindNames.put(new Integer(0x16), "CONSTANT_PackageNamespace");
		kindNames.put(new Integer(0x17), "CONSTANT_PackageInternalNs");
		kindNames.put(new Integer(0x18), "CONSTANT_ProtectedNamespace");
		kindNames.put(new Integer(0x19), "CONSTANT_ExplicitNamespace");
		kindNames.put(new Integer(0x1A), "CONSTANT_StaticProtectedNs");
		kindNames.put(new Integer(0x05), "CONSTANT_PrivateNs");
		start = buff.position();
		value=readVarInt(buff);
		// Masking gives 0 to 255, so a byte 0x8C becomes 140, not -116, and can match kindNames
		// keys.
		kind=buff.get()&255;
		end = buff.position() - 1;
	}
	
	public final ArrayList toBytes(){
		ArrayList out=new ArrayList();
		ArrayList encv=encodeVarInt(this.value);
		for(int i=0;i < encv.size(); i ++) {
			out.add(encv.get(i));
		}
		// The cast restores the same bits, so 140 becomes byte 0x8C again.
		out.add(new Byte((byte) kind));
		return out;
	}
	
	@Override
	public final String toString() {
		String ret="";
		ret+="option_detail";
		return ret;
	}
	
	public final String describe(){
		String ret="";
		ret+=">"+start+"\n";
		
		ret+="val: "+value+"\n";
		// A kind missing from the map prints as "null".
		ret+="kind: "+kindNames.get(new Integer(kind))+"\n";
		ret+="<"+end+"\n";
		
		return ret;
	}
	
}
