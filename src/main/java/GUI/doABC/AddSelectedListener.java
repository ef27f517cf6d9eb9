package GUI.doABC;

import app.abc.pool.NamespaceSet;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddSelectedListener implements ActionListener {
   private EditorFrame anonymousClass;

   AddSelectedListener(EditorFrame frame) {
      this.anonymousClass = frame;
   }

   /**
    * Appends the selected namespace set to valueCombo. Picking the same set twice adds it twice.
    */
   public final void actionPerformed(ActionEvent event) {
      NamespaceSet selected = (NamespaceSet)this.anonymousClass.nsSetSelector.getSelectedItem();
      this.anonymousClass.valueCombo.addItem(selected);
   }
}
