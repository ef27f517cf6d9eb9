package GUI.doABC;

import abc.TraitInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener class.
 */
final class SelectComboListener implements ActionListener {
	private TraitEditorFrame owner;

	/**
	 * Constructor method.
	 * @param owner owner
	 */
	SelectComboListener(final TraitEditorFrame owner) {
		this.owner = owner;
	}

	/**
	 * Action performed.
	 * @param arg0 argument
	 */
	@Override
	public final void actionPerformed(final ActionEvent arg0) {
		// The selected item must be a TraitInfo; it is null when the combo is empty.
		owner.trait = (TraitInfo) owner.traitKindCombo.getSelectedItem();
		owner.loadTrait();
	}
}
