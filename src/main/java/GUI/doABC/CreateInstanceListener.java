/*
 * Builds a new BodyInfo from the values shown in the owner method-body frame, then repopulates
 * that frame's combos. Numeric fields are read with parseInt, so any non-numeric or empty text
 * throws NumberFormatException before the body is created. The code bytes are copied into a new
 * array, so the new body does not share the frame's array.
 */
package GUI.doABC;

import abc.BodyInfo;
import abc.ConstantPool;
import abc.CpoolEntry;
import abc.TraitInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

/**
 * Listener class.
 */
final class CreateInstanceListener implements ActionListener {
	private MethodBodyFrame owner;
	
	/**
	 * Constructor method.
	 * @param owner owner
	 */
	CreateInstanceListener(final MethodBodyFrame owner) {
		this.owner = owner;
	}

	/**
	 * Action performed.
	 * @param arg0 argument
	 */
	@Override
	public final void actionPerformed(final ActionEvent arg0) {
		// methodIndexField must hold a ConstantPool value. Its getIndex result is used, not the
		// field's text.
		int methodIndex = ((ConstantPool) owner.methodIndexField.getValue()).getIndex();
		int maxStack = Integer.parseInt(owner.maxStackField.getText());
		int localCount = Integer.parseInt(owner.localCountField.getText());
		int initScopeDepth = Integer.parseInt(owner.initScopeDepthField.getText());
		int maxScopeDepth = Integer.parseInt(owner.maxScopeDepthField.getText());
		int codeLength = Integer.parseInt(owner.codeLengthField.getText());
		byte[] code = new byte[owner.bodyBytes.length];
		System.arraycopy(owner.bodyBytes, 0, code, 0, owner.bodyBytes.length);
		int exceptionCount = Integer.parseInt(owner.exceptionCountField.getText());
		ArrayList<CpoolEntry> exceptions = null;
		// A count of zero or less leaves the list null. Otherwise every combo item is taken
		// whatever the count says: a count of 1 with three items gives a list of three.
		if (exceptionCount > 0) {
			exceptions = new ArrayList<CpoolEntry>();
			for (int i = 0; i < owner.exceptionCombo.getItemCount(); i++) {
				exceptions.add((CpoolEntry) owner.exceptionCombo.getItemAt(i));
			}
		}
		int traitCount = Integer.parseInt(owner.traitCountField.getText());
		ArrayList<TraitInfo> traits = null;
		if (traitCount > 0) {
			traits = new ArrayList<TraitInfo>();
			for (int i = 0; i < owner.traitCombo.getItemCount(); i++) {
				traits.add((TraitInfo) owner.traitCombo.getItemAt(i));
			}
		}
		// The new object is not kept here; the frame's combos are refilled right after it is
		// built.
		new BodyInfo(owner.swfReader, methodIndex, maxStack, localCount, initScopeDepth, maxScopeDepth, codeLength, code, exceptionCount, exceptions, traitCount, traits);
		owner.populateCombos();
	}
}
