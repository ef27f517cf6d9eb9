/*
 * Removes the selected parameter type, parameter name or option info from the method shown in a
 * MethodInfoFrame, chosen by the selected radio button, then refreshes the frame.
 */
package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RemoveSelectedListener implements ActionListener {
    
    private MethodInfoFrame panel;
    
    RemoveSelectedListener(MethodInfoFrame panel) {
        this.panel = panel;
    }
    
    public final void actionPerformed(ActionEvent event) {
        try {
            // Return type, name and flags have nothing to remove, so those selections change
            // nothing but still refresh the frame.
            if (this.panel.returnTypeRadio.isSelected()) {
                ;
            } else if (this.panel.paramTypeRadio.isSelected()) {
                this.panel.currentMethod.removeParamType(this.panel.paramTypesCombo.getSelectedIndex());
            } else if (!this.panel.nameRadio.isSelected() && !this.panel.flagsRadio.isSelected()) {
                if (this.panel.optionInfoRadio.isSelected()) {
                    // Option info is cleared by setting it to null instead of removing by index.
                    this.panel.currentMethod.setOptionInfo(null);
                } else if (this.panel.paramInfoRadio.isSelected()) {
                    this.panel.currentMethod.removeParamName(this.panel.paramNamesCombo.getSelectedIndex());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        this.panel.updateFields();
    }
}
