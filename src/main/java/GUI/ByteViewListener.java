/*
 * Menu action for the hex view. Each event schedules a ByteViewTask on the event thread, and the
 * task reaches the main frame through window.
 */
package GUI;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ByteViewListener implements ActionListener {
    final MainFrame window;

    ByteViewListener(final MainFrame window) {
        super();
        this.window = window;
    }

    public final void actionPerformed(final ActionEvent e) {
        EventQueue.invokeLater(new ByteViewTask(this));
    }
}
