package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Same effect as NameRadioListener: primaryInput on, secondaryInput and tertiaryInput off.
 */
final class SuperNameRadioListener implements ActionListener {
    
    private MainPanel owner;

    SuperNameRadioListener(MainPanel m) {
        owner = m;
    }
    
    @Override
    public final void actionPerformed(ActionEvent ev) {
        owner.primaryInput.setEnabled(true);
        owner.secondaryInput.setEnabled(false);
        owner.tertiaryInput.setEnabled(false);
    }
    
}
