/*
 * Removes the trait at traitsCombo's position from the current script, but only in traits mode.
 * The fields are refreshed either way, which rebuilds traitsCombo.
 */
package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RemoveTraitListener implements ActionListener {
    private ScriptInfoFrame owner;

    RemoveTraitListener(ScriptInfoFrame owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent ev) {
        if (owner.traitsRadio.isSelected()) {
            owner.script.removeTrait(owner.traitsCombo.getSelectedIndex());
        }
        owner.refreshFields();
    }
}
