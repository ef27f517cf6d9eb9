package GUI.doABC;

import app.abc.pool.Namespace;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddSelectedListener implements ActionListener {
   private EditorFrame anonymousClass;

   AddSelectedListener(EditorFrame frame) {
      this.anonymousClass = frame;
   }

   /**
    * Appends the selected namespace to valueCombo. Picking the same namespace twice adds it twice.
    */
   public final void actionPerformed(ActionEvent event) {
      Namespace selected = (Namespace)this.anonymousClass.nsSetSelector.getSelectedItem();
      this.anonymousClass.valueCombo.addItem(selected);
   }
}
