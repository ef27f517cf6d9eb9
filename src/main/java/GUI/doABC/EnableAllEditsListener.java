/*
 * Turns on the InstanceInfoFrame's replace, remove and add buttons each time its action fires; it
 * never disables any of them.
 */
package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EnableAllEditsListener implements ActionListener 
{
	private InstanceInfoFrame owner;

	EnableAllEditsListener(InstanceInfoFrame owner)
	{
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e)
	{
		owner.replaceButton.setEnabled(true);
		owner.removeButton.setEnabled(true);
		owner.addButton.setEnabled(true);
	}
}
