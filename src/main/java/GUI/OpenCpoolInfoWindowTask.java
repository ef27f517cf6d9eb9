package GUI;

import GUI.doABC.CpoolInfoFrame;

/**
 * Opens the constant pool window on abcModel and also passes the main frame. Exceptions are printed
 * and no window is shown.
 */
final class OpenCpoolInfoWindowTask implements Runnable {
    private InfoMenuListener owner;

    OpenCpoolInfoWindowTask(final InfoMenuListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            final CpoolInfoFrame window = new CpoolInfoFrame(this.owner.frame.reader.abcModel, this.owner.frame);
            this.owner.frame.frame.getContentPane().add(window);
            window.setVisible(true);
            window.toFront();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
