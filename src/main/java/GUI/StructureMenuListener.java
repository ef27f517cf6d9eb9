/*
 * A menu action queues OpenScriptInfoWindowTask on the AWT event queue only when the reader's
 * state is JEST_PLIK_I_DANE. In state NIE_MA_PLIKU it shows the Wfile error, and in JEST_PLIK it
 * does nothing.
 */
package GUI;

import CyviVex.FileState;
import CyviVex.SwfReader;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StructureMenuListener implements ActionListener {
    
    StructureMenuListener( MainFrame parent ) {
        frame = parent;
    }
    
    @Override
    public final void actionPerformed( ActionEvent event ) {
        if (frame.reader.state == FileState.JEST_PLIK_I_DANE) {
            EventQueue.invokeLater(new OpenScriptInfoWindowTask(this));
        }
        else if (frame.reader.state == FileState.NIE_MA_PLIKU) {
            MainFrame.showError(SwfReader.messages.getString("Wfile"));
        }
    }
    
    final MainFrame frame;
    
}
