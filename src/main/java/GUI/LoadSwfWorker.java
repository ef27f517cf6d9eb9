package GUI;

import CyviVex.FileState;

import javax.swing.SwingWorker;

final class LoadSwfWorker extends SwingWorker
{
    private ParseFileListener owner;

    LoadSwfWorker(final ParseFileListener owner) {
        super();
        this.owner = owner;
    }

    protected final Object doInBackground() {
        this.owner.window.decodeSelectedSwf();
        return null;
    }

    /**
     * SwingWorker calls done() on the event thread even when decoding threw, so the state becomes
     * JEST_PLIK_I_DANE either way.
     */
    protected final void done() {
        this.owner.window.infoFrame.dispose();
        this.owner.window.reader.state = FileState.JEST_PLIK_I_DANE;
    }
}
