/*
 * Parses localCountField's text as a decimal int and stores it as bodyInfo's local count.
 * Non-numeric text throws NumberFormatException, and nothing is stored.
 */
package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SetLocalCountListener implements ActionListener {
    
    private MethodBodyFrame frame;
    
    SetLocalCountListener(MethodBodyFrame frame) {
        this.frame = frame;
    }
    
    public final void actionPerformed(ActionEvent event) {
        this.frame.bodyInfo.setLocalCount(Integer.parseInt(this.frame.localCountField.getText()));
    }
}
