/*
 * Opens the main window's name editor on click; the CpoolInfoFrame passed in is not stored.
 */
package GUI.doABC;

import GUI.MainFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NamesButtonListener implements ActionListener{

	private final MainFrame window;
	
	NamesButtonListener(CpoolInfoFrame info, MainFrame frame){
		window = frame;
	}

	@Override
	public final void actionPerformed(ActionEvent e){
		window.openNameEditor();
	}
}
