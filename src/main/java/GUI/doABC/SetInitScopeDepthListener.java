/*
 * Parses initScopeDepthField as a decimal int into bodyInfo's init scope depth. Text such as "3"
 * sets 3; non-numeric text throws NumberFormatException before anything is stored.
 */
package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SetInitScopeDepthListener implements ActionListener 
{
	private MethodBodyFrame owner;
	
	SetInitScopeDepthListener(MethodBodyFrame owner)
	{
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		int depth=Integer.parseInt(owner.initScopeDepthField.getText());
		owner.bodyInfo.setInitScopeDepth(depth);
	}
}
