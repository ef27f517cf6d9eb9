/*
 * Handles the save chooser's approval by asking for a compression level from 0 to 9, then writing
 * the reader's buffer to the chosen file. Level 0 writes the whole buffer array unchanged. Any
 * other level writes a copy of the first 8 bytes with the first byte set to 67, followed by
 * whatever the reader's compress returns for that level. Success and failure are both reported
 * through MainFrame dialogs.
 */
package GUI;

import CyviVex.SwfReader;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class SaveSwfListener implements ActionListener {
    private MainFrame window;
    private final JFileChooser chooser;
    private final JFrame frame;

    SaveSwfListener(final MainFrame window, final JFileChooser chooser, final JFrame frame) {
        super();
        this.window = window;
        this.chooser = chooser;
        this.frame = frame;
    }

    public final void actionPerformed(final ActionEvent e) {
        // Events from any other source, and chooser commands such as cancel, are ignored.
        if (e.getSource() == this.chooser) {
            final String cmd = e.getActionCommand();
            if (cmd.equals("ApproveSelection")) {
                final Object[] possibleValues = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
                final String selectedValue = (String) JOptionPane.showInputDialog(this.frame, SwfReader.messages.getString("Icompress"), SwfReader.messages.getString("compress"), JOptionPane.PLAIN_MESSAGE, null, possibleValues, "ham");
                final File file = this.chooser.getSelectedFile();
                // the compression dialog was cancelled
                if (selectedValue == null) {
                    return;
                }
                // The options are fixed digit strings, so parseInt always yields a value from 0 to
                // 9.
                final int level = Integer.parseInt(selectedValue);
                // try-with-resources closes the file stream even when writing throws. The error
                // dialog is shown after the trace is printed.
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    final DataOutputStream dos = new DataOutputStream(fos);
                    if (level != 0) {
                        // copyOfRange returns a new array, so changing its first byte leaves the
                        // reader's buffer untouched.
                        final byte[] header = Arrays.copyOfRange(this.window.reader.buffer.array(), 0, 8);
                        header[0] = 67;
                        dos.write(header);
                        // When compress returns null, only the 8-byte header is written to the
                        // file.
                        if (this.window.reader.compress(this.window.reader.buffer, level) != null) {
                            dos.write(this.window.reader.compress(this.window.reader.buffer, level));
                        }
                    }
                    else {
                        dos.write(this.window.reader.buffer.array());
                    }
                    MainFrame.showInformation(SwfReader.messages.getString("Isaved"));
                    dos.close();
                }
                catch (Exception e2) {
                    e2.printStackTrace();
                    MainFrame.showError(SwfReader.messages.getString("Wsave"));
                }
            }
        }
    }
}
