/*
 * Adds one new entry to the constant pool model, of the kind picked by the owner frame's first
 * selected radio. Numbers are parsed from text fields; the other kinds are the items chosen in
 * combos. The frame's fields and lists are refreshed afterwards so the new entry shows.
 */
package GUI.doABC;

import abc.AbcModel;

import app.abc.pool.Multiname;
import app.abc.pool.Namespace;
import app.abc.pool.NamespaceSet;
import app.abc.pool.Utf8String;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener class.
 */
final class ApplyValueListener implements ActionListener {
	private CpoolInfoFrame owner;
	private final AbcModel model;

	/**
	 * Constructor method.
	 * @param owner owner
	 * @param model model
	 */
	ApplyValueListener(final CpoolInfoFrame owner, final AbcModel model) {
		this.owner = owner;
		this.model = model;
	}

	/**
	 * Action performed.
	 * @param arg0 argument
	 */
	@Override
	public final void actionPerformed(final ActionEvent arg0) {
		if(owner.intRadio.isSelected()) {
			// Text that is not a valid int, such as "12a" or an empty field, makes parseInt throw
			// NumberFormatException, so nothing is added and no refresh runs.
			model.addInt(Integer.parseInt(owner.intField.getText()));
		} else if(owner.uintRadio.isSelected()) {
			// Parsed as unsigned, so 0 to 4294967295 are taken.
			model.addUint(Integer.parseUnsignedInt(owner.uintField.getText()));
		} else if(owner.doubleRadio.isSelected()) {
			model.addDouble(Double.parseDouble(owner.doubleField.getText()));
		} else if(owner.stringRadio.isSelected()) {
			// getSelectedItem returns null for an empty combo, and the cast passes that null on to
			// the model.
			model.addString((Utf8String) owner.stringCombo.getSelectedItem());
		} else if(owner.nsRadio.isSelected()) {
			model.addNamespace((Namespace) owner.nsCombo.getSelectedItem());
		} else if(owner.nsSetRadio.isSelected()) {
			model.addNamespaceSet((NamespaceSet) owner.nsSetCombo.getSelectedItem());
		} else if(owner.multinameRadio.isSelected()) {
			model.addMultiname((Multiname) owner.multinameCombo.getSelectedItem());
		}
		owner.refreshFields();
		owner.refreshLists();
	}
}
