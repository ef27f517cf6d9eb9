package GUI.doABC;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;

final class CpoolLauncher implements Runnable{

	@Override
	public final void run(){
		try{
			Cpool cpool = new Cpool();
			cpool.setVisible(true);
			// An internal frame shows only inside a desktop pane, so a window holds one for it.
			JDesktopPane desktop = new JDesktopPane();
			desktop.add(cpool);
			JFrame window = new JFrame("Cpool");
			window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			window.setContentPane(desktop);
			window.setSize(900, 700);
			window.setVisible(true);
		}catch(final Exception exception){
			exception.printStackTrace();
}
	}

}
