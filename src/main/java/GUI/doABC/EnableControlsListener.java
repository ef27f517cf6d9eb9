package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Enables all three CpoolInfoFrame edit buttons at once: add, remove and replace.
 */
final class EnableControlsListener implements ActionListener {
    
    private CpoolInfoFrame panel;
    
    EnableControlsListener(CpoolInfoFrame panel) {
        this.panel = panel;
    }
    
    public final void actionPerformed(ActionEvent event) {
        this.panel.addButton.setEnabled(true);
        this.panel.removeButton.setEnabled(true);
        this.panel.replaceButton.setEnabled(true);
    }
}
