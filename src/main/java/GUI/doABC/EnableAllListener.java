/*
 * Enables the replace, remove and add buttons of the owning InstanceInfoFrame on every action
 * event, and leaves all three enabled.
 */
package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EnableAllListener implements ActionListener 
{
	private InstanceInfoFrame owner;

	EnableAllListener(InstanceInfoFrame owner)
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
