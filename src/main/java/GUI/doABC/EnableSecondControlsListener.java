package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Same effect as EnableControlsListener: add, remove and replace on CpoolInfoFrame all become
 * enabled.
 */
final class EnableSecondControlsListener implements ActionListener {
    
    private CpoolInfoFrame panel;
    
    EnableSecondControlsListener(CpoolInfoFrame panel) {
        this.panel = panel;
    }
    
    public final void actionPerformed(ActionEvent event) {
        this.panel.addButton.setEnabled(true);
        this.panel.removeButton.setEnabled(true);
        this.panel.replaceButton.setEnabled(true);
    }
}
