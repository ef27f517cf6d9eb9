package GUI.doABC;

import app.abc.pool.Namespace;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddSelectedListener implements ActionListener {
   private EditorFrame owner;

   AddSelectedListener(EditorFrame frame) {
      this.owner = frame;
   }

   /**
    * Appends the selected namespace to valueCombo. Picking the same namespace twice adds it twice.
    */
   public final void actionPerformed(ActionEvent event) {
      Namespace selected = (Namespace)this.owner.nsSetSelector.getSelectedItem();
      this.owner.valueCombo.addItem(selected);
   }
}
