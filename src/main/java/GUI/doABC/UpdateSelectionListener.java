/*
 * In traits mode, removes the trait at typeCombo's position from ClassInfoFrame's selected class.
 * In any other mode the class is left unchanged, and refreshFields runs in both cases.
 */
package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class UpdateSelectionListener implements ActionListener {
    private ClassInfoFrame owner;

    UpdateSelectionListener(ClassInfoFrame owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent ev) {
        if (owner.traitsRadio.isSelected()) {
            owner.selectedClass.removeTrait(owner.typeCombo.getSelectedIndex());
        } else {
            owner.cinitRadio.isSelected();
        }
        owner.refreshFields();
    }
}
