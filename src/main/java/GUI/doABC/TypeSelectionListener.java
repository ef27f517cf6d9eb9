package GUI.doABC;

import abc.ConstantPool;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class TypeSelectionListener implements ItemListener {
   private MethodInfoFrame owner;

   TypeSelectionListener(MethodInfoFrame frame) {
      this.owner = frame;
   }

   /**
    * Runs on select only, so that clearing the combo (a deselect with nothing left) keeps
    * currentMethod until the next selection.
    */
   public final void itemStateChanged(ItemEvent event) {
      if(event.getStateChange() != ItemEvent.SELECTED) return;
      this.owner.currentMethod = (ConstantPool)this.owner.methodSelectCombo.getSelectedItem();
      this.owner.updateFields();
   }
}
