package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener class.
 */
final class EnableInputsListenerD implements ActionListener {
	private CpoolInfoFrame owner;
	
	/**
	 * Constructor method.
	 * @param owner owner
	 */
	EnableInputsListenerD(final CpoolInfoFrame owner) {
		this.owner = owner;
	}

	/**
	 * Action performed.
	 * @param arg0 argument
	 */
	@Override
	public final void actionPerformed(final ActionEvent arg0) {
		// Enables add, remove and replace together on the constant-pool frame; it never disables
		// them.
		owner.addButton.setEnabled(true);
		owner.removeButton.setEnabled(true);
		owner.replaceButton.setEnabled(true);
	}
}
