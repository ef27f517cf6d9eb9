/*
 * Forwards every action to the editor frame's updateEnabledStates method and does nothing else.
 */
package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshListener implements ActionListener {
   private EditorFrame owner;

   RefreshListener(EditorFrame frame) {
      this.owner = frame;
   }

   public final void actionPerformed(ActionEvent event) {
      this.owner.updateEnabledStates();
   }
}
