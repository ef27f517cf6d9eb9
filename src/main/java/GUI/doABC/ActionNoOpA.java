package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener class.
 */
final class ActionNoOpA implements ActionListener {
	/**
	 * Constructor.
	 * @param owner owner frame
	 */
	ActionNoOpA(final TraitEditorFrame owner) {
	}

	/**
	 * Action performed.
	 * @param arg0 argument
	 */
	@Override
	public final void actionPerformed(final ActionEvent arg0) {
		// NO OP
	}
}
