/*
 * Turns on the replace, remove and add buttons of the method editor whenever its action fires,
 * with no check of what is selected.
 */
package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EnableAllListener2 implements ActionListener {
   private MethodInfoFrame owner;

   EnableAllListener2(MethodInfoFrame frame) {
      this.owner = frame;
   }

   public final void actionPerformed(ActionEvent event) {
      this.owner.replaceModButton.setEnabled(true);
      this.owner.removeModButton.setEnabled(true);
      this.owner.addModButton.setEnabled(true);
   }
}
