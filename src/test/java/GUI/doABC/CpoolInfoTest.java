/*
 * Drives the Cpool_info window, its Nazwy editor (EditorFrame) and Cpool.main against a decoded
 * fixture SWF, checking each edit both in the live AbcModel pools and after saving and decoding
 * again. Each test gets its own Driver through cpoolInfo, and saveAndDecode swaps the field for a
 * fresh one, so the @After check reads the errors of whichever run is current. Helpers set inputs
 * on the event thread through Driver.run, and window and each turn combos and pools into strings,
 * so one assertEquals compares a whole pool.
 */
package GUI.doABC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import CyviVex.SwfFixtures;
import GUI.Driver;
import abc.AbcModel;
import app.abc.pool.Multiname;
import app.abc.pool.Namespace;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

/**
 * Edycja > doABC > Cpool_info, its Nazwy window (EditorFrame) and Cpool.main.
 */
public class CpoolInfoTest {

    /**
     * Null until a test decodes a file; cpoolMainShowsTheFormInAWindow never sets it, so noErrors
     * skips the check there.
     */
    private Driver driver;

    @After
    public void noErrors() {
        // Any error the program reported during the test fails it here, since the driver's error
        // text must be empty.
        if (driver != null) {
            assertEquals("", driver.errors());
        }
    }

    /**
     * Maps each element through value and prints the results as one list, so a whole pool's kind
     * names compare as one string.
     */
    static <T> String each(List<T> list, Function<T, Object> value) {
        List<Object> out = new ArrayList<Object>();
        list.forEach(t -> out.add(value.apply(t)));
        return out.toString();
    }

    /** Puts a value in a right-column input: text in a field, an index in a combo. */
    static void set(Component input, Object value) {
        // The cast means a text field must get a String; an Integer picks a combo row by index,
        // and anything else is matched as the selected item, such as a kind name like
        // CONSTANT_QName.
        Driver.run(() -> {
            if (input instanceof JTextField) {
                ((JTextField) input).setText((String) value);
            } else if (value instanceof Integer) {
                ((JComboBox) input).setSelectedIndex((Integer) value);
            } else {
                ((JComboBox) input).setSelectedItem(value);
            }
        });
    }

    /** The seven count fields and the seven middle-column combos. */
    static String window(CpoolInfoFrame f) throws Exception {
        String text = "";
        // Reads the count fields by name, each followed by a space, so for the fixture the text
        // starts as "4 3 3 22 4 3 18 ".
        for (String name : new String[] {"intFieldCount", "uintCountField", "doubleCountField", "stringCountField", "nsCountField", "nsSetCountField", "multinameCountField"}) {
            text += ((JTextField) Driver.field(f, name)).getText() + " ";
        }
        // Each combo then adds one line with its items in pool order, entry 0 included, which is
        // why each count equals its combo's length.
        for (JComboBox c : new JComboBox[] {f.intEditCombo, f.uintEditCombo, f.doubleCombo, f.stringEditCombo, f.nsEditCombo, f.nsSetEditCombo, f.multinameEditCombo}) {
            text += "\n" + Driver.items(c).toString();
        }
        return text;
    }

    CpoolInfoFrame cpoolInfo(File file) throws Exception {
        // Starts a fresh decode of the file and opens Cpool_info from the menu; the frame returned
        // belongs to this new driver.
        driver = Driver.decoded(file);
        Driver.click(driver.menuItem("Cpool_info"));
        return driver.internalFrame(CpoolInfoFrame.class);
    }

    CpoolInfoFrame cpoolInfo() throws Exception {
        // Builds a version 9 SWF with one DoABC tag named a around the fixture ABC and writes it
        // to a file.
        return cpoolInfo(SwfFixtures.write(SwfFixtures.swf(9, false, SwfFixtures.doAbcTag(SwfFixtures.abc(), "a"))));
    }

    EditorFrame names() throws Exception {
        // Nazwy is pressed on a newly opened Cpool_info window, so each call decodes the fixture
        // again.
        Driver.click(Driver.button(cpoolInfo(), JButton.class, "Nazwy"));
        return driver.internalFrame(EditorFrame.class);
    }

    File save() throws Exception {
        File out = File.createTempFile("cpool", ".swf");
        out.deleteOnExit();
        // Saves with second argument 0 and requires no reported errors, so a failed save stops the
        // test here rather than at a later decode.
        driver.save(out, 0);
        assertEquals("", driver.errors());
        return out;
    }

    AbcModel saveAndDecode() throws Exception {
        // Replaces driver, so later menu clicks and the @After check act on the reloaded program,
        // not on the one that was saved.
        driver = Driver.decoded(save());
        return driver.reader().abcModel;
    }

    /**
     * The 17 multinames after the empty entry 0, in pool order; with entry 0 the pool holds 18,
     * the last count shown.
     */
    static final String MULTINAMES = "pkg::Foo, pkg::Bar, pkg::IFace, pkg::Error, myns::e, myns::x, myns::run, myns::value, "
            + "pkg::LIMIT, pkg::helper, pkg::gvar, myns::act, rtname, 0 - 0, run, [myns, prot], pkg::MAX";

    @Test
    public void cpoolInfoShowsTheDecodedCountsAndEntries() throws Exception {
        // Counts and combos agree: the int pool has four rows 0, -1, 300, 42 and its count reads
        // 4, and the uint 4000000000 shows that values above the int range survive decoding.
        assertEquals("4 3 3 22 4 3 18 \n[0, -1, 300, 42]\n[0, 4000000000, 5]\n[NaN, 3.5, -0.25]"
                + "\n[, pkg, myns, prot, Foo, Bar, IFace, Error, e, x, run, value, LIMIT, helper, gvar, act, rtname, Meta, key, val, info, MAX]"
                + "\n[, pkg, myns, prot]\n[[], [pkg, myns], [myns, prot]]\n[, " + MULTINAMES + "]", window(cpoolInfo()));
    }

    /** Dodaj the first value, Zamień entry 1 with the second, Usuń entry 2. */
    static void edit(CpoolInfoFrame f, AbstractButton radio, JComboBox entry, Component input, Object added, Object replacing,
            List<?> pool, String expected) {
        // Order matters: Dodaj appends at the end, then row 1 is replaced and row 2 removed, so
        // for ints [0, -1, 300, 42] becomes [0, -1, 300, 42, 7], then [0, 8, 300, 42, 7], then [0,
        // 8, 42, 7].
        Driver.click(radio);
        set(input, added);
        Driver.click(f.addButton);
        set(entry, 1);
        set(input, replacing);
        Driver.click(f.replaceButton);
        set(entry, 2);
        Driver.click(f.removeButton);
        // The pool and the entry combo must list the same rows after the three steps.
        assertEquals(expected, pool.toString());
        assertEquals(expected, Driver.items(entry).toString());
    }

    @Test
    public void cpoolInfoAddsReplacesAndRemovesInEachPool() throws Exception {
        CpoolInfoFrame f = cpoolInfo();
        AbcModel m = driver.reader().abcModel;
        // Multinames come first, so the expected names still read with the original strings and
        // namespaces: 17 adds pkg::MAX, 13 puts rtname at row 1, and removing row 2 drops
        // pkg::Bar.
        edit(f, f.multinameRadio, f.multinameEditCombo, f.multinameCombo, 17, 13, m.getMultinames(),
                "[, rtname, " + MULTINAMES.substring(MULTINAMES.indexOf("pkg::IFace")) + ", pkg::MAX]");
        // Sets: the add copies row 1 [pkg, myns], row 1 becomes [myns, prot], and removing row 2
        // leaves the two swapped.
        edit(f, f.nsSetRadio, f.nsSetEditCombo, f.nsSetCombo, 1, 2, m.getNamespaceSets(), "[[], [myns, prot], [pkg, myns]]");
        // Namespaces: row 3 prot is appended, row 1 takes myns, and removing row 2 gives [, myns,
        // prot, prot].
        edit(f, f.nsRadio, f.nsEditCombo, f.nsCombo, 3, 2, m.getNamespaces(), "[, myns, prot, prot]");
        // Strings: row 21 MAX is appended, row 1 takes Foo from row 4, and removing row 2 drops
        // myns.
        edit(f, f.stringRadio, f.stringEditCombo, f.stringCombo, 21, 4, m.getStrings(),
                "[, Foo, prot, Foo, Bar, IFace, Error, e, x, run, value, LIMIT, helper, gvar, act, rtname, Meta, key, val, info, MAX, MAX]");
        // Number pools take typed text; for uint the values stay above the int range, 4000000009
        // and 4000000010.
        edit(f, f.doubleRadio, f.doubleCombo, f.doubleField, "1.5", "2.5", m.getDoubleValues(), "[NaN, 2.5, 1.5]");
        edit(f, f.uintRadio, f.uintEditCombo, f.uintField, "4000000009", "4000000010", m.getUintValues(), "[0, 4000000010, 4000000009]");
        edit(f, f.intRadio, f.intEditCombo, f.intField, "7", "8", m.getIntValues(), "[0, 8, 42, 7]");

        set(f.intField, "7x");
        // Text that is no int must report NumberFormatException through the program's errors and
        // leave the pool as it was.
        Driver.click(f.addButton);
        assertTrue(driver.errors().contains("NumberFormatException"));
        assertEquals("[0, 8, 42, 7]", m.getIntValues().toString());

        String shown = window(f);
        // After saving and decoding again, Cpool_info must show the same counts and rows as before
        // the save.
        assertEquals(shown, window(cpoolInfo(save())));
    }

    /**
     * Sets the three multiname inputs by row index: string, namespace and namespace set.
     */
    static void form(EditorFrame e, int name, int ns, int nsSet) {
        set(e.nameCombo, name);
        set(e.nsCombo, ns);
        set(e.nsSetCombo, nsSet);
    }

    static String enabled(EditorFrame e) {
        // Lists the enabled multiname inputs, so each kind shows which parts it uses.
        return (e.nameCombo.isEnabled() ? "name " : "") + (e.nsCombo.isEnabled() ? "ns " : "") + (e.nsSetCombo.isEnabled() ? "set" : "");
    }

    @Test
    public void namesWindowAddsAndReplacesAMultinameOfEachKindGroupAndRemovesOne() throws Exception {
        EditorFrame e = names();
        AbcModel m = driver.reader().abcModel;
        // kinds and used run in parallel: QName takes a name and namespace, RTQName only a name,
        // RTQNameL nothing, Multiname a name and set, MultinameL only a set.
        String[] kinds = {"QName", "RTQName", "RTQNameL", "Multiname", "MultinameL"};
        String[] used = {"name ns ", "name ", "", "name set", "set"};
        Driver.click(e.multinameRadio);
        for (int k = 0; k < kinds.length; k++) {
            set(e.kindCombo, "CONSTANT_" + kinds[k]);
            assertEquals(used[k], enabled(e));
            // Adds with string 9 x, namespace 2 myns and set 2; inputs a kind leaves disabled do
            // not show in its name, so the RTQName added here reads just x.
            form(e, 9, 2, 2);
            Driver.click(e.addButton);
            set(e.multinameCombo, k + 1);
            set(e.kindCombo, "CONSTANT_" + kinds[k]);
            // Replaces row k+1 with string 10 run, namespace 1 pkg and set 1, so row 1 becomes
            // pkg::run and row 5 [pkg, myns].
            form(e, 10, 1, 1);
            Driver.click(e.replaceButton);
        }
        set(e.multinameCombo, 6);
        // Row 6 is now myns::x, the first original row not replaced; RTQNameLA is then added with
        // no parts and shows as 0 - 0, like RTQNameL.
        Driver.click(e.removeButton);
        set(e.kindCombo, "CONSTANT_RTQNameLA");
        Driver.click(e.addButton);
        String names = "[, pkg::run, run, 0 - 0, run, [pkg, myns], " + MULTINAMES.substring(MULTINAMES.indexOf("myns::run"))
                + ", myns::x, x, 0 - 0, x, [myns, prot], 0 - 0]";
        // Row 0 has no kind, so getKindName gives null there.
        String kindNames = "[null, QName, RTQName, RTQNameL, Multiname, MultinameL, QName, QName, QName, QName, QName, QName, "
                + "RTQName, RTQNameL, Multiname, MultinameL, QName, QName, RTQName, RTQNameL, Multiname, MultinameL, RTQNameLA]";
        assertEquals(names, Driver.items(e.multinameCombo).toString());
        // The same rows and kinds must hold in the live model and after save and decode.
        for (AbcModel model : new AbcModel[] {m, saveAndDecode()}) {
            assertEquals(names, model.getMultinames().toString());
            assertEquals(kindNames, each(model.getMultinames(), Multiname::getKindName).replace("CONSTANT_", ""));
        }
    }

    @Test
    public void namesWindowEditsStringsAndNamespacesAndBuildsASetOfTwo() throws Exception {
        EditorFrame e = names();
        AbcModel m = driver.reader().abcModel;
        Driver.click(e.stringRadio);
        set(e.stringField, "neu");
        Driver.click(e.addButton);
        set(e.stringCombo, 4);
        set(e.stringField, "Foo2");
        Driver.click(e.replaceButton);
        set(e.stringCombo, 2);
        // neu was appended as row 22 and row 4 Foo became Foo2; removing row 2 myns shifts every
        // later string down by one.
        Driver.click(e.removeButton);
        String strings = "[, pkg, prot, Foo2, Bar, IFace, Error, e, x, run, value, LIMIT, helper, gvar, act, rtname, Meta, key, val, info, MAX, neu]";
        assertEquals(strings, Driver.items(e.stringCombo).toString());

        // Namespaces now: 1 package pkg, 2 namespace prot, 3 protected Foo2 (their name indices 1, 2, 3).
        Driver.click(e.namespaceRadio);
        set(e.nsKindCombo, "CONSTANT_PackageNamespace");
        set(e.namespaceNameCombo, 4);
        // Row 4 is Bar after the string removal, so the new package namespace is named Bar; row 1
        // then becomes an explicit namespace named IFace, and row 2 prot is removed.
        Driver.click(e.addButton);
        set(e.namespaceCombo, 1);
        set(e.nsKindCombo, "CONSTANT_ExplicitNamespace");
        set(e.namespaceNameCombo, 5);
        Driver.click(e.replaceButton);
        set(e.namespaceCombo, 2);
        Driver.click(e.removeButton);
        assertEquals("[, IFace, Foo2, Bar]", Driver.items(e.namespaceCombo).toString());

        Driver.click(e.nsSetRadio);
        assertEquals("[, IFace, Foo2, Bar]", Driver.items(e.nsSetSelector).toString());
        // Adds namespaces 3 Bar, 1 IFace and 2 Foo2 to the set being built, then removes its third
        // member, leaving [Bar, IFace].
        for (int ns : new int[] {3, 1, 2}) {
            set(e.nsSetSelector, ns);
            Driver.click((JButton) Driver.field(e, "addNsButton"));
        }
        set(e.valueCombo, 2);
        Driver.click((JButton) Driver.field(e, "removeNsButton"));
        assertEquals("[Bar, IFace]", Driver.items(e.valueCombo).toString());
        // The member combo must be laid out with a width and must end within the window's content
        // pane.
        assertTrue(Driver.onEdt(() -> e.valueCombo.getWidth() > 0 && e.valueCombo.getY() + e.valueCombo.getHeight() <= e.getContentPane().getHeight()));
        // The built set is appended, then set row 1 is removed; the earlier set left holds
        // namespace indices 2 and 3, shown as Foo2 and Bar.
        Driver.click(e.addButton);
        set(e.nsSetPanelCombo, 1);
        Driver.click(e.removeButton);
        assertEquals("[[], [Foo2, Bar], [Bar, IFace]]", Driver.items(e.nsSetPanelCombo).toString());

        for (AbcModel model : new AbcModel[] {m, saveAndDecode()}) {
            assertEquals(strings, model.getStrings().toString());
            assertEquals("[, IFace, Foo2, Bar]", model.getNamespaces().toString());
            assertEquals("[null, ExplicitNamespace, ProtectedNamespace, PackageNamespace]",
                    each(model.getNamespaces(), Namespace::getKindName).replace("CONSTANT_", ""));
            // The new set keeps its members in the order added: namespace 3, then 1.
            assertEquals("[[], [2, 3], [3, 1]]", each(model.getNamespaceSets(), s -> s.getNamespaceIndices()));
            assertEquals("[[], [Foo2, Bar], [Bar, IFace]]", model.getNamespaceSets().toString());
        }
    }

    @Test
    public void namesWindowRemovesTheChosenEntryAfterAnEarlierRemoval() throws Exception {
        EditorFrame e = names();
        AbcModel m = driver.reader().abcModel;
        List<?>[] pools = {m.getStrings(), m.getNamespaces(), m.getMultinames(), m.getNamespaceSets()};
        AbstractButton[] radios = {e.stringRadio, e.namespaceRadio, e.multinameRadio, e.nsSetRadio};
        JComboBox[] entries = {e.stringCombo, e.namespaceCombo, e.multinameCombo, e.nsSetPanelCombo};
        // For each pool two entries are appended and the row of the first is removed twice; the
        // second removal must hit the entry that moved into that row, so the pool returns to its
        // earlier contents.
        for (int p = 0; p < pools.length; p++) {
            String before = pools[p].toString();
            Driver.click(radios[p]);
            Driver.click(e.addButton);
            Driver.click(e.addButton);
            int first = pools[p].size() - 2;
            for (int i = 0; i < 2; i++) {
                set(entries[p], first);
                Driver.click(e.removeButton);
            }
            assertEquals(before, pools[p].toString());
        }
        // Entry 0 made a MultinameL: the names window still opens.
        Driver.click(e.multinameRadio);
        set(e.multinameCombo, 0);
        set(e.kindCombo, "CONSTANT_MultinameL");
        // A MultinameL in row 0 must not stop a second names window opening; with the first still
        // open, two EditorFrames must be showing.
        Driver.click(e.replaceButton);
        Driver.click(Driver.button(driver.internalFrame(CpoolInfoFrame.class), JButton.class, "Nazwy"));
        assertEquals(2, (int) Driver.onEdt(() -> Driver.findAll(driver.main.frame.getContentPane(), EditorFrame.class, Component::isShowing).size()));
    }

    @Test
    public void cpoolMainShowsTheFormInAWindow() {
        // Runs with no arguments; waitFor polls the open windows until one holds a showing Cpool,
        // and that window is disposed so it does not outlive the test.
        Cpool.main(new String[0]);
        Driver.waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (!Driver.findAll(w, Cpool.class, Component::isShowing).isEmpty()) {
                    w.dispose();
                    return true;
                }
            }
            return false;
        });
    }
}
