/*
 * Makes the entry chosen in the exception type combo the one the exception editor works on, then
 * refreshes its fields to show that entry.
 */
package GUI.doABC;

import abc.CpoolEntry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ComboSelectionListener2 implements ActionListener {
   private ExceptionInfoFrame owner;

   ComboSelectionListener2(ExceptionInfoFrame frame) {
      this.owner = frame;
   }

   public final void actionPerformed(ActionEvent event) {
      this.owner.exceptionEntry = (CpoolEntry)this.owner.exceptionTypeCombo.getSelectedItem();
      this.owner.refreshFields();
   }
}
