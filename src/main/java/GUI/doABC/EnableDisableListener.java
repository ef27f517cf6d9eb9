package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EnableDisableListener implements ActionListener {
   private MethodInfoFrame anonymousClass;

   EnableDisableListener(MethodInfoFrame frame) {
      this.anonymousClass = frame;
   }

   /**
    * Same states as EnableWithDisableListener: replace is on, and remove and add are off.
    */
   public final void actionPerformed(ActionEvent event) {
      this.anonymousClass.replaceModButton.setEnabled(true);
      this.anonymousClass.removeModButton.setEnabled(false);
      this.anonymousClass.addModButton.setEnabled(false);
   }
}
