/*
 * Builds an InstanceInfoFrame from the reader of the FrameMenuListener's frame, passing that frame
 * as well. It adds the result to the main content pane and brings it to the front. Exceptions are
 * printed and nothing is shown.
 */
package GUI;

import GUI.doABC.InstanceInfoFrame;

final class OpenInstanceInfoWindowTask implements Runnable {
    private FrameMenuListener owner;

    OpenInstanceInfoWindowTask(final FrameMenuListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            final InstanceInfoFrame window = new InstanceInfoFrame(this.owner.frame.reader, this.owner.frame);
            this.owner.frame.frame.getContentPane().add(window);
            window.setVisible(true);
            window.toFront();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
