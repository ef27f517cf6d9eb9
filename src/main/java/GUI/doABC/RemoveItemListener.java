/*
 * Removes the selected trait or interface from the owner's instance by combo position, then
 * reloads the frame.
 */
package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RemoveItemListener implements ActionListener 
{
	private InstanceInfoFrame owner;
	
	RemoveItemListener(InstanceInfoFrame owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		if(owner.traitsInfoRadio.isSelected())
		{
			// The combo position is used as the list index, so the combo must mirror the trait
			// order; -1 for no selection is passed on unchanged.
			owner.instance.removeTrait(owner.propertyCombo.getSelectedIndex());
		}
		else if(owner.interfaceRadio.isSelected())
		{
			owner.instance.removeInterface(owner.slotNameCombo.getSelectedIndex());
		}
		owner.loadInstance();
		return;
	}
}
