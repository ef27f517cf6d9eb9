package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import abc.AbcModel;

/**
 * Deletes the current entry of the selected pool from the model, then repopulates the combos to
 * reflect the removal.
 */
final class SaveValueListener implements ActionListener 
{
	private EditorFrame owner;
	private final AbcModel model;
	
	SaveValueListener(EditorFrame owner, AbcModel model)
	{
		this.owner = owner;
		this.model = model;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		if(owner.stringRadio.isSelected())
		{
			model.removeString(owner.stringEntry.getIndex());
		}
		else if(owner.namespaceRadio.isSelected())
		{
			// Namespaces are removed by getId, the other pools by getIndex.
			model.removeNamespace(owner.namespace.getId());
		}
		else if(owner.multinameRadio.isSelected())
		{
			model.removeMultiname(owner.multiname.getIndex());
		}
		else if(owner.nsSetRadio.isSelected())
		{
			model.removeNamespaceSet(owner.nsSet.getIndex());
		}
		owner.populateCombos();
		return;
	}
}
