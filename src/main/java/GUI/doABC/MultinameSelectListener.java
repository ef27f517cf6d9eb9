/*
 * Copies multinameCombo's selected item into the editor's multiname field. When it isn't null, it
 * calls updateSelections to realign the kind, name, namespace and set combos.
 */
package GUI.doABC;

import app.abc.pool.Multiname;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MultinameSelectListener implements ActionListener {
    
    private EditorFrame editor;

    MultinameSelectListener(EditorFrame editor) {
        this.editor = editor;
    }
    
    @Override
    public final void actionPerformed(ActionEvent ev) {
        editor.multiname = (Multiname) editor.multinameCombo.getSelectedItem();
        if (editor.multiname != null) {
            editor.updateSelections();
        }
    }
}
