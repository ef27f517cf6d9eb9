/*
 * When fired, enables the add, remove and replace buttons of a CpoolInfoFrame, and keeps no state
 * besides the frame reference.
 */
package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EnableControlsListener implements ActionListener {
    
    private CpoolInfoFrame owner;
    
    EnableControlsListener(CpoolInfoFrame owner) {
        this.owner = owner;
    }
    
    public final void actionPerformed(ActionEvent event) {
        this.owner.addButton.setEnabled(true);
        this.owner.removeButton.setEnabled(true);
        this.owner.replaceButton.setEnabled(true);
    }
}
