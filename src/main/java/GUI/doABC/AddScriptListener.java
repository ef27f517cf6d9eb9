package GUI.doABC;

import CyviVex.SwfReader;
import abc.ClassInfo2;
import abc.ConstantPool;
import abc.TraitInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

final class AddScriptListener implements ActionListener {
    private ScriptInfoFrame owner;
    private final SwfReader swfReader;

    AddScriptListener(ScriptInfoFrame owner, SwfReader swfReader) {
        this.owner = owner;
        this.swfReader = swfReader;
    }

    /**
     * Builds a new script from the init field's pool index and the count field. Integer.parseInt
     * throws NumberFormatException on text that is not a whole number.
     */
    public final void actionPerformed(ActionEvent ev) {
        int initIndex = ((ConstantPool) owner.initField.getValue()).getIndex();
        int traitCount = Integer.parseInt(owner.traitCountField.getText());
        // A count of zero or less leaves the list null. Otherwise the list copies every item in
        // traitsCombo, whatever the count says.
        ArrayList list = null;
        if (traitCount > 0) {
            list = new ArrayList();
            for (int i = 0; i < owner.traitsCombo.getItemCount(); i++) {
                list.add((TraitInfo) owner.traitsCombo.getItemAt(i));
            }
        }
        new ClassInfo2(this.swfReader, initIndex, traitCount, list);
        owner.populateCombos();
    }
}
