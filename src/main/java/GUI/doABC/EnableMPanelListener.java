/*
 * Turns on the replace button of the exception editor on each action; other buttons are left as
 * they are.
 */
package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EnableMPanelListener implements ActionListener {
   private ExceptionInfoFrame owner;

   EnableMPanelListener(ExceptionInfoFrame frame) {
      this.owner = frame;
   }

   public final void actionPerformed(ActionEvent e) {
      this.owner.replaceButton.setEnabled(true);
   }
}
