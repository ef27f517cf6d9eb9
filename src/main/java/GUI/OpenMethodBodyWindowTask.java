/*
 * Creates a MethodBodyFrame from the main frame held by the OpenFileCheckListener, adds it to the
 * content pane and brings it to the front. A failure while building it is printed, and no window
 * appears.
 */
package GUI;

import GUI.doABC.MethodBodyFrame;

final class OpenMethodBodyWindowTask implements Runnable {
    private OpenFileCheckListener owner;

    OpenMethodBodyWindowTask(final OpenFileCheckListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            final MethodBodyFrame window = new MethodBodyFrame(this.owner.window);
            this.owner.window.frame.getContentPane().add(window);
            window.setVisible(true);
            window.toFront();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
