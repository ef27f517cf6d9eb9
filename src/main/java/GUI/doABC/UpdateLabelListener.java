/*
 * Copies the current body's getText result into the frame's text pane, overwriting whatever the
 * pane showed before.
 */
package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class UpdateLabelListener implements ActionListener {
   private MethodBodyFrame actionFrame;

   UpdateLabelListener(MethodBodyFrame frame) {
      this.actionFrame = frame;
   }

   public final void actionPerformed(ActionEvent e) {
      this.actionFrame.textPane.setText(this.actionFrame.bodyInfo.getText());
   }
}
