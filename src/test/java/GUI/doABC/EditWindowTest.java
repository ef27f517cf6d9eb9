package GUI.doABC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import CyviVex.SwfFixtures;
import GUI.Driver;

import java.awt.Component;
import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;

import org.junit.After;

/**
 * Opens an Edycja > doABC window on the fixture's decoded tag and drives its radios and buttons.
 */
abstract class EditWindowTest {

    Driver driver;

    <T extends JInternalFrame> T open(String menuItem, Class<T> window) throws Exception {
        return open(menuItem, window, SwfFixtures.abc());
    }

    /** Opens the window on a tag holding these ABC bytes, once an earlier start has shown no errors. */
    <T extends JInternalFrame> T open(String menuItem, Class<T> window, byte[] abc) throws Exception {
        noErrors();
        driver = Driver.decoded(SwfFixtures.write(SwfFixtures.swf(9, false, SwfFixtures.doAbcTag(abc, "abc"))));
        Driver.click(driver.menuItem(menuItem));
        return driver.internalFrame(window);
    }

    @After
    public void noErrors() {
        if (driver != null) {
            assertEquals("", driver.errors());
        }
    }

    /** The button of the window that runs a listener of this class. */
    static JButton buttonWith(Component root, Class<?> listener) {
        return Driver.find(root, JButton.class, c -> Arrays.stream(((JButton) c).getActionListeners()).anyMatch(listener::isInstance));
    }

    static void pick(JComboBox combo, int index) {
        Driver.run(() -> combo.setSelectedIndex(index));
    }

    /** Chooses the radio, then clicks the button. */
    static void apply(AbstractButton radio, AbstractButton button) {
        Driver.click(radio);
        assertTrue(button.isEnabled());
        Driver.click(button);
    }

    static Set<String> words(String text) {
        return new HashSet<String>(Arrays.asList(text.split(" ")));
    }

    /** Saves the file and decodes it again in a new start of the program. */
    Driver saveAndDecode() throws Exception {
        File out = File.createTempFile("saved", ".swf");
        out.deleteOnExit();
        driver.save(out, 0);
        assertEquals("", driver.errors());
        return Driver.decoded(out);
    }
}
