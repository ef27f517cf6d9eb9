package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener class.
 */
final class EnableAllButtonsListener implements ActionListener {
	private TraitEditorFrame owner;

	/**
	 * Constructor method.
	 * @param owner owner
	 */
	EnableAllButtonsListener(final TraitEditorFrame owner) {
		this.owner = owner;
	}

	/**
	 * Action performed.
	 * @param arg0 argument
	 */
	@Override
	public final void actionPerformed(final ActionEvent arg0) {
		// Turns on all three edit buttons of the owning trait editor; this listener never disables
		// any of them.
		owner.addModButton.setEnabled(true);
		owner.deleteButton.setEnabled(true);
		owner.replaceButton.setEnabled(true);
	}
}
