/*
 * On a menu action it checks the shared reader's state. With parsed data it queues
 * OpenClassInfoWindowTask on the AWT event queue, with no file it shows the Wfile error, and with
 * JEST_PLIK it does nothing.
 */
package GUI;

import CyviVex.FileState;
import CyviVex.SwfReader;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TagMenuListener implements ActionListener {
    
    TagMenuListener( MainFrame frame ) {
        this.frame = frame;
    }
    
    @Override
    public final void actionPerformed( ActionEvent event ) {
        if (frame.reader.state == FileState.JEST_PLIK_I_DANE) {
            EventQueue.invokeLater(new OpenClassInfoWindowTask(this));
        }
        else if (frame.reader.state == FileState.NIE_MA_PLIKU) {
            MainFrame.showError(SwfReader.messages.getString("Wfile"));
        }
    }
    
    final MainFrame frame;
    
}
