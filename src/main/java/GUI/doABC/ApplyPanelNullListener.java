package GUI.doABC;

import GUI.MainFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApplyPanelNullListener implements ActionListener {
   private MethodBodyFrame actionFrame;
   private final MainFrame mainFrame;

   ApplyPanelNullListener(MethodBodyFrame frame, MainFrame mainFrame) {
      this.actionFrame = frame;
      this.mainFrame = mainFrame;
   }

   /**
    * Unlike ApplyPanelListener, calls openTraitEditor with a null first argument plus this context.
    */
   public final void actionPerformed(ActionEvent e) {
      this.mainFrame.openTraitEditor(null, this.actionFrame);
   }
}
