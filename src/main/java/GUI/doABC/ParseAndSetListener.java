/*
 * Parses the from field as an integer and sets it as the edited exception entry's from value;
 * non-integer text throws NumberFormatException.
 */
package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ParseAndSetListener implements ActionListener {
   private ExceptionInfoFrame owner;

   ParseAndSetListener(ExceptionInfoFrame frame) {
      this.owner = frame;
   }

   public final void actionPerformed(ActionEvent e) {
      int newValue = Integer.parseInt(this.owner.fromField.getText());
      this.owner.exceptionEntry.setFrom(newValue);
   }
}
