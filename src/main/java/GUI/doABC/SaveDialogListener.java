/*
 * Shows the shared file chooser's save dialog each time the action fires, with the main frame's
 * frame component as its parent.
 */
package GUI.doABC;

import GUI.MainFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;

final class SaveDialogListener implements ActionListener {
   private final JFileChooser fileChooser;
   private final MainFrame mainFrame;

   SaveDialogListener(MethodBodyFrame owner, JFileChooser chooser, MainFrame frame) {
      this.fileChooser = chooser;
      this.mainFrame = frame;
   }

   public final void actionPerformed(ActionEvent event) {
      // showSaveDialog blocks until the user closes the dialog.
      this.fileChooser.showSaveDialog(this.mainFrame.frame);
   }
}
