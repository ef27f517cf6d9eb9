/*
 * Shows an InfoFrame in the main content pane and stores it in the window's infoFrame field, which
 * LoadSwfWorker.done later disposes. The field is set last, so a failure in an earlier step leaves
 * it unchanged.
 */
package GUI;

final class OpenInfoFrameTask implements Runnable
{
    private ParseFileListener owner;

    OpenInfoFrameTask(final ParseFileListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            final InfoFrame window = new InfoFrame();
            this.owner.window.frame.getContentPane().add(window);
            window.setVisible(true);
            window.toFront();
            this.owner.window.infoFrame = window;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
