package GUI.doABC;

import abc.TraitInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApplyTraitEditListener implements ActionListener {
    private ScriptInfoFrame owner;

    ApplyTraitEditListener(ScriptInfoFrame owner) {
        this.owner = owner;
    }

    /**
     * Traits mode replaces the selected trait with the chosen type. Init mode sets init from
     * initCombo's pool index. Otherwise it only refreshes.
     */
    public final void actionPerformed(ActionEvent ev) {
        if (owner.traitsRadio.isSelected()) {
            owner.script.replaceTrait(owner.traitsCombo.getSelectedIndex(), (TraitInfo) owner.typeCombo.getSelectedItem());
        } else if (owner.initRadio.isSelected()) {
            owner.script.setInit(owner.initCombo.getSelectedIndex());
        }
        owner.refreshFields();
    }
}
