/*
 * Enables the add, remove and replace buttons of a CpoolInfoFrame on each action, with exactly the
 * same body as EnableControlsListener.
 */
package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EnableSecondControlsListener implements ActionListener {
    
    private CpoolInfoFrame owner;
    
    EnableSecondControlsListener(CpoolInfoFrame owner) {
        this.owner = owner;
    }
    
    public final void actionPerformed(ActionEvent event) {
        this.owner.addButton.setEnabled(true);
        this.owner.removeButton.setEnabled(true);
        this.owner.replaceButton.setEnabled(true);
    }
}
