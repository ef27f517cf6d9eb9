/*
 * Enables the EditorFrame's add, replace and remove buttons whenever the source fires; it never
 * turns them off.
 */
package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EnableEditButtonsListener implements ActionListener 
{
	
	private EditorFrame owner;
	
	EnableEditButtonsListener (EditorFrame owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		owner.addButton.setEnabled(true);
		owner.replaceButton.setEnabled(true);
		owner.removeButton.setEnabled(true);
	}
}
