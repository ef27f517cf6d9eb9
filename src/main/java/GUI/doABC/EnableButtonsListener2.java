/*
 * Enables the replace, add and remove trait buttons of a ScriptInfoFrame each time its action
 * fires; it never disables them.
 */
package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EnableButtonsListener2 implements ActionListener{

	private ScriptInfoFrame frame;

	EnableButtonsListener2(ScriptInfoFrame frame){
		this.frame = frame;
	}

	@Override
	public final void actionPerformed(ActionEvent e){
		frame.replaceTraitButton.setEnabled(true);
		frame.addTraitButton.setEnabled(true);
		frame.removeTraitButton.setEnabled(true);
	}
}
