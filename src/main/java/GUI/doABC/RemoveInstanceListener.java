/*
 * Removes the instance at the position selected in the frame's kindCombo through the static
 * CpoolInfoWriter.removeInstance, then reloads the frame's combos.
 */
package GUI.doABC;

import abc.CpoolInfoWriter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RemoveInstanceListener implements ActionListener{

	private InstanceInfoFrame frame;
	
	RemoveInstanceListener(InstanceInfoFrame frame){
		this.frame = frame;
	}

	@Override
	public final void actionPerformed(ActionEvent e){

		CpoolInfoWriter.removeInstance(frame.kindCombo.getSelectedIndex());
		frame.populateComboBoxes();
	}
}
