/*
 * Writes one index into the trait that the owner frame is editing, then has the owner reload it.
 * The owner's first selected radio button picks both the field to change and the combo whose
 * selected position supplies the value. Only a position is stored, never the combo's item.
 */
package GUI.doABC;

import abc.traits.ClassTrait;
import abc.traits.MethodTrait;
import abc.traits.SlotTrait;
import abc.traits.TraitDetails;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener class.
 */
final class ApplyChangeListener implements ActionListener {
	private TraitEditorFrame owner;
	private final InstanceInfoFrame instanceFrame;
	private final MethodBodyFrame methodFrame;
	
	/**
	 * Constructor method.
	 * @param owner owner
	 * @param instanceFrame instance-info frame
	 * @param methodFrame method-info frame
	 */
	ApplyChangeListener(final TraitEditorFrame owner, final InstanceInfoFrame instanceFrame, final MethodBodyFrame methodFrame) {
		this.owner = owner;
		this.instanceFrame = instanceFrame;
		this.methodFrame = methodFrame;
	}

	/**
	 * Action performed.
	 * @param arg0 argument
	 */
	@Override
	public final void actionPerformed(final ActionEvent arg0) {
		// Radios are tested in this order and only the first selected one applies. If none is
		// selected, nothing changes, but the trait is still reloaded.
		if(owner.nameRadio.isSelected()) {
			// getSelectedIndex gives the combo position, or -1 when nothing is selected, and that
			// number is stored as it is.
			owner.trait.setNameIndex(owner.ownerCombo.getSelectedIndex());
		} else if(owner.typeNameRadio.isSelected()) {
			((TraitDetails) owner.trait.getBody()).setTypeName(owner.ownerListCombo.getSelectedIndex());
		} else if(owner.vindexRadio.isSelected()) {
			// This branch needs the trait's body to be a TraitDetails. Any other body makes the
			// cast throw ClassCastException before anything is changed, as do the casts in the
			// other branches.
			TraitDetails details = (TraitDetails) owner.trait.getBody();
			details.setValueIndex(owner.valueCombo.getSelectedIndex());
		} else if(owner.classRadio.isSelected()) {
			SlotTrait slot = (SlotTrait) owner.trait.getBody();
			slot.setClassIndex(owner.nsKindCombo.getSelectedIndex());
		} else if(owner.functionRadio.isSelected()) {
			ClassTrait classTrait = (ClassTrait) owner.trait.getBody();
			classTrait.setFunctionIndex(owner.poolValueCombo.getSelectedIndex());
		} else if(owner.methodRadio.isSelected()) {
			MethodTrait methodTrait = (MethodTrait) owner.trait.getBody();
			methodTrait.setMethodIndex(owner.namespaceCombo.getSelectedIndex());
		} else if(owner.metadataRadio.isSelected()) {
			
		}
		// Runs after every branch, including the one that changes nothing, so the frame always
		// shows the trait's current values.
		owner.loadTrait();
	}

}
