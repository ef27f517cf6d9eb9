/*
 * Leaves only replace usable on the InstanceInfoFrame: each event enables replaceButton and
 * disables removeButton and addButton.
 */
package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EnableFirstListener implements ActionListener 
{
	private InstanceInfoFrame owner;

	EnableFirstListener(InstanceInfoFrame owner)
	{
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e)
	{
		owner.replaceButton.setEnabled(true);
		owner.removeButton.setEnabled(false);
		owner.addButton.setEnabled(false);
	}
}
