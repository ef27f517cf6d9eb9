/*
 * Adds a trait to the current script or sets its init, depending on which mode radio is checked.
 * The new trait comes from typeCombo, and the init is initCombo's position, which equals the
 * ConstantPool.entries index.
 */
package GUI.doABC;

import abc.TraitInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApplyTraitSelectListener implements ActionListener {
    private ScriptInfoFrame owner;

    ApplyTraitSelectListener(ScriptInfoFrame owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent ev) {
        if (owner.traitsRadio.isSelected()) {
            owner.script.addTrait((TraitInfo) owner.typeCombo.getSelectedItem());
        } else if (owner.initRadio.isSelected()) {
            owner.script.setInit(owner.initCombo.getSelectedIndex());
        }
        // Runs even when neither radio is checked. It rebuilds traitsCombo, so a newly added trait
        // shows at the end.
        owner.refreshFields();
    }
}
