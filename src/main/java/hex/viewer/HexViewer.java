/*
 * Builds a read-only, monospaced hex dump of a byte array inside a resizable, closable internal
 * frame, one line for every 16 bytes, each line starting with its offset as eight hex digits.
 */
package hex.viewer;

import java.awt.Font;

import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Shows bytes as rows of 16 in hex, each row led by its offset.
 */
public final class HexViewer extends JInternalFrame {

    public HexViewer(byte[] bytes) {
        super("HexView", true, true, true, true);
        StringBuilder text = new StringBuilder();
        // Example: 20 bytes give two lines at offsets 00000000 and 00000010, the second holding 4
        // bytes.
        for (int i = 0; i < bytes.length; i += 16) {
            text.append(String.format("%08X ", i));
            for (int j = i; j < i + 16 && j < bytes.length; j++) {
                // A negative byte prints as its unsigned value, so -1 shows as FF.
                text.append(String.format(" %02X", bytes[j]));
            }
            text.append('\n');
        }
        JTextArea area = new JTextArea(text.toString());
        area.setEditable(false);
        area.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
        getContentPane().add(new JScrollPane(area));
        setBounds(40, 40, 560, 400);
    }

}
