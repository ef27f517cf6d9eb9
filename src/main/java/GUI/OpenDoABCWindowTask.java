/*
 * Runnable holding a ViewerMenuListener. run opens a MethodInfoFrame over the owner frame's reader
 * inside the main desktop pane, shows and raises it, and prints any exception to the redirected
 * console.
 */
package GUI;

import GUI.doABC.MethodInfoFrame;

final class OpenDoABCWindowTask implements Runnable
{
    private ViewerMenuListener owner;


OpenDoABCWindowTask( ViewerMenuListener owner ){

    this.owner = owner;

}

    @Override
    public final void run(){

        try {
            MethodInfoFrame methodInfoFrame = new MethodInfoFrame(owner.frame.reader);
            (owner.frame.frame.getContentPane()).add(methodInfoFrame);
            methodInfoFrame.setVisible( true );

        methodInfoFrame.toFront();

        }
        catch( Exception e ) {
        e.printStackTrace();
        }

    }
}
