package GUI.doABC;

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
      this.owner.valueCombo.addItem(this.owner.nsSetSelector.getSelectedItem());
   }
}
