/*
 * Sets the exception type or variable name of the edited exception entry to -1, choosing which by
 * the selected radio, then refreshes the exception editor and the owning body frame's exceptions.
 */
package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetSelectionListener implements ActionListener {
   private ExceptionInfoFrame owner;
   private final MethodBodyFrame actionFrame;

   ResetSelectionListener(ExceptionInfoFrame frame, MethodBodyFrame context) {
      this.owner = frame;
      this.actionFrame = context;
   }

   public final void actionPerformed(ActionEvent event) {
      if(this.owner.excTypeRadio.isSelected()) {
         this.owner.exceptionEntry.setExceptionType(-1);
      } else if(this.owner.varNameRadio.isSelected()) {
         this.owner.exceptionEntry.setVarName(-1);
      }

      this.owner.refreshFields();
      this.actionFrame.refreshExceptions();
   }
}
