package GUI.doABC;

import abc.TraitInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApplyEditListener3 implements ActionListener {
    private ClassInfoFrame owner;

    ApplyEditListener3(ClassInfoFrame owner) {
        this.owner = owner;
    }

    /**
     * Traits mode replaces the trait at typeCombo's index with traitCombo's item. Cinit mode sets
     * cinit from constantCombo's index.
     */
    public final void actionPerformed(ActionEvent ev) {
        if (owner.traitsRadio.isSelected()) {
            owner.selectedClass.replaceTrait(owner.typeCombo.getSelectedIndex(), (TraitInfo) owner.traitCombo.getSelectedItem());
        } else if (owner.cinitRadio.isSelected()) {
            owner.selectedClass.setCinit(owner.constantCombo.getSelectedIndex());
        }
        owner.refreshFields();
    }
}
