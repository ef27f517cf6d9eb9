/*
 * Makes the item chosen in an InstanceInfoFrame's kindCombo that frame's instance and reloads the
 * frame. The item must be a CpoolInfoWriter or null, or the cast throws ClassCastException.
 */
package GUI.doABC;

import abc.CpoolInfoWriter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectItemListener implements ActionListener {
    
    private InstanceInfoFrame editor;
    
    SelectItemListener(InstanceInfoFrame editor) {
        this.editor = editor;
    }
    
    public final void actionPerformed(ActionEvent event) {
        this.editor.instance = (CpoolInfoWriter) this.editor.kindCombo.getSelectedItem();
        this.editor.loadInstance();
    }
}
