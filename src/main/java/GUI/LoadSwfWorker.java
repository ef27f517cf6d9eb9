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
     * SwingWorker calls done() on the event thread even when decoding threw. get() rethrows that
     * failure, which goes to the console and leaves the state at JEST_PLIK, without data.
     */
    protected final void done() {
        this.owner.window.infoFrame.dispose();
        try {
            get();
            this.owner.window.reader.state = FileState.JEST_PLIK_I_DANE;
        }
        catch (Exception e) {
            e.printStackTrace();
            this.owner.window.reader.state = FileState.JEST_PLIK;
        }
    }
}
