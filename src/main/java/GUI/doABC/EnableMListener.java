package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EnableMListener implements ActionListener {
   private ExceptionInfoFrame anonymousClass;

   EnableMListener(ExceptionInfoFrame frame) {
      this.anonymousClass = frame;
   }

   /**
    * Only enables replace; nothing here disables it again.
    */
   public final void actionPerformed(ActionEvent e) {
      this.anonymousClass.replaceButton.setEnabled(true);
   }
}
