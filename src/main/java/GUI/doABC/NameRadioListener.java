package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Picking this radio leaves only primaryInput editable on the owning MainPanel and disables the
 * other two inputs.
 */
final class NameRadioListener implements ActionListener {
    
    private MainPanel owner;

    NameRadioListener(MainPanel m) {
        owner = m;
    }
    
    @Override
    public final void actionPerformed(ActionEvent ev) {
        owner.primaryInput.setEnabled(true);
        owner.secondaryInput.setEnabled(false);
        owner.tertiaryInput.setEnabled(false);
    }
    
}
