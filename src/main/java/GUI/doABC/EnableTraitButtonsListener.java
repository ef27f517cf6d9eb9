/*
 * Enables the add, remove and replace buttons of a MethodBodyFrame on each action. MethodBodyFrame
 * registers it on the traits_info radio button.
 */
package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EnableTraitButtonsListener implements ActionListener {
    
    private MethodBodyFrame frame;
    
    EnableTraitButtonsListener(MethodBodyFrame frame) {
        this.frame = frame;
    }
    
    public final void actionPerformed(ActionEvent event) {
        this.frame.addButton.setEnabled(true);
        this.frame.removeButton.setEnabled(true);
        this.frame.replaceButton.setEnabled(true);
    }
}
