package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApplySelectionListener implements ActionListener {
   private ExceptionInfoFrame anonymousClass;
   private final MethodBodyFrame actionFrame;

   ApplySelectionListener(ExceptionInfoFrame frame, MethodBodyFrame actionFrame) {
      this.anonymousClass = frame;
      this.actionFrame = actionFrame;
   }

   /**
    * Same effect as SelectionChangeListener2: the type index comes from fromCombo, the name index
    * from toCombo (-1 if unselected), then both views refresh.
    */
   public final void actionPerformed(ActionEvent event) {
      if(this.anonymousClass.excTypeRadio.isSelected()) {
         this.anonymousClass.exceptionEntry.setExceptionType(this.anonymousClass.fromCombo.getSelectedIndex());
      } else if(this.anonymousClass.varNameRadio.isSelected()) {
         this.anonymousClass.exceptionEntry.setVarName(this.anonymousClass.toCombo.getSelectedIndex());
      }

      this.anonymousClass.refreshFields();
      this.actionFrame.refreshExceptions();
   }
}
