/*
 * Gathers the fields of an InstanceInfoFrame into one new instance entry. It reads the selected
 * name, super name, protected namespace and initializer indexes, the flags text, and the interface
 * and trait lists. It passes them all to a CpoolInfoWriter constructor and then has the frame
 * reload its combos.
 */
package GUI.doABC;

import CyviVex.SwfReader;
import abc.ConstantPool;
import abc.CpoolInfoWriter;
import abc.TraitInfo;
import app.abc.pool.Multiname;
import app.abc.pool.Namespace;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

final class AddInstanceListener implements ActionListener{

	private InstanceInfoFrame frame;
	private final SwfReader reader;
	
	AddInstanceListener(InstanceInfoFrame frame, SwfReader reader){
		this.frame = frame;
		this.reader = reader;
	}

	@Override
	public final void actionPerformed(ActionEvent e){

		int nameIndex = ((Multiname) frame.nameField.getValue()).getIndex();
		int superNameIndex = ((Multiname) frame.superNameField.getValue()).getIndex();
		String flags = frame.flagsField.getText();

		// Stays null when no namespace is chosen, so the writer gets null rather than an index.
		Integer  protected_ref = null;
		if(frame.constantField.getValue() != null)
			protected_ref = ((Namespace) frame.constantField.getValue()).getId();
		// Counts are parsed from text and not checked against the combos: with count 2 and three
		// items in slotNameCombo, all three indexes are sent. A count of zero or less leaves the
		// list null, and non-numeric text throws NumberFormatException before anything is written.
		int interfaceCount = Integer.parseInt(frame.interfaceCountField.getText());
		ArrayList<Integer> interfaces = null;

		if(interfaceCount > 0){
			interfaces = new ArrayList<Integer>();
			for(int i = 0; i < frame.slotNameCombo.getItemCount(); i++)
				interfaces.add(((Multiname) frame.slotNameCombo.getItemAt(i)).getIndex());
		}
		
		int iinit = ((ConstantPool) frame.iinitField.getValue()).getIndex();
		int traitCount = Integer.parseInt(frame.traitCountField.getText());
		ArrayList<TraitInfo> traits = null;

		if(traitCount > 0){
			traits = new ArrayList<TraitInfo>();
			for(int i = 0; i < frame.propertyCombo.getItemCount(); i++)
				traits.add((TraitInfo) frame.propertyCombo.getItemAt(i));
		}

		// The new object is not kept; only its construction runs.
		new CpoolInfoWriter(reader, nameIndex, superNameIndex, flags, protected_ref, interfaceCount, interfaces,
				iinit, traitCount, traits);
		
		frame.populateComboBoxes();

	}

}
