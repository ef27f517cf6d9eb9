package GUI.doABC;

import abc.CpoolEntry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RemoveExceptionListener implements ActionListener {
    private ExceptionInfoFrame owner;
    private final MethodBodyFrame actionFrame;

    RemoveExceptionListener(ExceptionInfoFrame owner, MethodBodyFrame actionFrame) {
        this.owner = owner;
        this.actionFrame = actionFrame;
    }

    /**
     * Removes the entry at the current exception entry's index, takes it out of the combo (which
     * then shows its neighbour) and reloads the combos of both windows from the shared lists.
     */
    public final void actionPerformed(ActionEvent ev) {
        CpoolEntry.remove(owner.exceptionEntry.getIndex());
        owner.exceptionTypeCombo.removeItem(owner.exceptionEntry);
        owner.populateCombos();
        this.actionFrame.refreshExceptions();
    }
}
