/*
 * Enables the MethodBodyFrame's add, remove and replace buttons each time its action fires, and
 * never disables any of them.
 */
package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EnableSecondaryListener implements ActionListener 
{
	private MethodBodyFrame owner;
	
	EnableSecondaryListener(MethodBodyFrame owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		owner.addButton.setEnabled(true);
		owner.removeButton.setEnabled(true);
		owner.replaceButton.setEnabled(true);
	}
}
