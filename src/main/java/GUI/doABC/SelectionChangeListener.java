package GUI.doABC;

import app.abc.pool.NamespaceSet;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectionChangeListener implements ActionListener {
    private EditorFrame owner;

    SelectionChangeListener(EditorFrame owner) {
        this.owner = owner;
    }

    /**
     * The null check skips an empty combo or a cleared selection. nsSet is still
     * overwritten with null in that case.
     */
    public final void actionPerformed(ActionEvent ev) {
        owner.nsSet = (NamespaceSet) owner.nsSetPanelCombo.getSelectedItem();
        if (owner.nsSet != null) {
            owner.updateCountFields();
        }
    }
}
