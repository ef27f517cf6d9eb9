package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetSelectionListener implements ActionListener {
   private ExceptionInfoFrame anonymousClass;
   private final MethodBodyFrame actionFrame;

   ResetSelectionListener(ExceptionInfoFrame frame, MethodBodyFrame context) {
      this.anonymousClass = frame;
      this.actionFrame = context;
   }

   /**
    * -1 clears whichever field the selected radio picks. With neither radio selected, nothing
    * changes, but both views still refresh.
    */
   public final void actionPerformed(ActionEvent event) {
      if(this.anonymousClass.excTypeRadio.isSelected()) {
         this.anonymousClass.exceptionEntry.setExceptionType(-1);
      } else if(this.anonymousClass.varNameRadio.isSelected()) {
         this.anonymousClass.exceptionEntry.setVarName(-1);
      }

      this.anonymousClass.refreshFields();
      this.actionFrame.refreshExceptions();
   }
}
