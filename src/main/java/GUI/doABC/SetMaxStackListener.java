/*
 * Parses maxStackField's text as an int and stores it as bodyInfo's max stack. Text such as "12a"
 * throws NumberFormatException, leaving the old value.
 */
package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SetMaxStackListener implements ActionListener {
    
    private MethodBodyFrame frame;
    
    SetMaxStackListener(MethodBodyFrame frame) {
        this.frame = frame;
    }
    
    public final void actionPerformed(ActionEvent event) {
        this.frame.bodyInfo.setMaxStack(Integer.parseInt(this.frame.maxStackField.getText()));
    }
}
