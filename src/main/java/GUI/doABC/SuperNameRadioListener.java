/*
 * Each action event, whatever its source, enables replaceButton and disables removeButton and
 * addButton on the InstanceInfoFrame passed to the constructor, leaving only replacement
 * available.
 */
package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Same effect as NameRadioListener: replaceButton on, removeButton and addButton off.
 */
final class SuperNameRadioListener implements ActionListener {
    
    private InstanceInfoFrame owner;

    SuperNameRadioListener(InstanceInfoFrame m) {
        owner = m;
    }
    
    @Override
    public final void actionPerformed(ActionEvent ev) {
        owner.replaceButton.setEnabled(true);
        owner.removeButton.setEnabled(false);
        owner.addButton.setEnabled(false);
    }
    
}
