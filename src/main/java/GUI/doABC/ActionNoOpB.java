package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener class.
 */
final class ActionNoOpB implements ActionListener {
	/**
	 * Constructor method.
	 * @param owner owner frame
	 */
	ActionNoOpB(final TraitEditorFrame owner) {
	}

	/**
	 * Action performed.
	 * @param arg0 argument
	 */
	@Override
	public final void actionPerformed(final ActionEvent arg0) {
		
	}

}
