/*
 * Leaves only the replace button of the method editor usable: replace is enabled while remove and
 * add are disabled each time it fires.
 */
package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EnableDisableListener implements ActionListener {
   private MethodInfoFrame owner;

   EnableDisableListener(MethodInfoFrame frame) {
      this.owner = frame;
   }

   public final void actionPerformed(ActionEvent event) {
      this.owner.replaceModButton.setEnabled(true);
      this.owner.removeModButton.setEnabled(false);
      this.owner.addModButton.setEnabled(false);
   }
}
