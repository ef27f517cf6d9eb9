/*
 * Opens a HexViewer over the reader buffer's whole backing array inside the main frame's content
 * pane and brings it to the front. Any failure while building the viewer is printed, and no viewer
 * is shown.
 */
package GUI;

import hex.viewer.HexViewer;

final class ByteViewTask implements Runnable {
    private ByteViewListener owner;

    ByteViewTask(final ByteViewListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            final HexViewer window = new HexViewer(this.owner.window.reader.buffer.array());
            this.owner.window.frame.getContentPane().add(window);
            window.setVisible(true);
            window.toFront();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
