package GUI.doABC;

import abc.AbcModel;
import abc.TraitInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener class.
 */
final class SaveAndRefreshListener implements ActionListener {
	private TraitEditorFrame owner;
	private final AbcModel model;
	private final InstanceInfoFrame instanceFrame;
	private final MethodBodyFrame methodFrame;
	
	/**
	 * Constructor method.
	 * @param owner owner
	 * @param model model
	 * @param instanceFrame instance-info frame
	 * @param methodFrame method-info frame
	 */
	SaveAndRefreshListener(final TraitEditorFrame owner, final AbcModel model, final InstanceInfoFrame instanceFrame, final MethodBodyFrame methodFrame) {
		this.owner = owner;
		this.model = model;
		this.instanceFrame = instanceFrame;
		this.methodFrame = methodFrame;
	}

	/**
	 * Action performed.
	 * @param arg0 argument
	 */
	@Override
	public final void actionPerformed(final ActionEvent arg0) {
		// Builds a new TraitInfo from the current trait's fields. The object is not kept here.
		new TraitInfo(model, owner.trait.getNameIndex(), owner.trait.getKindValue(), owner.trait.getBody(), owner.trait.getMetadata(), owner.trait.getFlags());
		// The combos are rebuilt after creation so they can list the new trait. Either other frame
		// may be null and is then skipped.
		owner.initComboBoxes();
		if(instanceFrame != null) {
			instanceFrame.populateComboBoxes();
		}
		if(methodFrame != null) {
			methodFrame.populateCombos();
		}
	}
}
