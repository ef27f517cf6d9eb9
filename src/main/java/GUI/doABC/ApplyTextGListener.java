/*
 * Parses the to field as an integer and writes it to the edited exception entry; text that is not
 * an integer throws NumberFormatException.
 */
package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApplyTextGListener implements ActionListener {
   private ExceptionInfoFrame owner;

   ApplyTextGListener(ExceptionInfoFrame frame) {
      this.owner = frame;
   }

   public final void actionPerformed(ActionEvent e) {
      int newValue = Integer.parseInt(this.owner.toField.getText());
      this.owner.exceptionEntry.setTo(newValue);
   }
}
