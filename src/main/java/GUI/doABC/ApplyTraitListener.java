/*
 * Adds the trait chosen in the owner frame's trait combo to the frame's selected class, but only
 * when the traits radio is selected. The frame's fields are then refreshed.
 */
package GUI.doABC;

import abc.TraitInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener class.
 */
final class ApplyTraitListener implements ActionListener {
	private ClassInfoFrame owner;
	
	/**
	 * Constructor method.
	 * @param owner owner
	 */
	ApplyTraitListener(final ClassInfoFrame owner) {
		this.owner = owner;
	}

	/**
	 * Action performed.
	 * @param arg0 argument
	 */
	@Override
	public final void actionPerformed(final ActionEvent arg0) {
		if(owner.traitsRadio.isSelected()) {
			owner.selectedClass.addTrait((TraitInfo) owner.traitCombo.getSelectedItem());
		} else if(owner.cinitRadio.isSelected()) {
		}
		// Refreshes even when nothing was added.
		owner.refreshFields();
	}

}
