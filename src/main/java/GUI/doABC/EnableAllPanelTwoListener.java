package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EnableAllPanelTwoListener implements ActionListener {
   private MethodInfoFrame anonymousClass;

   EnableAllPanelTwoListener(MethodInfoFrame frame) {
      this.anonymousClass = frame;
   }

   /**
    * Turns on replace, remove and add together, the same as EnableAllPanelListener.
    */
   public final void actionPerformed(ActionEvent event) {
      this.anonymousClass.replaceModButton.setEnabled(true);
      this.anonymousClass.removeModButton.setEnabled(true);
      this.anonymousClass.addModButton.setEnabled(true);
   }
}
