package GUI.doABC;

import abc.ConstantPool;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class TypeSelectionListener implements ItemListener {
   private MethodInfoFrame anonymousClass;

   TypeSelectionListener(MethodInfoFrame frame) {
      this.anonymousClass = frame;
   }

   /**
    * Runs on select only, so that clearing the combo (a deselect with nothing left) keeps
    * currentMethod until the next selection.
    */
   public final void itemStateChanged(ItemEvent event) {
      if(event.getStateChange() != ItemEvent.SELECTED) return;
      this.anonymousClass.currentMethod = (ConstantPool)this.anonymousClass.methodSelectCombo.getSelectedItem();
      this.anonymousClass.updateFields();
   }
}
