/*
 * Creates a ScriptInfoFrame from the reader of the StructureMenuListener's frame, adds it to the
 * main content pane and brings it to the front. Any exception is printed and no window appears.
 */
package GUI;

import GUI.doABC.ScriptInfoFrame;

final class OpenScriptInfoWindowTask implements Runnable {
    private StructureMenuListener owner;

    OpenScriptInfoWindowTask(final StructureMenuListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            final ScriptInfoFrame window = new ScriptInfoFrame(this.owner.frame.reader);
            this.owner.frame.frame.getContentPane().add(window);
            window.setVisible(true);
            window.toFront();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
