/*
 * Stores maxScopeDepthField, parsed as a decimal int, as bodyInfo's max scope depth. "12" sets 12;
 * empty or non-numeric text throws NumberFormatException, leaving the body unchanged.
 */
package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SetMaxScopeDepthListener implements ActionListener 
{
	private MethodBodyFrame owner;
	
	SetMaxScopeDepthListener(MethodBodyFrame owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		int depth=Integer.parseInt(owner.maxScopeDepthField.getText());
		owner.bodyInfo.setMaxScopeDepth(depth);
	}
}
