/*
 * Acts on ClassInfoFrame's buttons. It disables add-trait and remove-trait and enables replace,
 * leaving replace as the only usable one of these three.
 */
package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetButtonsListener implements ActionListener {
    private ClassInfoFrame owner;

    ResetButtonsListener(ClassInfoFrame owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent ev) {
        owner.addTraitButton.setEnabled(false);
        owner.removeTraitButton.setEnabled(false);
        owner.replaceButton.setEnabled(true);
    }
}
