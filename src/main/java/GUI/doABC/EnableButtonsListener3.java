package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EnableButtonsListener3 implements ActionListener {
   private EditorFrame anonymousClass;

   EnableButtonsListener3(EditorFrame frame) {
      this.anonymousClass = frame;
   }

   /**
    * Enables add and remove and disables replace.
    */
   public final void actionPerformed(ActionEvent event) {
      this.anonymousClass.addButton.setEnabled(true);
      this.anonymousClass.removeButton.setEnabled(true);
      this.anonymousClass.replaceButton.setEnabled(false);
   }
}
