/*
 * Deletes the selected script from the shared ClassInfo2 list. It then rebuilds the frame's
 * combos, which selects the first remaining script and redraws its fields.
 */
package GUI.doABC;

import abc.ClassInfo2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RemoveScriptListener implements ActionListener {
    private ScriptInfoFrame owner;

    RemoveScriptListener(ScriptInfoFrame owner) {
        this.owner = owner;
    }

    /**
     * Removes by combo position, so scriptCombo's order must match ClassInfo2.entries.
     */
    public final void actionPerformed(ActionEvent ev) {
        ClassInfo2.remove(owner.scriptCombo.getSelectedIndex());
        owner.populateCombos();
    }
}
