/*
 * Opens an ExceptionInfoFrame for one MethodBodyFrame, built from the main frame's reader, inside
 * the main content pane. The target is fixed at construction, so each task serves a single method
 * body window. Failures are printed and nothing is shown.
 */
package GUI;

import GUI.doABC.ExceptionInfoFrame;
import GUI.doABC.MethodBodyFrame;

final class OpenExceptionInfoWindowTask implements Runnable {
    private MainFrame window;
    private final MethodBodyFrame target;

    OpenExceptionInfoWindowTask(final MainFrame window, final MethodBodyFrame target) {
        super();
        this.window = window;
        this.target = target;
    }

    @Override
    public final void run() {
        try {
            final ExceptionInfoFrame window = new ExceptionInfoFrame(this.window.reader, this.target);
            // The local variable window shadows the field, so this.window is what reaches the
            // MainFrame here.
            this.window.frame.getContentPane().add(window);
            window.setVisible(true);
            window.toFront();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
