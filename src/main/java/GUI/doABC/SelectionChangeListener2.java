/*
 * Copies a combo's selected index into the edited exception entry, the from combo for the
 * exception type or the to combo for the variable name depending on the radio, then refreshes both
 * the exception editor and the owning body frame.
 */
package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectionChangeListener2 implements ActionListener {
   private ExceptionInfoFrame owner;
   private final MethodBodyFrame actionFrame;

   SelectionChangeListener2(ExceptionInfoFrame frame, MethodBodyFrame actionFrame) {
      this.owner = frame;
      this.actionFrame = actionFrame;
   }

   public final void actionPerformed(ActionEvent e) {
      if(this.owner.excTypeRadio.isSelected()) {
         this.owner.exceptionEntry.setExceptionType(this.owner.fromCombo.getSelectedIndex());
      } else if(this.owner.varNameRadio.isSelected()) {
         this.owner.exceptionEntry.setVarName(this.owner.toCombo.getSelectedIndex());
      }

      this.owner.refreshFields();
      this.actionFrame.refreshExceptions();
   }
}
