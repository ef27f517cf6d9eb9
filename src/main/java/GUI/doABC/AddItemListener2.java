/*
 * Appends the exception or trait chosen in the matching all-items combo to the current body,
 * choosing the list by the selected radio button, then reloads the frame.
 */
package GUI.doABC;

import abc.CpoolEntry;
import abc.TraitInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddItemListener2 implements ActionListener {
   private MethodBodyFrame actionFrame;

   AddItemListener2(MethodBodyFrame frame) {
      this.actionFrame = frame;
   }

   public final void actionPerformed(ActionEvent event) {
      if(this.actionFrame.exceptionsRadio.isSelected()) {
         this.actionFrame.bodyInfo.addException((CpoolEntry)this.actionFrame.allExceptionsCombo.getSelectedItem());
      } else if(this.actionFrame.traitsRadio.isSelected()) {
         this.actionFrame.bodyInfo.addTrait((TraitInfo)this.actionFrame.allTraitsCombo.getSelectedItem());
      }

      // Runs even when neither radio is selected, so the view always matches bodyInfo afterwards.
      this.actionFrame.loadFromModel();
   }
}
