package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener class.
 */
final class EnableClassTraitButtonsListener implements ActionListener {
	private ClassInfoFrame owner;

	/**
	 * Constructor method.
	 * @param owner owner
	 */
	EnableClassTraitButtonsListener(final ClassInfoFrame owner) {
		this.owner = owner;
	}

	/**
	 * Action performed.
	 * @param arg0 argument
	 */
	@Override
	public final void actionPerformed(final ActionEvent arg0) {
		// Runs when traits_info is chosen; ClassInfoFrame creates these three buttons disabled.
		owner.addTraitButton.setEnabled(true);
		owner.removeTraitButton.setEnabled(true);
		owner.replaceButton.setEnabled(true);
	}
}
