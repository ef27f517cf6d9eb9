/*
 * Enables the method editor's replace, remove and add buttons when triggered; nothing is disabled
 * and no selection is examined.
 */
package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EnableAllPanelTwoListener implements ActionListener {
   private MethodInfoFrame owner;

   EnableAllPanelTwoListener(MethodInfoFrame frame) {
      this.owner = frame;
   }

   public final void actionPerformed(ActionEvent event) {
      this.owner.replaceModButton.setEnabled(true);
      this.owner.removeModButton.setEnabled(true);
      this.owner.addModButton.setEnabled(true);
   }
}
