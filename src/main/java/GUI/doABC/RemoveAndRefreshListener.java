package GUI.doABC;

import abc.TraitInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener class.
 */
final class RemoveAndRefreshListener implements ActionListener {
	private TraitEditorFrame owner;
	private final InstanceInfoFrame instanceFrame;
	private final MethodBodyFrame methodFrame;

	/**
	 * Constructor method.
	 * @param owner owner
	 * @param instanceFrame instance-info frame
	 * @param methodFrame method-info frame
	 */
	RemoveAndRefreshListener(final TraitEditorFrame owner, final InstanceInfoFrame instanceFrame, final MethodBodyFrame methodFrame) {
		this.owner = owner;
		this.instanceFrame = instanceFrame;
		this.methodFrame = methodFrame;
	}

	/**
	 * Action performed.
	 * @param ae argument
	 */
	@Override
	public final void actionPerformed(final ActionEvent ae) {
		// Removes by the trait's own index and takes it out of the combo (which then shows its
		// neighbour), then rebuilds the combos so the removed trait no longer appears.
		TraitInfo.remove(owner.trait.getIndex());
		owner.traitKindCombo.removeItem(owner.trait);
		owner.initComboBoxes();
		// Either other frame may be null and is then skipped.
		if(instanceFrame != null) {
			instanceFrame.populateComboBoxes();
		}
		if(methodFrame != null) {
			methodFrame.populateCombos();
		}
	}
}
