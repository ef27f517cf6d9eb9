package GUI.doABC;

import abc.AbcModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener class.
 */
final class ApplyIndexChoiceListener implements ActionListener {
	private CpoolInfoFrame owner;
	private final AbcModel model;

	/**
	 * Constructor method.
	 * @param owner owner
	 * @param model model
	 */
	ApplyIndexChoiceListener(final CpoolInfoFrame owner, final AbcModel model) {
		this.owner = owner;
		this.model = model;
	}

	/**
	 * Action performed.
	 * @param arg0 argument
	 */
	@Override
	public final void actionPerformed(final ActionEvent arg0) {
		// The first selected radio decides which pool entry is removed. getSelectedIndex() gives -1
		// when nothing is selected, and that value is passed on unchanged.
		if(owner.intRadio.isSelected()) {
			model.removeInt(owner.intEditCombo.getSelectedIndex());
		} else if(owner.uintRadio.isSelected()) {
			model.removeUint(owner.uintEditCombo.getSelectedIndex());
		} else if(owner.doubleRadio.isSelected()) {
			model.removeDouble(owner.doubleCombo.getSelectedIndex());
		} else if(owner.stringRadio.isSelected()) {
			model.removeString(owner.stringEditCombo.getSelectedIndex());
		} else if(owner.nsRadio.isSelected()) {
			model.removeNamespace(owner.nsEditCombo.getSelectedIndex());
		} else if(owner.nsSetRadio.isSelected()) {
			model.removeNamespaceSet(owner.nsSetEditCombo.getSelectedIndex());
		} else if(owner.multinameRadio.isSelected()) {
			model.removeMultiname(owner.multinameEditCombo.getSelectedIndex());
		}
		// Fields are refreshed before lists, and this happens even when no radio is selected.
		owner.refreshFields();
		owner.refreshLists();
	}

}
