/*
 * Parses the target field as an integer and stores it on the exception entry being edited;
 * non-numeric text makes parseInt throw NumberFormatException before anything changes.
 */
package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApplyTextAListener implements ActionListener {
   private ExceptionInfoFrame owner;

   ApplyTextAListener(ExceptionInfoFrame frame) {
      this.owner = frame;
   }

   public final void actionPerformed(ActionEvent e) {
      int newValue = Integer.parseInt(this.owner.targetField.getText());
      this.owner.exceptionEntry.setTarget(newValue);
   }
}
