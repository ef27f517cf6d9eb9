package GUI.doABC;

import GUI.MainFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApplyBodyListener implements ActionListener {
    
    private InstanceInfoFrame editor;
    
    ApplyBodyListener(InstanceInfoFrame editor, MainFrame window) {
        this.editor = editor;
        this.window = window;
    }
    
    private final MainFrame window;
    
    public final void actionPerformed(ActionEvent event) {
        // Passes this editor to the main window's openTraitEditor, with null as the second
        // argument.
        this.window.openTraitEditor(this.editor, null);
    }
}
