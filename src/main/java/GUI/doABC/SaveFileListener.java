/*
 * Writes the current method body's code bytes to the file approved in the save chooser, and shows
 * an error message when writing fails.
 */
package GUI.doABC;

import CyviVex.SwfReader;
import GUI.MainFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import javax.swing.JFileChooser;

final class SaveFileListener implements ActionListener {
    
    private MethodBodyFrame frame;
    
    SaveFileListener(MethodBodyFrame frame, JFileChooser chooser) {
        this.frame = frame;
        this.chooser = chooser;
    }
    
    private final JFileChooser chooser;
    
    public final void actionPerformed(ActionEvent event) {
        // Events from any other source, and cancelled dialogs, write nothing.
        if (event.getSource() == this.chooser) {
            if (event.getActionCommand().equals(JFileChooser.APPROVE_SELECTION)) {
                File selectedFile = this.chooser.getSelectedFile();
                
                // try-with-resources closes the file stream even when write throws. The catch then
                // prints the trace and shows the Wsave message.
                try (FileOutputStream fileStream = new FileOutputStream(selectedFile)) {
                    DataOutputStream dataStream = new DataOutputStream(fileStream);
                    // Writes the getCode() array as it is, with no header or length prefix.
                    dataStream.write(this.frame.bodyInfo.getCode());
                    dataStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    MainFrame.showError(SwfReader.messages.getString("Wsave"));
                }
            }
        }
    }
}
