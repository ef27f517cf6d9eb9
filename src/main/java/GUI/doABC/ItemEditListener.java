/*
 * Replaces one entry of a constant pool in the AbcModel, picking the pool from whichever
 * CpoolInfoFrame radio is selected, then refreshes every widget of the frame from the model.
 */
package GUI.doABC;

import abc.AbcModel;
import app.abc.pool.Multiname;
import app.abc.pool.Namespace;
import app.abc.pool.NamespaceSet;
import app.abc.pool.Utf8String;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ItemEditListener implements ActionListener{

	private CpoolInfoFrame frame;
	private final AbcModel model;

	ItemEditListener(CpoolInfoFrame frame, AbcModel model){
		this.frame = frame;
		this.model = model;
	}

	/**
	 * parseUnsignedInt returns an int, so uint text above 2147483647 arrives as a negative int,
	 * with 4294967295 becoming -1; negative text or text above that range throws
	 * NumberFormatException.
	 */
	@Override
	public final void actionPerformed(ActionEvent e){

		// The radios pick one pool. The middle combo's index chooses the entry and the right
		// column supplies the value. parseInt rejects non-numeric text; uint is parsed unsigned.
		if(frame.intRadio.isSelected())
			model.replaceInt(frame.intEditCombo.getSelectedIndex(), Integer.parseInt(frame.intField.getText()));
		else if(frame.uintRadio.isSelected())
			model.replaceUint(frame.uintEditCombo.getSelectedIndex(), Integer.parseUnsignedInt(frame.uintField.getText()));
		else if(frame.doubleRadio.isSelected())
			model.replaceDouble(frame.doubleCombo.getSelectedIndex(), Double.parseDouble(frame.doubleField.getText()));
		else if(frame.stringRadio.isSelected())
			model.replaceString(frame.stringEditCombo.getSelectedIndex(), (Utf8String) frame.stringCombo.getSelectedItem());
		else if(frame.nsRadio.isSelected())
			model.replaceNamespace(frame.nsEditCombo.getSelectedIndex(), (Namespace) frame.nsCombo.getSelectedItem());
		else if(frame.nsSetRadio.isSelected())
			model.replaceNsSet(frame.nsSetEditCombo.getSelectedIndex(), (NamespaceSet) frame.nsSetCombo.getSelectedItem());
		else if(frame.multinameRadio.isSelected())
			model.replaceMultiname(frame.multinameEditCombo.getSelectedIndex(), (Multiname) frame.multinameCombo.getSelectedItem());
		
		// Runs even when no radio is selected and nothing changed; an empty edit combo gives index
		// -1, which is passed to the model as is.
		frame.refreshFields();
		frame.refreshLists();
	}

}
