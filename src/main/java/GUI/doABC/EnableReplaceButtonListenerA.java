package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener class.
 */
final class EnableReplaceButtonListenerA implements ActionListener {
	private TraitEditorFrame owner;
	
	/**
	 * Constructor method.
	 * @param owner owner
	 */
	EnableReplaceButtonListenerA(final TraitEditorFrame owner) {
		this.owner = owner;
	}

	/**
	 * Action performed.
	 * @param arg0 argument
	 */
	@Override
	public final void actionPerformed(final ActionEvent arg0) {
		// Only replace stays usable; add and delete are switched off every time this fires.
		owner.addModButton.setEnabled(false);
		owner.deleteButton.setEnabled(false);
		owner.replaceButton.setEnabled(true);
	}
}
