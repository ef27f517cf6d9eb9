/*
 * Reads the file approved in the load chooser into the method body being edited, replacing its
 * code bytes, then reloads the frame's fields from that body.
 */
package GUI.doABC;

import CyviVex.SwfReader;
import GUI.MainFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

import javax.swing.JFileChooser;

final class LoadFileListener implements ActionListener {
    
    private MethodBodyFrame frame;
    
    LoadFileListener(MethodBodyFrame frame, JFileChooser chooser, MainFrame window) {
        this.frame = frame;
        this.chooser = chooser;
        this.window = window;
    }
    
    private final JFileChooser chooser;
    private final MainFrame window;
    
    public final void actionPerformed(ActionEvent event) {
        // Only events from this chooser read a file. Events from any other source, and a cancel,
        // still reach loadFromModel below.
        if (event.getSource() == this.chooser) {
            try {
                if (event.getActionCommand().equals(JFileChooser.APPROVE_SELECTION)) {
                    File selectedFile = this.chooser.getSelectedFile();
                    MainFrame.showInformation(SwfReader.messages.getString("chooseFile"));
                    FileInputStream fileStream = new FileInputStream(selectedFile);
                    DataInputStream dataStream = new DataInputStream(fileStream);
                    // The buffer size comes from available(), and readFully then fills that buffer
                    // completely or throws.
                    byte[] code = new byte[dataStream.available()];
                    dataStream.readFully(code);
                    dataStream.close();
                    this.frame.bodyInfo.setCode(code);
                }
            } catch (Exception e) {
                // A read failure shows the Wfile message and leaves the body's code unchanged,
                // because setCode runs only after a complete read.
                e.printStackTrace();
                MainFrame.showError(SwfReader.messages.getString("Wfile"));
            }
        }
        
        // Runs on every event, so frame.bodyInfo must be non-null here.
        this.frame.loadFromModel();
    }
}
