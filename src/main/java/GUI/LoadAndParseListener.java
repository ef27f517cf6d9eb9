/*
 * Each action starts a ReloadSwingWorker in the background, then runs ShowInfoFrameTask directly
 * on the calling thread, so the info window opens while the worker is still running.
 */
package GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LoadAndParseListener implements ActionListener
{
    final MainFrame window;

    LoadAndParseListener(final MainFrame window) {
        super();
        this.window = window;
    }

    public final void actionPerformed(final ActionEvent e) {
        final ReloadSwingWorker worker = new ReloadSwingWorker(this);
        worker.execute();
        final ShowInfoFrameTask dialog = new ShowInfoFrameTask(this);
        dialog.run();
    }
}
