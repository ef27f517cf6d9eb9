package CyviVex;

import GUI.MainFrame;
import abc.AbcModel;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * Holds the opened file and everything read from it: the bytes, the header, the tags found and the
 * decoded DoABC model. The listeners of the main window share one instance.
 */
public final class SwfReader {

    /**
     * Texts of the user interface, read from CyviVex/messages.properties.
     */
    public static ResourceBundle messages;
    /**
     * Bytes of the file, little-endian. A compressed file is replaced by its inflated bytes.
     */
    public ByteBuffer buffer;
    public FileState state = FileState.NIE_MA_PLIKU;
    public MainFrame frame;
    public SwfHeader header;
    public AbcModel abcModel;
    /**
     * One HashMap per DoABC tag: the tag's name mapped to the offset of its record header.
     */
    public ArrayList<HashMap<String, Integer>> doAbcTags = new ArrayList<HashMap<String, Integer>>();
    /**
     * Offset of each tag's record header mapped to the length of the tag's body.
     */
    public HashMap<Integer, Integer> tagLengths = new HashMap<Integer, Integer>();
    public final TagParser tagParser = new TagParser(this);

    public static void main(String[] args) {
        messages = ResourceBundle.getBundle("CyviVex.messages");
        EventQueue.invokeLater(new MainWindowLauncher(new SwfReader()));
    }

    public SwfHeader readHeader() {
        header = new SwfHeader(this);
        header.parseHeader(buffer);
        return header;
    }

    /**
     * Reads the header and, when the file is not compressed, its tags.
     */
    public void parse() {
        readHeader();
        if (buffer.get(0) == 'F') {
            tagParser.parse(buffer);
        }
    }

    /**
     * Moves the buffer from pos past a tag's record header: two bytes, and four more when the
     * length field of the short form is 0x3F.
     */
    public static void readTagHeader(ByteBuffer data, int pos) {
        data.order(ByteOrder.LITTLE_ENDIAN);
        data.position(pos);
        if ((data.getShort() & 0x3F) == 0x3F) {
            data.getInt();
        }
    }

    public String getHeaderText() {
        String text = "";
        text += (char) buffer.get(0) + "" + (char) buffer.get(1) + (char) buffer.get(2) + "\n";
        text += messages.getString("version") + " " + header.getVersion() + "\n";
        text += messages.getString("size") + " " + header.getFileSize() + "\n";
        text += "xMin: " + header.getXMin() + " xMax: " + header.getXMax() + "\n";
        text += "yMin: " + header.getYMin() + " yMax: " + header.getYMax() + "\n";
        text += messages.getString("frameRate") + " " + header.getFrameRate() + "\n";
        text += messages.getString("frameCount") + " " + header.getFrameCount() + "\n";
        text += messages.getString("tags") + ":\n" + tagParser.getText();
        return text;
    }

    /**
     * Replaces a CWS buffer by the FWS file it holds: the first 8 bytes stay, the rest is inflated.
     */
    public void decompress() {
        byte[] bytes = buffer.array();
        Inflater inflater = new Inflater();
        inflater.setInput(bytes, 8, bytes.length - 8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(bytes, 0, 8);
        byte[] chunk = new byte[4096];
        try {
            while (!inflater.finished() && !inflater.needsInput()) {
                out.write(chunk, 0, inflater.inflate(chunk));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        inflater.end();
        byte[] inflated = out.toByteArray();
        inflated[0] = 'F';
        buffer = ByteBuffer.wrap(inflated);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
    }

    /**
     * zlib stream of every byte after the first 8, at the given level (1 to 9).
     */
    public byte[] compress(ByteBuffer data, int level) {
        byte[] bytes = data.array();
        Deflater deflater = new Deflater(level);
        deflater.setInput(bytes, 8, bytes.length - 8);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        while (!deflater.finished()) {
            out.write(chunk, 0, deflater.deflate(chunk));
        }
        deflater.end();
        return out.toByteArray();
    }

    /**
     * Inflates a compressed file in memory and reads its header and tags again. An uncompressed
     * file stays as it is.
     */
    public void reload() {
        if (buffer != null && buffer.get(0) == 'C') {
            decompress();
            parse();
        }
    }

}
