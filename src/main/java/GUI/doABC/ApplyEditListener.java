/*
 * Applies the InstanceInfoFrame's pending addition to its instance: the selected TraitInfo becomes
 * a trait, or the selected Multiname's index becomes an interface. The frame is reloaded either
 * way.
 */
package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import abc.TraitInfo;
import app.abc.pool.Multiname;

final class ApplyEditListener implements ActionListener 
{
	private InstanceInfoFrame owner;
	
	ApplyEditListener(InstanceInfoFrame owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		TraitInfo trait;
		Multiname interfaceName;
		if(owner.traitsInfoRadio.isSelected())
		{
			// The cast requires multinameCombo to hold TraitInfo items in this mode; any other
			// item type throws ClassCastException.
			trait = (TraitInfo) owner.multinameCombo.getSelectedItem();
			owner.instance.addTrait(trait);
		}
		else if(owner.interfaceRadio.isSelected())
		{
			interfaceName = (Multiname) owner.scriptCombo.getSelectedItem();
			// With no selection, getSelectedItem returns null and getIndex throws
			// NullPointerException.
			owner.instance.addInterface(interfaceName.getIndex());
		}
		owner.loadInstance();
		return;
	}
}
