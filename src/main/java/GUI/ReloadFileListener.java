/*
 * Each action calls the reader's reload directly on the event thread, with no state check and no
 * background worker.
 */
package GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReloadFileListener implements ActionListener {
    private MainFrame window;

    ReloadFileListener(final MainFrame window) {
        super();
        this.window = window;
    }

    public final void actionPerformed(final ActionEvent e) {
        this.window.reader.reload();
    }
}
