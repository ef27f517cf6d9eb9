package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EnableAllListener2 implements ActionListener {
   private MethodInfoFrame anonymousClass;

   EnableAllListener2(MethodInfoFrame frame) {
      this.anonymousClass = frame;
   }

   /**
    * Turns on all three modifier buttons. EnableWithDisableListener, by contrast, leaves only
    * replace on.
    */
   public final void actionPerformed(ActionEvent event) {
      this.anonymousClass.replaceModButton.setEnabled(true);
      this.anonymousClass.removeModButton.setEnabled(true);
      this.anonymousClass.addModButton.setEnabled(true);
   }
}
