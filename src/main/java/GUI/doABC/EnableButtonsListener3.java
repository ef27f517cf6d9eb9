/*
 * In the editor frame, enables the add and remove buttons and disables replace, so only adding or
 * removing is offered after this action.
 */
package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EnableButtonsListener3 implements ActionListener {
   private EditorFrame owner;

   EnableButtonsListener3(EditorFrame frame) {
      this.owner = frame;
   }

   public final void actionPerformed(ActionEvent event) {
      this.owner.addButton.setEnabled(true);
      this.owner.removeButton.setEnabled(true);
      this.owner.replaceButton.setEnabled(false);
   }
}
