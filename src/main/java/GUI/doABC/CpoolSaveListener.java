/*
 * Turns the exception fields of an ExceptionInfoFrame into a CpoolEntry from three numbers parsed
 * from text and two string indexes. Then it reloads the combos of both that frame and the
 * MethodBodyFrame so they show the new entry.
 */
package GUI.doABC;

import CyviVex.SwfReader;
import abc.CpoolEntry;
import app.abc.pool.Utf8String;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CpoolSaveListener implements ActionListener{

	private ExceptionInfoFrame view;
	private final SwfReader	reader;
	private final MethodBodyFrame refresher;

	CpoolSaveListener(ExceptionInfoFrame view, SwfReader reader, MethodBodyFrame refresher){
		this.view = view;
		this.reader = reader;
		this.refresher = refresher;
	}

	@Override
	public final void actionPerformed(ActionEvent e){

		// Non-numeric text throws NumberFormatException, so no CpoolEntry is created.
		int from = Integer.parseInt(view.fromField.getText());
		int to = Integer.parseInt(view.toField.getText());
		int target = Integer.parseInt(view.targetField.getText());
		int excType = ((Utf8String) view.fromValueField.getValue()).getIndex();
		int varName = ((Utf8String) view.toValueField.getValue()).getIndex();

		// The object is not kept; only the constructor's effect matters.
		new CpoolEntry(reader, from, to, target, excType, varName);

		view.populateCombos();
		refresher.populateCombos();

	}

}
