/*
 * Acts only in the JEST_PLIK state. It first calls loadFileInfo, then shows an error when the
 * second element of the header's "Wersja" list is not 9, and another when doAbcTags is empty.
 * Other states do nothing.
 */
package GUI;

import CyviVex.FileState;
import CyviVex.SwfReader;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

final class ValidateSwfListener implements ActionListener {
    private MainFrame window;

    ValidateSwfListener(final MainFrame window) {
        super();
        this.window = window;
    }

    public final void actionPerformed(final ActionEvent e) {
        if (this.window.reader.state == FileState.JEST_PLIK) {
            this.window.loadFileInfo();
            // The value under "Wersja" is expected to be a list whose element at index 1 is an
            // Integer. Any other shape fails at the cast.
            if (((Integer) ((ArrayList)this.window.reader.header.getValues().get("Wersja")).get(1)).intValue() != 9) {
                MainFrame.showError(SwfReader.messages.getString("WFlash"));
            }
            if (this.window.reader.doAbcTags.size() == 0) {
                MainFrame.showError(SwfReader.messages.getString("WdoABC"));
                this.window.reader.state = FileState.JEST_PLIK;
            }
        }
    }
}
