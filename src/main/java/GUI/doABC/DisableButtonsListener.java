package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener class.
 */
final class DisableButtonsListener implements ActionListener {
	private TraitEditorFrame owner;
	
	/**
	 * Constructor method.
	 * @param owner owner
	 */
	DisableButtonsListener(final TraitEditorFrame owner) {
		this.owner = owner;
	}

	/**
	 * Action performed.
	 * @param arg0 argument
	 */
	@Override
	public final void actionPerformed(final ActionEvent arg0) {
		// Switches off all three edit buttons of the owning trait editor; nothing in this listener
		// turns them back on.
		owner.addModButton.setEnabled(false);
		owner.deleteButton.setEnabled(false);
		owner.replaceButton.setEnabled(false);
	}
}
