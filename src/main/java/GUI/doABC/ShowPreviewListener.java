/*
 * Opens a hex view of the current method body's code: a new HexViewer is built from getCode, added
 * to the main frame's content pane, shown and brought to the front.
 */
package GUI.doABC;

import GUI.MainFrame;
import hex.viewer.HexViewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShowPreviewListener implements ActionListener {
   private MethodBodyFrame actionFrame;
   private final MainFrame mainFrame;

   ShowPreviewListener(MethodBodyFrame frame, MainFrame mainFrame) {
      this.actionFrame = frame;
      this.mainFrame = mainFrame;
   }

   public final void actionPerformed(ActionEvent e) {
      HexViewer hexViewer = new HexViewer(this.actionFrame.bodyInfo.getCode());
      this.mainFrame.frame.getContentPane().add(hexViewer);
      hexViewer.setVisible(true);
      hexViewer.toFront();
   }
}
