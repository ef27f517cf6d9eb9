/*
 * Puts the method editor in replace-only mode: replace becomes enabled and both remove and add
 * become disabled on each action.
 */
package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EnableWithDisableListener implements ActionListener {
   private MethodInfoFrame owner;

   EnableWithDisableListener(MethodInfoFrame frame) {
      this.owner = frame;
   }

   public final void actionPerformed(ActionEvent event) {
      this.owner.replaceModButton.setEnabled(true);
      this.owner.removeModButton.setEnabled(false);
      this.owner.addModButton.setEnabled(false);
   }
}
