/*
 * Opens the exception info editor through the main frame, passing along the method body frame this
 * listener was built with.
 */
package GUI.doABC;

import GUI.MainFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApplyPanelListener implements ActionListener {
   private MethodBodyFrame actionFrame;
   private final MainFrame mainFrame;

   ApplyPanelListener(MethodBodyFrame frame, MainFrame mainFrame) {
      this.actionFrame = frame;
      this.mainFrame = mainFrame;
   }

   public final void actionPerformed(ActionEvent e) {
      this.mainFrame.openExceptionInfo(this.actionFrame);
   }
}
