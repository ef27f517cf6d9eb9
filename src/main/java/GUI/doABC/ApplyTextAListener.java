package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApplyTextAListener implements ActionListener {
   private ExceptionInfoFrame anonymousClass;

   ApplyTextAListener(ExceptionInfoFrame frame) {
      this.anonymousClass = frame;
   }

   /**
    * Non-numeric text throws NumberFormatException before setTarget runs, so the target stays
    * unchanged.
    */
   public final void actionPerformed(ActionEvent e) {
      int newValue = Integer.parseInt(this.anonymousClass.targetField.getText());
      this.anonymousClass.exceptionEntry.setTarget(newValue);
   }
}
