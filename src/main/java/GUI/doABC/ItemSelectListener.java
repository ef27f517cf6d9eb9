package GUI.doABC;

import app.abc.pool.Namespace;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ItemSelectListener implements ActionListener
{
	private EditorFrame control;

	ItemSelectListener(EditorFrame control)
	{
		this.control = control;
	}

	public final void actionPerformed(ActionEvent e)
	{
		// Every item in namespaceCombo must be a Namespace; a null selection leaves
		// namespace null and skips the update.
		control.namespace = (Namespace)control.namespaceCombo.getSelectedItem();
		if(control.namespace != null)
			control.updateNsSelection();
	}
}
