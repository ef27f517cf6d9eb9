/*
 * Creates a class entry from the class editor's constant, size and trait inputs and then refills
 * the editor's combos; the new ClassInfo is not kept here.
 */
package GUI.doABC;

import CyviVex.SwfReader;
import abc.ClassInfo;
import abc.ConstantPool;
import abc.TraitInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

final class ExportActionListener implements ActionListener {
   private ClassInfoFrame owner;
   private final SwfReader abcReader;

   ExportActionListener(ClassInfoFrame frame, SwfReader reader) {
      this.owner = frame;
      this.abcReader = reader;
   }

   public final void actionPerformed(ActionEvent event) {
      int poolIndex = ((ConstantPool)this.owner.constantField.getValue()).getIndex();
      // Non-integer text throws NumberFormatException; a size of zero or less leaves traits null,
      // and the size does not limit how many combo items are copied.
      int size = Integer.parseInt(this.owner.sizeField.getText());
      ArrayList traits = null;
      if(size > 0) {
         traits = new ArrayList();

         for(int i = 0; i < this.owner.typeCombo.getItemCount(); ++i) {
            traits.add((TraitInfo)this.owner.typeCombo.getItemAt(i));
         }
      }

      new ClassInfo(this.abcReader, poolIndex, size, traits);
      this.owner.populateCombos();
   }
}
