/*
 * Runnable that builds MainFrame around the given reader and shows its window; any exception
 * during construction is printed and nothing is shown.
 */
package CyviVex;

import GUI.MainFrame;

final class MainWindowLauncher implements Runnable {
    
    private final SwfReader reader;

	MainWindowLauncher(SwfReader reader) {
        this.reader = reader;
    }
    
    @Override
    public final void run() {
        try {
            MainFrame frame = new MainFrame(reader);
            frame.frame.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }            
    }
    
}
