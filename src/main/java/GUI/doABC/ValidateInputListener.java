/*
 * Sets the InstanceInfoFrame's buttons from the flags text, based on the value that checkFlags
 * returns for it.
 */
package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ValidateInputListener implements ActionListener 
{
	private InstanceInfoFrame owner;

	ValidateInputListener(InstanceInfoFrame owner)
	{
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e)
	{

		String flags=owner.flagsField.getText();
		// Only a result of exactly 8 enables anything, and even then remove stays disabled; any
		// other result disables all three buttons.
		if(flags!=null && owner.instance.checkFlags(flags)==8)
		{
			owner.replaceButton.setEnabled(true);
			owner.removeButton.setEnabled(false);
			owner.addButton.setEnabled(true);
		}
		else
		{
			owner.replaceButton.setEnabled(false);
			owner.removeButton.setEnabled(false);
			owner.addButton.setEnabled(false);
		}
	}
}
