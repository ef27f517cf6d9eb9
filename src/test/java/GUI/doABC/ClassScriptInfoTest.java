package GUI.doABC;

import static org.junit.Assert.assertEquals;

import CyviVex.SwfFixtures;
import GUI.Driver;
import abc.ClassInfo;
import abc.ClassInfo2;
import abc.ConstantPool;
import abc.CpoolInfoWriter;


import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;

import org.junit.Test;

/**
 * Edit > doABC > Class_info and Script_info on SwfFixtures.abc(): two classes (cinit m1 with
 * function helper, cinit m3 with const MAX) and two scripts (init m4 with classes Foo and Bar,
 * init m5 with slot gvar). Global traits: 0 x, 1 run, 4 LIMIT, 9 gvar.
 */
public class ClassScriptInfoTest extends EditWindowTest {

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
        assertEquals(names, Driver.items(traits).toString());
        assertEquals("" + traits.getItemCount(), count.getText());
    }

    /**
     * From the global traits (all) adds 0 (x) and 1 (run) to the owner's traits (own), puts
     * global trait `replacement` in place of the owner's first trait and removes x.
     */
    private static void editTraits(JComboBox own, JComboBox all, int replacement, AbstractButton add, AbstractButton remove,
            AbstractButton replace) {
        pick(all, 0);
        Driver.click(add);
        pick(all, 1);
        Driver.click(add);
        pick(own, 0);
        pick(all, replacement);
        Driver.click(replace);
        pick(own, 1);
        Driver.click(remove);
    }


    /**
     * class_info has no count: it follows the instance count. A class is added and removed
     * together with the instance at the same position (Instance_info's top strip), so that the
     * saved file stays readable.
     */
    @Test
    public void classInfoBrowseEditTraitsAndCinitAddAndRemoveAClass() throws Exception {
        // A file with no class entries opens an empty window.
        assertEquals(0, open("Class_info", ClassInfoFrame.class, SwfFixtures.emptyAbc()).classCombo.getItemCount());
        ClassInfoFrame w = open("Class_info", ClassInfoFrame.class);
        assertEquals("[pkg::Foo, pkg::Bar]", Driver.items(w.classCombo).toString());
        assertShows(w.constantField, 1, w.typeCombo, "[pkg::helper]", w.sizeField);
        pick(w.classCombo, 1);
        assertShows(w.constantField, 3, w.typeCombo, "[pkg::MAX]", w.sizeField);

        assertEquals("--+", enabledAfter(w.cinitRadio, w.addTraitButton, w.removeTraitButton, w.replaceButton));
        assertEquals("+++", enabledAfter(w.traitsRadio, w.addTraitButton, w.removeTraitButton, w.replaceButton));
        editTraits(w.typeCombo, w.traitCombo, 9, w.addTraitButton, w.removeTraitButton, w.replaceButton);
        Driver.click(w.cinitRadio);
        pick(w.constantCombo, 5);
        Driver.click(w.replaceButton);
        assertShows(w.constantField, 5, w.typeCombo, "[pkg::gvar, myns::run]", w.sizeField);

        // A copy of the class shown (class 1) is appended, then class 0 is removed; the combos
        // list each entry once.
        Driver.click(buttonWith(w, ExportActionListener.class));
        assertEquals(3, w.classCombo.getItemCount());
        assertEquals(ConstantPool.entries.size(), w.constantCombo.getItemCount());
        pick(w.classCombo, 0);
        Driver.click(buttonWith(w, RemoveClassListener.class));
        assertEquals(2, w.classCombo.getItemCount());
        assertShows(w.constantField, 5, w.typeCombo, "[pkg::gvar, myns::run]", w.sizeField);
        Driver.click(driver.menuItem("Instance_info"));
        InstanceInfoFrame instances = driver.internalFrame(InstanceInfoFrame.class);
        Driver.click(buttonWith(instances, AddInstanceListener.class));
        pick(instances.kindCombo, 0);
        Driver.click(buttonWith(instances, RemoveInstanceListener.class));

        driver = saveAndDecode();
        assertEquals(2, ClassInfo.entries.size());
        for (ClassInfo c : ClassInfo.entries) {
            assertEquals(5, c.getCinit());
            assertEquals("[pkg::gvar, myns::run]", c.getTraits().toString());
        }
        assertEquals("[pkg::Bar, pkg::Foo]", CpoolInfoWriter.entries.toString());
    }

    @Test
    public void scriptInfoBrowseEditTraitsAndInitAddAndRemoveAScript() throws Exception {
        // A file with no script entries opens an empty window.
        assertEquals(0, open("Script_info", ScriptInfoFrame.class, SwfFixtures.emptyAbc()).scriptCombo.getItemCount());
        ScriptInfoFrame w = open("Script_info", ScriptInfoFrame.class);
        assertEquals("[script_info 0, script_info 1]", Driver.items(w.scriptCombo).toString());
        assertShows(w.initField, 4, w.traitsCombo, "[pkg::Foo, pkg::Bar]", w.traitCountField);
        pick(w.scriptCombo, 1);
        assertShows(w.initField, 5, w.traitsCombo, "[pkg::gvar]", w.traitCountField);

        assertEquals("+-+", enabledAfter(w.initRadio, w.addTraitButton, w.removeTraitButton, w.replaceTraitButton));
        pick(w.initCombo, 6);
        Driver.click(w.addTraitButton);
        assertEquals(ConstantPool.entries.get(6), w.initField.getValue());
        pick(w.initCombo, 7);
        Driver.click(w.replaceTraitButton);
        assertEquals(ConstantPool.entries.get(7), w.initField.getValue());
        assertEquals("+++", enabledAfter(w.traitsRadio, w.addTraitButton, w.removeTraitButton, w.replaceTraitButton));
        editTraits(w.traitsCombo, w.typeCombo, 4, w.addTraitButton, w.removeTraitButton, w.replaceTraitButton);
        assertShows(w.initField, 7, w.traitsCombo, "[pkg::LIMIT, myns::run]", w.traitCountField);

        // A copy of the script shown (script 1) is appended, then script 0 is removed; the combos
        // list each entry once.
        Driver.click(buttonWith(w, AddScriptListener.class));
        assertEquals("[script_info 0, script_info 1, script_info 2]", Driver.items(w.scriptCombo).toString());
        assertEquals(ConstantPool.entries.size(), w.initCombo.getItemCount());
        pick(w.scriptCombo, 0);
        Driver.click(buttonWith(w, RemoveScriptListener.class));
        assertEquals(2, w.scriptCombo.getItemCount());
        assertShows(w.initField, 7, w.traitsCombo, "[pkg::LIMIT, myns::run]", w.traitCountField);

        driver = saveAndDecode();
        assertEquals(2, ClassInfo2.entries.size());
        for (ClassInfo2 s : ClassInfo2.entries) {
            assertEquals(7, s.getInit());
            assertEquals("[pkg::LIMIT, myns::run]", s.getTraits().toString());
        }
    }

}
