/*
 * Builds a ClassInfoFrame from the reader of the TagMenuListener's frame, adds it to the main
 * content pane and brings it to the front. If construction fails, the error is printed and nothing
 * is shown.
 */
package GUI;

import GUI.doABC.ClassInfoFrame;

final class OpenClassInfoWindowTask implements Runnable {
    private TagMenuListener owner;

    OpenClassInfoWindowTask(final TagMenuListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            final ClassInfoFrame window = new ClassInfoFrame(this.owner.frame.reader);
            this.owner.frame.frame.getContentPane().add(window);
            window.setVisible(true);
            window.toFront();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
