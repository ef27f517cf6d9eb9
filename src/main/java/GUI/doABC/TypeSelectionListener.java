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
    * Runs on both deselect and select. currentMethod becomes null when the combo has no selection.
    */
   public final void itemStateChanged(ItemEvent event) {
      this.anonymousClass.currentMethod = (ConstantPool)this.anonymousClass.methodSelectCombo.getSelectedItem();
      this.anonymousClass.updateFields();
   }
}
