package GUI.doABC;

import static org.junit.Assert.assertEquals;

import CyviVex.SwfFixtures;
import GUI.Driver;
import abc.ClassInfo;
import abc.ClassInfo2;
import abc.ConstantPool;
import abc.CpoolInfoWriter;

import java.awt.Component;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JInternalFrame;

import org.junit.After;
import org.junit.Test;

/**
 * Edit > doABC > Class_info and Script_info on SwfFixtures.abc(): two classes (cinit m1 with
 * function helper, cinit m3 with const MAX) and two scripts (init m4 with classes Foo and Bar,
 * init m5 with slot gvar). Global traits: 0 x, 1 run, 4 LIMIT, 9 gvar.
 */
public class ClassScriptInfoTest {

    private Driver driver;

    @After
    public void noErrors() {
        if (driver != null) {
            assertEquals("", driver.errors());
        }
    }

    /** Starts the program on the fixture and opens the window of this Edycja > doABC item. */
    private <T extends JInternalFrame> T open(String item, Class<T> window) throws Exception {
        driver = Driver.decoded(SwfFixtures.write(SwfFixtures.swf(9, false, SwfFixtures.doAbcTag(SwfFixtures.abc(), "a"))));
        Driver.click(driver.menuItem(item));
        return driver.internalFrame(window);
    }

    private static String items(JComboBox combo) {
        return Driver.onEdt(() -> {
            List<Object> list = new ArrayList<Object>();
            for (int i = 0; i < combo.getItemCount(); i++) {
                list.add(combo.getItemAt(i));
            }
            return list.toString();
        });
    }

    private static void select(JComboBox combo, int index) {
        Driver.run(() -> combo.setSelectedIndex(index));
    }

    /** Clicks the radio, then gives + for each button enabled and - for each one disabled. */
    private static String enabledAfter(AbstractButton radio, AbstractButton... buttons) {
        Driver.click(radio);
        String text = "";
        for (AbstractButton b : buttons) {
            text += b.isEnabled() ? "+" : "-";
        }
        return text;
    }

    /** The window shows this method (a method_info index), these traits and their count. */
    private static void assertShows(JFormattedTextField method, int index, JComboBox traits, String names,
            JFormattedTextField count) {
        assertEquals(ConstantPool.entries.get(index), method.getValue());
        assertEquals(names, items(traits));
        assertEquals("" + traits.getItemCount(), count.getText());
    }

    /**
     * From the global traits (all) adds 0 (x) and 1 (run) to the owner's traits (own), puts
     * global trait `replacement` in place of the owner's first trait and removes x.
     */
    private static void editTraits(JComboBox own, JComboBox all, int replacement, AbstractButton add, AbstractButton remove,
            AbstractButton replace) {
        select(all, 0);
        Driver.click(add);
        select(all, 1);
        Driver.click(add);
        select(own, 0);
        select(all, replacement);
        Driver.click(replace);
        select(own, 1);
        Driver.click(remove);
    }

    /** The button of the window that runs this listener (the top strips' buttons are private). */
    private static JButton button(Component window, Class<?> listener) {
        return Driver.find(window, JButton.class, c -> Arrays.stream(((JButton) c).getActionListeners()).anyMatch(listener::isInstance));
    }

    /** Saves at level 0 and decodes the saved file in a new start of the program. */
    private void saveAndDecode() throws Exception {
        File out = File.createTempFile("saved", ".swf");
        out.deleteOnExit();
        driver.save(out, 0);
        assertEquals("", driver.errors());
        driver = Driver.decoded(out);
    }

    /**
     * class_info has no count: it follows the instance count. A class is added and removed
     * together with the instance at the same position (Instance_info's top strip), so that the
     * saved file stays readable.
     */
    @Test
    public void classInfoBrowseEditTraitsAndCinitAddAndRemoveAClass() throws Exception {
        ClassInfoFrame w = open("Class_info", ClassInfoFrame.class);
        assertEquals("[pkg::Foo, pkg::Bar]", items(w.classCombo));
        assertShows(w.constantField, 1, w.typeCombo, "[pkg::helper]", w.sizeField);
        select(w.classCombo, 1);
        assertShows(w.constantField, 3, w.typeCombo, "[pkg::MAX]", w.sizeField);

        assertEquals("--+", enabledAfter(w.cinitRadio, w.addTraitButton, w.removeTraitButton, w.replaceButton));
        assertEquals("+++", enabledAfter(w.traitsRadio, w.addTraitButton, w.removeTraitButton, w.replaceButton));
        editTraits(w.typeCombo, w.methodCombo, 9, w.addTraitButton, w.removeTraitButton, w.replaceButton);
        Driver.click(w.cinitRadio);
        select(w.constantCombo, 5);
        Driver.click(w.replaceButton);
        assertShows(w.constantField, 5, w.typeCombo, "[pkg::gvar, myns::run]", w.sizeField);

        // A copy of the class shown (class 1) is appended, then class 0 is removed; the combos
        // list each entry once.
        Driver.click(button(w, ExportActionListener.class));
        assertEquals(3, w.classCombo.getItemCount());
        assertEquals(ConstantPool.entries.size(), w.constantCombo.getItemCount());
        select(w.classCombo, 0);
        Driver.click(button(w, RemoveClassListener.class));
        assertEquals(2, w.classCombo.getItemCount());
        assertShows(w.constantField, 5, w.typeCombo, "[pkg::gvar, myns::run]", w.sizeField);
        Driver.click(driver.menuItem("Instance_info"));
        InstanceInfoFrame instances = driver.internalFrame(InstanceInfoFrame.class);
        Driver.click(button(instances, AddInstanceListener.class));
        select(instances.kindCombo, 0);
        Driver.click(button(instances, RemoveInstanceListener.class));

        saveAndDecode();
        assertEquals(2, ClassInfo.entries.size());
        for (ClassInfo c : ClassInfo.entries) {
            assertEquals(5, c.getNameIndex());
            assertEquals("[pkg::gvar, myns::run]", c.getTraits().toString());
        }
        assertEquals("[pkg::Bar, pkg::Foo]", CpoolInfoWriter.entries.toString());
    }

    @Test
    public void scriptInfoBrowseEditTraitsAndInitAddAndRemoveAScript() throws Exception {
        ScriptInfoFrame w = open("Script_info", ScriptInfoFrame.class);
        assertEquals("[script_info 0, script_info 1]", items(w.scriptCombo));
        assertShows(w.traitKindField, 4, w.traitsCombo, "[pkg::Foo, pkg::Bar]", w.traitCountField);
        select(w.scriptCombo, 1);
        assertShows(w.traitKindField, 5, w.traitsCombo, "[pkg::gvar]", w.traitCountField);

        assertEquals("+-+", enabledAfter(w.initRadio, w.addTraitButton, w.removeTraitButton, w.replaceTraitButton));
        select(w.traitCombo, 6);
        Driver.click(w.addTraitButton);
        assertEquals(ConstantPool.entries.get(6), w.traitKindField.getValue());
        select(w.traitCombo, 7);
        Driver.click(w.replaceTraitButton);
        assertEquals(ConstantPool.entries.get(7), w.traitKindField.getValue());
        assertEquals("+++", enabledAfter(w.traitsRadio, w.addTraitButton, w.removeTraitButton, w.replaceTraitButton));
        editTraits(w.traitsCombo, w.typeCombo, 4, w.addTraitButton, w.removeTraitButton, w.replaceTraitButton);
        assertShows(w.traitKindField, 7, w.traitsCombo, "[pkg::LIMIT, myns::run]", w.traitCountField);

        // A copy of the script shown (script 1) is appended, then script 0 is removed; the combos
        // list each entry once.
        Driver.click(button(w, AddScriptListener.class));
        assertEquals("[script_info 0, script_info 1, script_info 2]", items(w.scriptCombo));
        assertEquals(ConstantPool.entries.size(), w.traitCombo.getItemCount());
        select(w.scriptCombo, 0);
        Driver.click(button(w, RemoveScriptListener.class));
        assertEquals(2, w.scriptCombo.getItemCount());
        assertShows(w.traitKindField, 7, w.traitsCombo, "[pkg::LIMIT, myns::run]", w.traitCountField);

        saveAndDecode();
        assertEquals(2, ClassInfo2.entries.size());
        for (ClassInfo2 s : ClassInfo2.entries) {
            assertEquals(7, s.getInit());
            assertEquals("[pkg::LIMIT, myns::run]", s.getTraits().toString());
        }
    }

}
