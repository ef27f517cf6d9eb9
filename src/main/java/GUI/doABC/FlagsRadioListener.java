package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Also enables replaceButton alone and disables removeButton and addButton on the owning
 * InstanceInfoFrame.
 */
final class FlagsRadioListener implements ActionListener {
    
    private InstanceInfoFrame owner;

    FlagsRadioListener(InstanceInfoFrame m) {
        owner = m;
    }
    
    @Override
    public final void actionPerformed(ActionEvent ev) {
        owner.replaceButton.setEnabled(true);
        owner.removeButton.setEnabled(false);
        owner.addButton.setEnabled(false);
    }
    
}
