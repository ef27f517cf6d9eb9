package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectionChangeListener2 implements ActionListener {
   private ExceptionInfoFrame anonymousClass;
   private final MethodBodyFrame actionFrame;

   SelectionChangeListener2(ExceptionInfoFrame frame, MethodBodyFrame actionFrame) {
      this.anonymousClass = frame;
      this.actionFrame = actionFrame;
   }

   /**
    * Stores the selected index, which is -1 when nothing is selected. The type comes from
    * fromCombo and the variable name from toCombo. The frame refreshes before the exception list.
    */
   public final void actionPerformed(ActionEvent e) {
      if(this.anonymousClass.excTypeRadio.isSelected()) {
         this.anonymousClass.exceptionEntry.setExceptionType(this.anonymousClass.fromCombo.getSelectedIndex());
      } else if(this.anonymousClass.varNameRadio.isSelected()) {
         this.anonymousClass.exceptionEntry.setVarName(this.anonymousClass.toCombo.getSelectedIndex());
      }

      this.anonymousClass.refreshFields();
      this.actionFrame.refreshExceptions();
   }
}
