/*
 * Handles actions from the file chooser. On approval it clears the frame, reads the whole chosen
 * file into a little-endian buffer on the shared reader, parses it, and enables the tag and hex
 * buttons. Any exception from reading or parsing disables the three buttons, sets NIE_MA_PLIKU and
 * shows the Wfile error; other chooser commands only disable the tags button.
 */
package GUI;

import CyviVex.FileState;
import CyviVex.SwfReader;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.swing.JFileChooser;

final class OpenFileListener implements ActionListener {
    
    OpenFileListener( MainFrame frame, JFileChooser chooser ) {
        this.frame = frame;
        this.chooser = chooser;
    }
    
    @Override
    public final void actionPerformed( ActionEvent event ) {
        // Events from any other source are ignored.
        if (event.getSource() == chooser) {
            String command = event.getActionCommand();
            if (command.equals("ApproveSelection")) {
                frame.clearFields();
                
                File file = chooser.getSelectedFile();
                MainFrame.showInformation(SwfReader.messages.getString("chooseFile"));

                SwfReader reader = frame.reader;
                try (FileInputStream fis = new FileInputStream(file)) {
                    DataInputStream dis = new DataInputStream(fis);
                    
                    // The capacity and the array are both sized by available() before any byte is
                    // read.
                    reader.buffer = ByteBuffer.allocate(dis.available());
                    reader.buffer.order(ByteOrder.LITTLE_ENDIAN);
                    byte[] bytes = new byte[dis.available()];
                    dis.readFully(bytes);
                    reader.buffer.put(bytes);
                    dis.close();
                    // put leaves the position at the end, so rewind lets parse start at offset 0.
                    reader.buffer.rewind();

                    reader.parse();
                }
                catch (Exception e) {
                    e.printStackTrace();
                    MainFrame.showError(SwfReader.messages.getString("Wfile"));
                    frame.readTagsButton.setEnabled(false);
                    frame.readDoABCButton.setEnabled(false);
                    frame.hexViewButton.setEnabled(false);
                    frame.reader.state = FileState.NIE_MA_PLIKU;
                    return;
                }

                // These lines run once the file is read and parsed, and leave state at JEST_PLIK.
                frame.reader.frame = frame;
                frame.readTagsButton.setEnabled(true);
                // The DoABC button stays disabled after a fresh open.
                frame.readDoABCButton.setEnabled(false);
                frame.hexViewButton.setEnabled(true);
                frame.reader.state = FileState.JEST_PLIK;
            } else {
                frame.readTagsButton.setEnabled(false);
            }
        }
    }
    
    private final JFileChooser chooser;
    private MainFrame frame;
 
}
