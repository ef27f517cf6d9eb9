/*
 * Listens on ScriptInfoFrame's init radio. It enables the add and replace trait buttons and
 * disables remove, whose listener changes nothing outside traits mode.
 */
package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EnableEditButtonsListener2 implements ActionListener {
    private ScriptInfoFrame owner;

    EnableEditButtonsListener2(ScriptInfoFrame owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent ev) {
        owner.replaceTraitButton.setEnabled(true);
        owner.addTraitButton.setEnabled(true);
        owner.removeTraitButton.setEnabled(false);
    }
}
