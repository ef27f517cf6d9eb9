/*
 * Removes the method shown in the method editor from the constant pool by its index, then refills
 * the frame's combos so the removed entry no longer appears.
 */
package GUI.doABC;

import abc.ConstantPool;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApplyCurrentListener implements ActionListener {
   private MethodInfoFrame methodFrame;

   ApplyCurrentListener(MethodInfoFrame frame) {
      this.methodFrame = frame;
   }

   public final void actionPerformed(ActionEvent event) {
      ConstantPool.remove(this.methodFrame.currentMethod.getIndex());
      this.methodFrame.populateCombos();
   }
}
