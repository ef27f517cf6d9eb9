package GUI;

import CyviVex.SwfReader;
import abc.BodyInfo;
import abc.ClassInfo;
import abc.ClassInfo2;
import abc.ConstantPool;
import abc.CpoolInfoWriter;
import abc.MethodInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JFileChooser;

final class SaveFileListener implements ActionListener {
    
    SaveFileListener( MainFrame frame, JFileChooser chooser ) {
        this.frame = frame;
        this.chooser = chooser;
    }
    
    /**
     * Splices a rebuilt tag into the file. The 6 bytes are the 2-byte tag code plus the 4-byte
     * length at pos + 2.
     */
    @Override
    public final void actionPerformed( ActionEvent event ) {
        SwfReader reader = frame.reader;

        ArrayList newTags = new ArrayList();
        int pos = reader.frame.getSelectedOffset();
        // Keeps the old tag bytes from pos + 6 up to abcModel.offset, ahead of the re-serialized parts.
        byte[] temp = new byte[reader.abcModel.offset - (pos + 6)];
        reader.buffer.position(pos + 6);
        reader.buffer.get(temp);
        for (int i = 0; i < temp.length; i++) {
            newTags.add(new Byte(temp[i]));
        }
        newTags.addAll(reader.abcModel.toBytes());
        newTags.addAll(ConstantPool.toBytes());
        newTags.addAll(MethodInfo.toBytes());
        newTags.addAll(CpoolInfoWriter.toBytes());
        newTags.addAll(ClassInfo.toBytes());
        newTags.addAll(ClassInfo2.toBytes());
        newTags.addAll(BodyInfo.toBytes());
        
        int oldTagSize = reader.tagLengths.get(pos);
        // The growth or shrink of the tag, used to correct the file size below.
        int diff = newTags.size() - oldTagSize;
        
        // fix tag size
        int size = newTags.size();
        reader.buffer.order(ByteOrder.LITTLE_ENDIAN);
        // The absolute putInt leaves the buffer position untouched.
        reader.buffer.putInt(pos + 2, size);

        // fix total size of the file
        int fileSize = reader.buffer.capacity() + diff;
        int sizePosition;
        reader.buffer.order(ByteOrder.LITTLE_ENDIAN);
        // Offset that parseHeader recorded for the size field.
        sizePosition = (int) ((ArrayList) reader.header.getValues().get("Rozmiar")).get(0);
        reader.buffer.putInt(sizePosition, fileSize);
        
        // fill arrays with buffer content
        reader.buffer.position(0);
        // Both size fields are patched before this copy, so head carries the corrected header and
        // tag length.
        byte[] array = new byte[reader.buffer.capacity()];
        reader.buffer.get(array, 0, array.length);
        
        // create new arrays and fill them
        byte[] head = Arrays.copyOfRange(array, 0, pos + 6);
        Byte[] bytes = (Byte[]) newTags.toArray(new Byte[newTags.size()]);
        byte[] body = new byte[bytes.length];
        for (int i = 0; i < body.length; i++) {
            body[i] = bytes[i];
        }
        // The tail starts after BodyInfo.end, taken as the last byte of the old tag.
        byte[] tail = Arrays.copyOfRange(array, BodyInfo.end + 1, array.length);
        
        // create new buffer
        reader.buffer = ByteBuffer.allocate(head.length + body.length + tail.length);
        reader.buffer.order(ByteOrder.LITTLE_ENDIAN);
        reader.buffer.position(0);

        // fill the new buffer with data
        reader.buffer.put(head);
        reader.buffer.put(body);
        reader.buffer.put(tail);
        // The next save reads the new tag's length and end, and the tags after it move.
        reader.tagParser.parse(reader.buffer);
        BodyInfo.end = pos + 6 + size - 1;
        
        // Opens only after the buffer has been replaced; the dialog result is not used here.
        chooser.showSaveDialog(frame.frame);
    }
    
    private final JFileChooser chooser;
    private MainFrame frame;
        
}
