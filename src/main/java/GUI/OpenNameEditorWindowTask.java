package GUI;

import GUI.doABC.EditorFrame;

/**
 * Opens the name editor on the reader's abcModel. An exception while building it is printed and
 * nothing is shown.
 */
final class OpenNameEditorWindowTask implements Runnable {
    private MainFrame window;

    OpenNameEditorWindowTask(final MainFrame window) {
        super();
        this.window = window;
    }

    @Override
    public final void run() {
        try {
            final EditorFrame window = new EditorFrame(this.window.reader.abcModel);
            this.window.frame.getContentPane().add(window);
            window.setVisible(true);
            window.toFront();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
