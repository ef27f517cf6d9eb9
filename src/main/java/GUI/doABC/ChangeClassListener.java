package GUI.doABC;

import abc.ClassInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener class.
 */
final class ChangeClassListener implements ActionListener {
	private ClassInfoFrame owner;
	
	/**
	 * Constructor method.
	 * @param owner owner
	 */
	ChangeClassListener(final ClassInfoFrame owner) {
		this.owner = owner;
	}

	/**
	 * Action performed.
	 * @param arg0 argument
	 */
	@Override
	public final void actionPerformed(final ActionEvent arg0) {
		// Also fired by setSelectedIndex(0) in populateCombos. The selected item must be a
		// ClassInfo.
		owner.selectedClass = (ClassInfo) owner.classCombo.getSelectedItem();
		owner.refreshFields();
	}
}
