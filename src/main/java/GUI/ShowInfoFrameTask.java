/*
 * Runnable that creates an InfoFrame, adds it to the main desktop pane, shows and raises it, and
 * only then stores it in window.infoFrame for ReloadSwingWorker.done to dispose.
 */
package GUI;

final class ShowInfoFrameTask implements Runnable
{

    private LoadAndParseListener owner;

    ShowInfoFrameTask( LoadAndParseListener owner ){

        this.owner = owner;

    }

    @Override
    public final void run(){

        try {
            InfoFrame infoFrame = new InfoFrame();
            owner.window.frame.getContentPane().add( infoFrame );
            infoFrame.setVisible( true );
            infoFrame.toFront();
            owner.window.infoFrame = infoFrame;
        }
        catch( Exception e ){

            e.printStackTrace();
        }

    }

}
