package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EnableAllPanelListener implements ActionListener {
   private MethodInfoFrame anonymousClass;

   EnableAllPanelListener(MethodInfoFrame frame) {
      this.anonymousClass = frame;
   }

   /**
    * Turns on replace, remove and add together.
    */
   public final void actionPerformed(ActionEvent event) {
      this.anonymousClass.replaceModButton.setEnabled(true);
      this.anonymousClass.removeModButton.setEnabled(true);
      this.anonymousClass.addModButton.setEnabled(true);
   }
}
