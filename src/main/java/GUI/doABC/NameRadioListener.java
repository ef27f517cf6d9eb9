package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Picking this radio leaves only replaceButton editable on the owning InstanceInfoFrame and disables the
 * other two inputs.
 */
final class NameRadioListener implements ActionListener {
    
    private InstanceInfoFrame owner;

    NameRadioListener(InstanceInfoFrame m) {
        owner = m;
    }
    
    @Override
    public final void actionPerformed(ActionEvent ev) {
        owner.replaceButton.setEnabled(true);
        owner.removeButton.setEnabled(false);
        owner.addButton.setEnabled(false);
    }
    
}
