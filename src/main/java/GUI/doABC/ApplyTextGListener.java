package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApplyTextGListener implements ActionListener {
   private ExceptionInfoFrame anonymousClass;

   ApplyTextGListener(ExceptionInfoFrame frame) {
      this.anonymousClass = frame;
   }

   /**
    * Non-numeric text throws NumberFormatException before setTo runs, so the to value stays
    * unchanged.
    */
   public final void actionPerformed(ActionEvent e) {
      int newValue = Integer.parseInt(this.anonymousClass.toField.getText());
      this.anonymousClass.exceptionEntry.setTo(newValue);
   }
}
