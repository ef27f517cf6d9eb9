/*
 * Turns on the add, remove and replace buttons of the EditorFrame it was built with whenever any
 * action event reaches it; the event itself is ignored.
 */
package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EnableButtonsListener implements ActionListener
{
	private EditorFrame control;

	EnableButtonsListener(EditorFrame control)
	{
		this.control = control;
	}

	public final void actionPerformed(ActionEvent e)
	{
		control.addButton.setEnabled(true);
		control.removeButton.setEnabled(true);
		control.replaceButton.setEnabled(true);
	}
}
