/*
 * Changes one field of the instance held by an InstanceInfoFrame, picked by whichever radio is
 * selected, using the item chosen in the matching combo, then has the frame reload that instance.
 */
package GUI.doABC;

import abc.ConstantPool;
import abc.TraitInfo;
import app.abc.pool.Multiname;
import app.abc.pool.Namespace;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReplaceListener implements ActionListener{
	
	private InstanceInfoFrame frame;
	
	ReplaceListener(InstanceInfoFrame frame){
		this.frame = frame;
	}

	@Override
	public final void actionPerformed(ActionEvent e){

		if(frame.nameRadio.isSelected())
			frame.instance.setNameIndex(((Multiname) frame.classCombo.getSelectedItem()).getIndex());
		else if(frame.superNameRadio.isSelected())
			frame.instance.setSuperNameIndex(((Multiname) frame.instanceCombo.getSelectedItem()).getIndex());
		else if(frame.flagsRadio.isSelected())
			frame.instance.setFlags((String) frame.flagsCombo.getSelectedItem());
		else if(frame.protectedNsRadio.isSelected())
			frame.instance.setProtectedNs(((Namespace) frame.typeCombo.getSelectedItem()).getId());
		else if(frame.interfaceRadio.isSelected())
			frame.instance.replaceInterface(frame.slotNameCombo.getSelectedIndex(), Integer.valueOf(((Multiname) frame.scriptCombo.getSelectedItem()).getIndex()));
		else if(frame.iinitRadio.isSelected())
			frame.instance.setIinit(((ConstantPool) frame.iinitCombo.getSelectedItem()).getIndex());
		else if(frame.traitsInfoRadio.isSelected())
			frame.instance.replaceTrait(frame.propertyCombo.getSelectedIndex(), (TraitInfo) frame.multinameCombo.getSelectedItem());
		
		// Reload runs even when no radio is selected. Interface and trait replacements take their
		// position from the selected index of slotNameCombo or propertyCombo and their new value
		// from a different combo's item.
		frame.loadInstance();

	}
	
}
