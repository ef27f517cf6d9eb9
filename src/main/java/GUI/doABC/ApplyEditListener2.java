/*
 * Applies one edit to the method shown in a MethodInfoFrame when fired. The setter is chosen by
 * whichever radio button is selected, and the frame is refreshed afterwards.
 */
package GUI.doABC;

import abc.MethodBodyInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApplyEditListener2 implements ActionListener {
    
    private MethodInfoFrame panel;
    
    ApplyEditListener2(MethodInfoFrame panel) {
        this.panel = panel;
    }
    
    public final void actionPerformed(ActionEvent event) {
        try {
            if (this.panel.returnTypeRadio.isSelected()) {
                // The combo's selected index is the new value. When nothing is selected,
                // getSelectedIndex() returns -1, which is passed on unchanged.
                this.panel.currentMethod.setReturnType(this.panel.returnTypeCombo.getSelectedIndex());
            } else if (this.panel.paramTypeRadio.isSelected()) {
                // The first argument picks the parameter and the second gives the new type index.
                // Selecting row 2 in paramTypesCombo and item 5 in paramTypeCombo calls
                // setParamType(2, 5).
                this.panel.currentMethod.setParamType(this.panel.paramTypesCombo.getSelectedIndex(),
                                           Integer.valueOf(this.panel.paramTypeCombo.getSelectedIndex()));
            } else if (this.panel.nameRadio.isSelected()) {
                this.panel.currentMethod.setName(this.panel.nameCombo.getSelectedIndex());
            } else if (this.panel.flagsRadio.isSelected()) {
                // Flags are passed as the selected item's text. A null selection becomes the
                // string "null" through the concatenation.
                this.panel.currentMethod.setFlags(this.panel.flagsCombo.getSelectedItem() + "");
            } else if (this.panel.optionInfoRadio.isSelected()) {
                this.panel.currentMethod.setOptionInfo((MethodBodyInfo) this.panel.optionInfoCombo.getSelectedItem());
            } else if (this.panel.paramInfoRadio.isSelected()) {
                this.panel.currentMethod.setParamName(this.panel.paramNamesCombo.getSelectedIndex(),
                                           Integer.valueOf(this.panel.paramInfoCombo.getSelectedIndex()));
            }
        } catch (Exception e) {
            // A failure is only printed. updateFields still runs, so the frame reloads whatever
            // the method currently holds.
            e.printStackTrace();
        }
        
        this.panel.updateFields();
    }
}
