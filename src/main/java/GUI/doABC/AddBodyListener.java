package GUI.doABC;

import abc.BodyInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener class.
 */
final class AddBodyListener implements ActionListener {
	private MethodBodyFrame owner;
	
	/**
	 * Constructor method.
	 * @param owner owner
	 */
	AddBodyListener(final MethodBodyFrame owner) {
		this.owner = owner;
	}

	/**
	 * Action performed.
	 * @param arg0 argument
	 */
	@Override
	public final void actionPerformed(final ActionEvent arg0) {
		// Adds the body of the frame's current bodyInfo, then repopulates so it is listed.
		BodyInfo.add(owner.bodyInfo.getBody());
		owner.populateCombos();
	}
}
