/*
 * Copies the string combo's selection into the editor's shared stringEntry and refreshes the name
 * field from it.
 */
package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.abc.pool.Utf8String;

final class ComboSelectionListener implements ActionListener 
{
	private EditorFrame owner;
	
	ComboSelectionListener(EditorFrame owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		owner.stringEntry = (Utf8String) owner.stringCombo.getSelectedItem();
		// A cleared selection still sets stringEntry to null but skips the refresh.
		if(owner.stringEntry != null)
		{
			owner.updateNameField();
		}
	}
}
