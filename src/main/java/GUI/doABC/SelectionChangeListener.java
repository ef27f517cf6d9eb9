package GUI.doABC;

import app.abc.pool.NamespaceSet;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectionChangeListener implements ActionListener {
    private NameEditorFrame owner;

    SelectionChangeListener(NameEditorFrame owner) {
        this.owner = owner;
    }

    /**
     * The null check skips an empty combo or a cleared selection. currentNsSet is still
     * overwritten with null in that case.
     */
    public final void actionPerformed(ActionEvent ev) {
        owner.currentNsSet = (NamespaceSet) owner.nsSetPanelCombo.getSelectedItem();
        if (owner.currentNsSet != null) {
            owner.updateCountFields();
        }
    }
}
