package GUI;

import CyviVex.FileState;

import javax.swing.SwingWorker;

/**
 * Reruns clearFields, loadFileInfo and decodeSelectedSwf off the event thread. done then disposes
 * the progress frame, which must already be stored in infoFrame, and reports a failure.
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
        // A failed refresh goes to the console; the data it was rereading are no longer whole.
        try {
            get();
        }
        catch( Exception e ){
            e.printStackTrace();
            if( owner.window.reader.state == FileState.JEST_PLIK_I_DANE ){
                owner.window.reader.state = FileState.JEST_PLIK;
            }
        }

    }

}
