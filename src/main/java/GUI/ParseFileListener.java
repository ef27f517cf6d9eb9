/*
 * Starts LoadSwfWorker to decode in the background, then runs OpenInfoFrameTask directly. done()
 * runs on the event thread only after this handler returns, so infoFrame is stored before it is
 * disposed.
 */
package GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ParseFileListener implements ActionListener {
    final MainFrame window;

    ParseFileListener(final MainFrame window) {
        super();
        this.window = window;
    }

    public final void actionPerformed(final ActionEvent e) {
        final LoadSwfWorker worker = new LoadSwfWorker(this);
        worker.execute();
        final OpenInfoFrameTask dialog = new OpenInfoFrameTask(this);
        dialog.run();
    }
}
