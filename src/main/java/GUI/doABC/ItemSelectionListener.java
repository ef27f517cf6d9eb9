/*
 * Makes the body picked in the body combo the frame's current body and reloads the frame; it runs
 * on both select and deselect item events.
 */
package GUI.doABC;

import abc.BodyInfo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ItemSelectionListener implements ItemListener {
   private MethodBodyFrame actionFrame;

   ItemSelectionListener(MethodBodyFrame frame) {
      this.actionFrame = frame;
   }

   public final void itemStateChanged(ItemEvent e) {
      this.actionFrame.bodyInfo = (BodyInfo)this.actionFrame.bodyCombo.getSelectedItem();
      this.actionFrame.loadFromModel();
   }
}
