package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Also enables primaryInput alone and disables secondaryInput and tertiaryInput on the owning
 * MainPanel.
 */
final class FlagsRadioListener implements ActionListener {
    
    private MainPanel owner;

    FlagsRadioListener(MainPanel m) {
        owner = m;
    }
    
    @Override
    public final void actionPerformed(ActionEvent ev) {
        owner.primaryInput.setEnabled(true);
        owner.secondaryInput.setEnabled(false);
        owner.tertiaryInput.setEnabled(false);
    }
    
}
