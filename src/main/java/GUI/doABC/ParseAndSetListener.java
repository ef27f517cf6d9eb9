package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ParseAndSetListener implements ActionListener {
   private ExceptionInfoFrame anonymousClass;

   ParseAndSetListener(ExceptionInfoFrame frame) {
      this.anonymousClass = frame;
   }

   /**
    * Non-numeric text throws NumberFormatException, and the from value stays unchanged.
    */
   public final void actionPerformed(ActionEvent e) {
      int newValue = Integer.parseInt(this.anonymousClass.fromField.getText());
      this.anonymousClass.exceptionEntry.setFrom(newValue);
   }
}
