package GUI.doABC;

import abc.CpoolEntry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RemoveExceptionListener implements ActionListener {
    private ExceptionInfoFrame owner;

    RemoveExceptionListener(ExceptionInfoFrame owner) {
        this.owner = owner;
    }

    /**
     * Removes the entry at the current exception entry's index and then reloads the combos from
     * the shared lists.
     */
    public final void actionPerformed(ActionEvent ev) {
        CpoolEntry.remove(owner.exceptionEntry.getIndex());
        owner.populateCombos();
    }
}
