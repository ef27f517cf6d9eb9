package GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;

final class ShowChooserListener implements ActionListener {
    private MainFrame window;
    private final JFileChooser chooser;

    ShowChooserListener(final MainFrame window, final JFileChooser chooser) {
        super();
        this.window = window;
        this.chooser = chooser;
    }

    public final void actionPerformed(final ActionEvent e) {
        // The return value is ignored. Approval reaches OpenFileListener as an ApproveSelection
        // action fired by this chooser.
        this.chooser.showOpenDialog(this.window.frame);
    }
}
