package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RemoveItemListener2 implements ActionListener {
   private MethodBodyFrame actionFrame;

   RemoveItemListener2(MethodBodyFrame frame) {
      this.actionFrame = frame;
   }

   /**
    * Removes by the index selected in exceptionCombo or traitCombo, which is -1 when nothing is
    * selected. The frame always reloads.
    */
   public final void actionPerformed(ActionEvent event) {
      if(this.actionFrame.exceptionsRadio.isSelected()) {
         this.actionFrame.bodyInfo.removeException(this.actionFrame.exceptionCombo.getSelectedIndex());
      } else if(this.actionFrame.traitsRadio.isSelected()) {
         this.actionFrame.bodyInfo.removeTrait(this.actionFrame.traitCombo.getSelectedIndex());
      }

      this.actionFrame.loadFromModel();
   }
}
