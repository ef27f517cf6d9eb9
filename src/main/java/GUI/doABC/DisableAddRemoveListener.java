/*
 * When fired, disables the add and remove buttons of a MethodBodyFrame and enables its replace
 * button, so replace is the only one left usable.
 */
package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DisableAddRemoveListener implements ActionListener {
    
    private MethodBodyFrame frame;
    
    DisableAddRemoveListener(MethodBodyFrame frame) {
        this.frame = frame;
    }
    
    public final void actionPerformed(ActionEvent event) {
        this.frame.addButton.setEnabled(false);
        this.frame.removeButton.setEnabled(false);
        this.frame.replaceButton.setEnabled(true);
    }
}
