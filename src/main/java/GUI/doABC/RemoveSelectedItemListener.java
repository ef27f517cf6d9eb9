package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener class.
 */
final class RemoveSelectedItemListener implements ActionListener {
	private EditorFrame owner;
	
	/**
	 * Constructor method.
	 * @param owner owner
	 */
	RemoveSelectedItemListener(final EditorFrame owner) {
		this.owner = owner;
	}

	/**
	 * Action performed.
	 * @param arg0 argument
	 */
	@Override
	public final void actionPerformed(final ActionEvent arg0) {
		// getSelectedIndex() returns -1 when no item is selected, and that value goes straight
		// into removeItemAt.
		int selectedIndex = owner.valueCombo.getSelectedIndex();
		owner.valueCombo.removeItemAt(selectedIndex);
	}
}
