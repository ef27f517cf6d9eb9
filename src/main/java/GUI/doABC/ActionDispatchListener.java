/*
 * Applies one edit to the current method of MethodInfoFrame and then redraws the frame. The checks
 * run in a fixed order, and the first radio found selected picks which combo supplies the value.
 * Return type and name take the combo's position as an index. Parameter type and parameter name
 * append that position to a list. Flags take the item's text, and option info takes the item
 * itself.
 */
package GUI.doABC;

import abc.MethodBodyInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionDispatchListener implements ActionListener {
    private MethodInfoFrame owner;

    ActionDispatchListener(MethodInfoFrame owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent ev) {
        try {
            if (owner.returnTypeRadio.isSelected()) {
                owner.currentMethod.setReturnType(owner.returnTypeCombo.getSelectedIndex());
            } else if (owner.paramTypeRadio.isSelected()) {
                owner.currentMethod.addParamType(Integer.valueOf(owner.paramTypeCombo.getSelectedIndex()));
            } else if (owner.nameRadio.isSelected()) {
                owner.currentMethod.setName(owner.nameCombo.getSelectedIndex());
            } else if (owner.flagsRadio.isSelected()) {
                // StringBuilder.append turns a null selection into the text "null" rather than
                // throwing.
                owner.currentMethod.setFlags(new StringBuilder().append(owner.flagsCombo.getSelectedItem()).toString());
            } else if (owner.optionInfoRadio.isSelected()) {
                owner.currentMethod.setOptionInfo((MethodBodyInfo) owner.optionInfoCombo.getSelectedItem());
            } else if (owner.paramInfoRadio.isSelected()) {
                owner.currentMethod.addParamName(Integer.valueOf(owner.paramInfoCombo.getSelectedIndex()));
            }
        } catch (Exception e) {
            // An exception from any setter or from the MethodBodyInfo cast is printed and
            // swallowed.
            e.printStackTrace();
        }
        // Runs whether or not the edit succeeded, so the frame always shows the method's current
        // state.
        owner.updateFields();
    }
}
