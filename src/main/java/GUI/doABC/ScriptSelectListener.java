/*
 * Makes the combo's selected ClassInfo2 the frame's current script. refreshFields then redraws its
 * init entry, trait count and traits.
 */
package GUI.doABC;

import abc.ClassInfo2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ScriptSelectListener implements ActionListener {
    private ScriptInfoFrame owner;

    ScriptSelectListener(ScriptInfoFrame owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent ev) {
        owner.script = (ClassInfo2) owner.scriptCombo.getSelectedItem();
        owner.refreshFields();
    }
}
