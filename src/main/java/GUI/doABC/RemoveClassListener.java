package GUI.doABC;

import abc.ClassInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener class.
 */
final class RemoveClassListener implements ActionListener {
	private ClassInfoFrame owner;
	
	/**
	 * Constructor method.
	 * @param owner owner
	 */
	RemoveClassListener(final ClassInfoFrame owner) {
		this.owner = owner;
	}

	/**
	 * Action performed.
	 * @param arg0 argument
	 */
	@Override
	public final void actionPerformed(final ActionEvent arg0) {
		// Throws NullPointerException when no class is selected. The combos are repopulated after
		// removal.
		ClassInfo.remove(((ClassInfo) owner.classCombo.getSelectedItem()).getIndex());
		owner.populateCombos();
	}
}
