package GUI;

import javax.swing.SwingWorker;

/**
 * Reruns clearFields, loadFileInfo and decodeSelectedSwf off the event thread. done then disposes
 * the progress frame, which must already be stored in infoFrame.
 */
final class ReloadSwingWorker extends SwingWorker
{

    private LoadAndParseListener owner;


    ReloadSwingWorker( LoadAndParseListener owner )
    {

        this.owner = owner;

    }


    @Override
    protected final Object doInBackground()
    {

        owner.window.clearFields();
        owner.window.loadFileInfo();
        owner.window.decodeSelectedSwf();
        return null;

    }

    @Override
    protected final void done() {

        owner.window.infoFrame.dispose();

    }

}
