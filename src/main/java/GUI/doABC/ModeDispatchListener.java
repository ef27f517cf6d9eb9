/*
 * Applies the replace action of the method body editor, chosen by radio button: set the body's
 * method index, overwrite the exception at the selected slot, or replace the trait at the selected
 * slot, then reload the frame.
 */
package GUI.doABC;

import abc.ConstantPool;
import abc.CpoolEntry;
import abc.TraitInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ModeDispatchListener implements ActionListener {
   private MethodBodyFrame actionFrame;

   ModeDispatchListener(MethodBodyFrame frame) {
      this.actionFrame = frame;
   }

   public final void actionPerformed(ActionEvent event) {
      if(this.actionFrame.methodRadio.isSelected()) {
         this.actionFrame.bodyInfo.setMethod(((ConstantPool)this.actionFrame.methodCombo.getSelectedItem()).getIndex());
      } else if(this.actionFrame.exceptionsRadio.isSelected()) {
         // The slot is exceptionCombo's selected index, -1 when nothing is selected; the new value
         // comes from allExceptionsCombo.
         this.actionFrame.bodyInfo.setException(this.actionFrame.exceptionCombo.getSelectedIndex(), (CpoolEntry)this.actionFrame.allExceptionsCombo.getSelectedItem());
      } else if(this.actionFrame.traitsRadio.isSelected()) {
         this.actionFrame.bodyInfo.replaceTrait(this.actionFrame.traitCombo.getSelectedIndex(), (TraitInfo)this.actionFrame.allTraitsCombo.getSelectedItem());
      }

      this.actionFrame.loadFromModel();
   }
}
