/*
 * Each action event enables addButton, removeButton and replaceButton together on the EditorFrame
 * passed in. EditorFrame attaches this listener to multinameRadio.
 */
package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EnableEditButtonsListener3 implements ActionListener {

    private EditorFrame editor;

    EnableEditButtonsListener3(EditorFrame editor) {
        this.editor = editor;
    }

    @Override
    public final void actionPerformed(ActionEvent ev) {
        editor.addButton.setEnabled(true);
        editor.removeButton.setEnabled(true);
        editor.replaceButton.setEnabled(true);
    }
}
