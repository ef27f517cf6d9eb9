/*
 * Opens the method body window only in the JEST_PLIK_I_DANE state, which LoadSwfWorker sets after
 * a successful decode, by scheduling OpenMethodBodyWindowTask on the event thread. NIE_MA_PLIKU
 * shows an error, and any other state does nothing.
 */
package GUI;

import CyviVex.FileState;
import CyviVex.SwfReader;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenFileCheckListener implements ActionListener {
    final MainFrame window;

    OpenFileCheckListener(final MainFrame window) {
        super();
        this.window = window;
    }

    public final void actionPerformed(final ActionEvent e) {
        if (this.window.reader.state == FileState.JEST_PLIK_I_DANE) {
            EventQueue.invokeLater(new OpenMethodBodyWindowTask(this));
        }
        else if (this.window.reader.state == FileState.NIE_MA_PLIKU) {
            MainFrame.showError(SwfReader.messages.getString("Wfile"));
        }
    }
}
