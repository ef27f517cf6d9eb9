package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EnableWithDisableListener implements ActionListener {
   private MethodInfoFrame anonymousClass;

   EnableWithDisableListener(MethodInfoFrame frame) {
      this.anonymousClass = frame;
   }

   /**
    * Leaves replace as the only active modifier button; add and remove are turned off.
    */
   public final void actionPerformed(ActionEvent event) {
      this.anonymousClass.replaceModButton.setEnabled(true);
      this.anonymousClass.removeModButton.setEnabled(false);
      this.anonymousClass.addModButton.setEnabled(false);
   }
}
