package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener class.
 */
final class ApplyVisibleListener implements ActionListener {
	private TraitEditorFrame owner;

	/**
	 * Constructor method.
	 * @param owner owner
	 */
	ApplyVisibleListener(final TraitEditorFrame owner) {
		this.owner = owner;
	}

	/**
	 * Action performed.
	 * @param arg0 argument
	 */
	@Override
	public final void actionPerformed(final ActionEvent arg0) {
		// Only the name radio changes the trait; for any other selection this just reloads it.
		if(owner.nameRadio.isSelected()) {
			owner.trait.setNameIndex(owner.ownerCombo.getSelectedIndex());
		}
		owner.loadTrait();
	}

}
