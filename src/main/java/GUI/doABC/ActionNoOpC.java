package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener class.
 */
final class ActionNoOpC implements ActionListener {
	/**
	 * Constructor method.
	 * @param owner owner frame
	 */
	ActionNoOpC(final TraitEditorFrame owner) {
	}

	/**
	 * Action performed.
	 * @param arg0 argument
	 */
	@Override
	public final void actionPerformed(final ActionEvent arg0) {
		
	}

}
