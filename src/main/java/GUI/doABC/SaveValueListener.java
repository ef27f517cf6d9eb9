/*
 * Deletes, from the AbcModel pool chosen by the selected radio, the entry at the matching combo's
 * selected position, then rebuilds the frame's combos.
 */
package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import abc.AbcModel;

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
			// The combo position is used directly as the pool index, so each combo must list its
			// pool in order; -1 for no selection is passed through unchanged.
			model.removeString(owner.stringCombo.getSelectedIndex());
		}
		else if(owner.namespaceRadio.isSelected())
		{
			model.removeNamespace(owner.namespaceCombo.getSelectedIndex());
		}
		else if(owner.multinameRadio.isSelected())
		{
			model.removeMultiname(owner.multinameCombo.getSelectedIndex());
		}
		else if(owner.nsSetRadio.isSelected())
		{
			model.removeNamespaceSet(owner.nsSetPanelCombo.getSelectedIndex());
		}
		// Runs even when no radio is selected, so the combos always reflect the model after a
		// click.
		owner.populateCombos();
		return;
	}
}
