/*
 * Opens a TraitEditorFrame on the reader's abcModel, tied to the InstanceInfoFrame and
 * MethodBodyFrame given at construction, so each task serves one pair of windows. The editor is
 * added to the main content pane and brought to the front, and failures are printed with nothing
 * shown.
 */
package GUI;

import GUI.doABC.InstanceInfoFrame;
import GUI.doABC.MethodBodyFrame;
import GUI.doABC.TraitEditorFrame;

final class OpenTraitEditorWindowTask implements Runnable {
    private MainFrame window;
    private final InstanceInfoFrame classDetail;
    private final MethodBodyFrame target;

    OpenTraitEditorWindowTask(final MainFrame window, final InstanceInfoFrame classDetail, final MethodBodyFrame target) {
        super();
        this.window = window;
        this.classDetail = classDetail;
        this.target = target;
    }

    @Override
    public final void run() {
        try {
            // The local variable window shadows the MainFrame field, so this.window is needed to
            // reach the reader and, on the next line, the frame.
            final TraitEditorFrame window = new TraitEditorFrame(this.window.reader.abcModel, this.classDetail, this.target);
            this.window.frame.getContentPane().add(window);
            window.setVisible(true);
            window.toFront();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
