/*
 * Drives Method_body_info on the fixture: the body window's fields, its method, exception and
 * trait lists, code load and save, hex and text views and added bodies, then the exception and
 * trait windows it opens. Edits go to shared lists such as BodyInfo.entries, CpoolEntry.entries
 * and TraitInfo.traits, and the tests check that each open window listing them stays in step,
 * including a trait window opened from Instance_info. Each of the first three tests ends by
 * saving, decoding again and reading the stored values.
 */
package GUI.doABC;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import CyviVex.SwfFixtures;
import CyviVex.SwfReader;
import GUI.Driver;
import abc.BodyInfo;
import abc.ClassInfo;
import abc.ClassInfo2;
import abc.ConstantPool;
import abc.CpoolEntry;
import abc.CpoolInfoWriter;
import abc.TraitInfo;
import abc.traits.ClassTrait;
import abc.traits.MethodTrait;
import abc.traits.SlotTrait;
import abc.traits.TraitDetails;
import hex.viewer.HexViewer;

import java.awt.EventQueue;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * Edycja > doABC > Method_body_info and the exception and traits windows it opens.
 */
public class MethodBodyWindowsTest extends EditWindowTest {

    private MethodBodyFrame bodyWindow() throws Exception {
        return open("Method_body_info", MethodBodyFrame.class);
    }

    /** Clicks the body window's button and returns the window it opens. */
    private <T extends javax.swing.JInternalFrame> T opened(MethodBodyFrame body, String button, Class<T> type) {
        // The button is found by its label in the body window, and the frame returned is the
        // internal frame of the requested type.
        Driver.click(Driver.button(body, JButton.class, button));
        return driver.internalFrame(type);
    }

    private static List<Integer> fields(CpoolEntry e) {
        // Fixed order from, to, target, excType, varName, so [1, 6, 7, 7, 8] reads from 1, to 6,
        // target 7, excType 7, varName 8.
        return List.of(e.getFrom(), e.getTo(), e.getTarget(), e.getExcType(), e.getVarName());
    }

    /** Types the text and presses Enter. */
    private static void enter(JTextField field, String text) {
        // The text is set on the event thread and the action event is queued after it, as pressing
        // Enter would fire it; Driver.idle follows before any caller reads the result.
        Driver.run(() -> field.setText(text));
        EventQueue.invokeLater(field::postActionEvent);
        Driver.idle();
    }

    /** Chooses the item, then clicks the button. */
    private static void pick(JComboBox combo, int index, AbstractButton button) {
        // Selecting first matters: the button acts on the item chosen at click time.
        pick(combo, index);
        Driver.click(button);
    }

    private static void assertEnabled(boolean add, boolean remove, boolean replace, AbstractButton... buttons) {
        // Buttons come in the order add, remove, replace.
        assertEquals(add, buttons[0].isEnabled());
        assertEquals(remove, buttons[1].isEnabled());
        assertEquals(replace, buttons[2].isEnabled());
    }

    @Test
    public void bodyWindowEditsTheBodyItsCodeAndAddsBodies() throws Exception {
        // A file with no method bodies opens an empty window.
        assertEquals(0, open("Method_body_info", MethodBodyFrame.class, SwfFixtures.emptyAbc()).bodyCombo.getItemCount());
        MethodBodyFrame f = bodyWindow();
        BodyInfo b0 = BodyInfo.entries.get(0);
        CpoolEntry e0 = CpoolEntry.entries.get(0);
        CpoolEntry e1 = CpoolEntry.entries.get(1);
        pick(f.bodyCombo, 1);
        // Body 1 belongs to method 4, has three code bytes and no exceptions.
        assertEquals(ConstantPool.entries.get(4), f.methodIndexField.getValue());
        assertEquals("3", f.codeLengthField.getText());
        assertEquals(0, f.exceptionCombo.getItemCount());
        pick(f.bodyCombo, 0);
        // Body 0 starts with max stack 2, 3 locals, scope depths 0 and 1, exceptions e0 and e1 and
        // trait 10, the values edited below.
        assertEquals("2", f.maxStackField.getText());
        assertEquals("3", f.localCountField.getText());
        assertEquals("0", f.initScopeDepthField.getText());
        assertEquals("1", f.maxScopeDepthField.getText());
        assertEquals("2", f.exceptionCountField.getText());
        assertEquals(List.of(e0, e1), Driver.items(f.exceptionCombo));
        assertEquals(List.of(TraitInfo.traits.get(10)), Driver.items(f.traitCombo));

        enter(f.maxStackField, "7");
        enter(f.localCountField, "8");
        enter(f.initScopeDepthField, "2");
        enter(f.maxScopeDepthField, "9");
        // Text that is no number must report NumberFormatException and leave the earlier local
        // count 8.
        enter(f.localCountField, "many");
        assertTrue(driver.errors().contains("NumberFormatException"));
        assertEquals(7, b0.getMaxStack());
        assertEquals(8, b0.getLocalCount());
        assertEquals(2, b0.getInitScopeDepth());
        assertEquals(9, b0.getMaxScopeDepth());

        Driver.click(f.methodRadio);
        // Under the method radio only replace is enabled, as a body has one method.
        assertEnabled(false, false, true, f.addButton, f.removeButton, f.replaceButton);
        pick(f.methodCombo, 3, f.replaceButton);
        assertEquals(ConstantPool.entries.get(3), f.methodIndexField.getValue());

        Driver.click(f.exceptionsRadio);
        assertEnabled(true, true, true, f.addButton, f.removeButton, f.replaceButton);
        // Replaces the selected exception with e1, then appends e0, giving [e1, e1, e0]; removing
        // row 0 leaves [e1, e0] on the body.
        pick(f.allExceptionsCombo, 1, f.replaceButton);
        pick(f.allExceptionsCombo, 0, f.addButton);
        assertEquals(List.of(e1, e1, e0), Driver.items(f.exceptionCombo));
        pick(f.exceptionCombo, 0, f.removeButton);
        assertEquals(List.of(e1, e0), b0.getExceptions());

        Driver.click(f.traitsRadio);
        assertEnabled(true, true, true, f.addButton, f.removeButton, f.replaceButton);
        // Trait 10 is replaced by trait 0, trait 9 appended and row 0 removed, so only trait 9,
        // pkg::gvar, is left.
        pick(f.allTraitsCombo, 0, f.replaceButton);
        pick(f.allTraitsCombo, 9, f.addButton);
        pick(f.traitCombo, 0, f.removeButton);
        assertEquals(List.of(TraitInfo.traits.get(9)), Driver.items(f.traitCombo));

        Driver.click(Driver.button(f, JButton.class, "HexView"));
        String hex = Driver.find(driver.internalFrame(HexViewer.class), JTextArea.class, c -> true).getText();
        // The hex view shows body 0's six code bytes in one row at offset 0.
        assertEquals("00000000  D0 30 D0 49 00 47\n", hex);
        Driver.click(Driver.button(f, JButton.class, "ABCView"));
        assertEquals(b0.getText(), f.textPane.getText());
        // The text view reflects the edited max stack.
        assertTrue(f.textPane.getText().contains("max_stack: 7\n"));

        // A four byte code file: loading it first shows an information message, then the code
        // length reads 4, and saving writes the same bytes back.
        File code = SwfFixtures.write(new byte[] {(byte) 0xD0, 0x30, 0x47, 0x47});
        Driver.click(Driver.button(f, JButton.class, SwfReader.messages.getString("load")));
        Driver.choose(code);
        assertEquals("Informacja: " + SwfReader.messages.getString("chooseFile"), Driver.answer());
        Driver.idle();
        assertEquals("4", f.codeLengthField.getText());
        File saved = File.createTempFile("code", ".bin");
        saved.deleteOnExit();
        Driver.click(Driver.button(f, JButton.class, SwfReader.messages.getString("save")));
        Driver.choose(saved);
        assertArrayEquals(Files.readAllBytes(code.toPath()), Files.readAllBytes(saved.toPath()));

        // The top strip: Dodaj builds a body from the fields shown, the second button adds this one again.
        Driver.click(Driver.button(f.bodyCombo.getParent(), JButton.class, "Dodaj"));
        Driver.click(Driver.button(f.bodyCombo.getParent(), JButton.class, SwfReader.messages.getString("remove")));
        // Dodaj and the second button each add a body, so three become five, and row 4 is b0
        // itself, not a copy.
        assertEquals(5, f.bodyCombo.getItemCount());
        assertEquals(10, f.methodCombo.getItemCount());
        assertSame(b0, BodyInfo.entries.get(4));

        Driver d2 = saveAndDecode();
        assertEquals(5, BodyInfo.entries.size());
        // Bodies 3 and 4 come from body 0, so all three must save the edited method, sizes, loaded
        // code, exceptions and trait; the first exception is e1, from 2 to 5, target 5, excType 1,
        // varName 12.
        for (int i : new int[] {0, 3, 4}) {
            BodyInfo b = BodyInfo.entries.get(i);
            assertEquals(List.of(3, 7, 8, 2, 9), List.of(b.getMethodIndex(), b.getMaxStack(), b.getLocalCount(), b.getInitScopeDepth(), b.getMaxScopeDepth()));
            assertArrayEquals(Files.readAllBytes(code.toPath()), b.getCode());
            assertEquals(2, b.getExceptionCount());
            CpoolEntry first = (CpoolEntry) b.getExceptions().get(0);
            assertEquals(List.of(2, 5, 5, 1, 12), fields(first));
            assertEquals("pkg::gvar", b.getTraits().get(0).getName());
            assertEquals(1, b.getTraitCount());
        }
        assertEquals("", d2.errors());
    }

    @Test
    public void exceptionWindowEditsEntriesAndTheBodyWindowFollows() throws Exception {
        MethodBodyFrame body = bodyWindow();
        ExceptionInfoFrame f = opened(body, "Exception", ExceptionInfoFrame.class);
        CpoolEntry e0 = CpoolEntry.entries.get(0);
        CpoolEntry e1 = CpoolEntry.entries.get(1);
        assertEquals(List.of(e0, e1), Driver.items(f.exceptionTypeCombo));
        assertEquals("4", f.toField.getText());
        // fromValueField shows a string, here string 4 for e0.
        assertEquals(driver.reader().abcModel.getStrings().get(4), f.fromValueField.getValue());
        pick(f.exceptionTypeCombo, 1);
        assertEquals(List.of("2", "5", "5"), List.of(f.fromField.getText(), f.toField.getText(), f.targetField.getText()));

        enter(f.fromField, "1");
        enter(f.toField, "6");
        enter(f.targetField, "7");
        // Typed numbers apply on Enter; replace stays disabled until a radio for a combo field is
        // chosen.
        assertFalse(f.replaceButton.isEnabled());
        Driver.click(f.excTypeRadio);
        assertTrue(f.replaceButton.isEnabled());
        // fromCombo and toCombo list strings: row 7 Error becomes excType and row 8 e becomes
        // varName.
        pick(f.fromCombo, 7, f.replaceButton);
        Driver.click(f.varNameRadio);
        pick(f.toCombo, 8, f.replaceButton);
        assertEquals(List.of(1, 6, 7, 7, 8), fields(e1));
        assertEquals("Error", f.fromValueField.getValue().toString());
        assertEquals("e", f.toValueField.getValue().toString());
        // The body window's list of all exceptions still holds the same two objects, now edited.
        assertEquals(List.of(e0, e1), Driver.items(body.allExceptionsCombo));

        // The top strip adds an entry from the fields shown and removes the chosen one.
        Driver.click(Driver.button(f.exceptionTypeCombo.getParent(), JButton.class, "Dodaj"));
        CpoolEntry added = CpoolEntry.entries.get(2);
        assertEquals(List.of(1, 6, 7, 7, 8), fields(added));
        assertEquals(List.of(e0, e1, added), Driver.items(f.exceptionTypeCombo));
        assertEquals(List.of(e0, e1, added), Driver.items(body.allExceptionsCombo));
        // Both string combos keep all 22 strings after the add.
        assertEquals(List.of(22, 22), List.of(f.fromCombo.getItemCount(), f.toCombo.getItemCount()));
        pick(f.exceptionTypeCombo, 0);
        Driver.click(Driver.button(f.exceptionTypeCombo.getParent(), JButton.class, SwfReader.messages.getString("remove")));
        // Removing e0 from the shared list moves the window to e1 and updates the body window's
        // list of all exceptions, while body 0's own list still holds e0 and e1.
        assertEquals(List.of(e1, added), CpoolEntry.entries);
        assertEquals(List.of(e1, added), Driver.items(f.exceptionTypeCombo));
        assertSame(e1, f.exceptionEntry);
        assertEquals("1", f.fromField.getText());
        assertEquals(List.of(e1, added), Driver.items(body.allExceptionsCombo));
        assertEquals(List.of(e0, e1), Driver.items(body.exceptionCombo));

        Driver d2 = saveAndDecode();
        CpoolEntry saved = (CpoolEntry) BodyInfo.entries.get(0).getExceptions().get(1);
        assertEquals(List.of(1, 6, 7, 7, 8), fields(saved));
        // After saving, body 0's first exception still has from 0 and the second keeps the edited
        // fields.
        assertEquals(0, ((CpoolEntry) BodyInfo.entries.get(0).getExceptions().get(0)).getFrom());
        assertEquals("", d2.errors());
    }

    @Test
    public void traitsWindowFromTheBodyWindowShowsEveryKindAndReplacesEachField() throws Exception {
        MethodBodyFrame body = bodyWindow();
        TraitEditorFrame f = opened(body, "Trait", TraitEditorFrame.class);
        assertEquals(TraitInfo.traits, Driver.items(f.traitKindCombo));
        // kind by trait: 0 slot, 1 method, 2 getter, 3 setter, 4 const int, 5 function, 6 const uint, 7-8 class, 9 slot double
        String[] value = {"0", null, null, null, "300", null, "4000000000", null, null, "3.5"};
        for (int i = 0; i < value.length; i++) {
            pick(f.traitKindCombo, i);
            TraitInfo t = TraitInfo.traits.get(i);
            assertEquals(t.getName(), ((JTextField) Driver.field(f, "nameField")).getText());
            int kind = t.getKindValue();
            // The enabled radios follow the trait's kind value: 0 or 6 enable type name, 1 to 3
            // method, 4 class and 5 function.
            assertEquals(kind == 0 || kind == 6, f.typeNameRadio.isEnabled());
            assertEquals(kind >= 1 && kind <= 3, f.methodRadio.isEnabled());
            assertEquals(kind == 4, f.classRadio.isEnabled());
            assertEquals(kind == 5, f.functionRadio.isEnabled());
            // Slot and const traits show their value as text, for example 300 for trait 4 and 3.5
            // for trait 9.
            if (value[i] != null) {
                assertEquals(value[i], ((JTextField) Driver.field(f, "indexValueField")).getText());
            }
        }
        // Trait 9 is still shown: its value combo holds three items, and row 2 later gives -0.25,
        // as in the double pool [NaN, 3.5, -0.25].
        assertEquals(3, f.valueCombo.getItemCount());
        pick(f.traitKindCombo, 2);
        // Trait 2 has final and override set; trait 1 below has metadata entries 0 and 1.
        assertTrue(((AbstractButton) Driver.field(f, "finalCheck")).isSelected());
        assertTrue(((AbstractButton) Driver.field(f, "overrideCheck")).isSelected());
        pick(f.traitKindCombo, 1);
        assertEquals(ConstantPool.entries.get(6), ((JFormattedTextField) Driver.field(f, "multinameField")).getValue());
        assertEquals(List.of(0, 1), Driver.items(Driver.field(f, "listCombo")));
        assertTrue(((AbstractButton) Driver.field(f, "metadataCheck")).isSelected());
        pick(f.traitKindCombo, 9);
        // Replace waits for a radio; each replace below edits the field its radio names, so the
        // name radio with ownerCombo row 12 gives myns::act.
        assertFalse(f.replaceButton.isEnabled());
        Driver.click(f.vindexRadio);
        assertTrue(f.replaceButton.isEnabled());
        pick(f.valueCombo, 2, f.replaceButton);
        assertEquals("-0.25", ((JTextField) Driver.field(f, "indexValueField")).getText());
        Driver.click(f.typeNameRadio);
        pick(f.ownerListCombo, 1, f.replaceButton);
        Driver.click(f.nameRadio);
        pick(f.ownerCombo, 12, f.replaceButton);
        assertEquals("myns::act", ((JTextField) Driver.field(f, "nameField")).getText());
        // For a method trait only replace is enabled.
        pick(f.traitKindCombo, 1, f.methodRadio);
        assertEnabled(false, false, true, f.addModButton, f.deleteButton, f.replaceButton);
        // Row 3 becomes the method trait's method index, row 2 the function trait's index and row
        // 1 the class trait's index, read back below through their saved owners.
        pick(f.namespaceCombo, 3, f.replaceButton);
        pick(f.traitKindCombo, 5, f.functionRadio);
        pick(f.poolValueCombo, 2, f.replaceButton);
        pick(f.traitKindCombo, 7, f.classRadio);
        pick(f.nsKindCombo, 1, f.replaceButton);

        Driver d2 = saveAndDecode();
        assertEquals(3, ((MethodTrait) CpoolInfoWriter.entries.get(0).getTraits().get(1).getBody()).getMethodIndex());
        assertEquals(2, ((ClassTrait) ClassInfo.entries.get(0).getTraits().get(0).getBody()).getFunctionIndex());
        assertEquals(1, ((SlotTrait) ClassInfo2.entries.get(0).getTraits().get(0).getBody()).getClassIndex());
        TraitInfo gvar = ClassInfo2.entries.get(1).getTraits().get(0);
        TraitDetails details = (TraitDetails) gvar.getBody();
        // gvar saves name 12, type name 1 and value index 2, with value kind 6.
        assertEquals(List.of(12, 1, 2, 6), List.of(gvar.getNameIndex(), details.getTypeName(), details.getValueIndex(), details.getValueKind()));
        assertEquals("", d2.errors());
    }

    @Test
    public void traitsWindowAddsAndRemovesTraitsAndBothOpenersFollow() throws Exception {
        MethodBodyFrame body = bodyWindow();
        TraitEditorFrame f = opened(body, "Trait", TraitEditorFrame.class);
        pick(f.traitKindCombo, 10);
        // Dodaj appends trait 11, here named myns::act, and each combo listing traits, multinames,
        // classes, pool entries or bodies, in this window and the body window, must show the full
        // list afterwards.
        Driver.click(Driver.button(f.traitKindCombo.getParent(), JButton.class, "Dodaj"));
        TraitInfo added = TraitInfo.traits.get(11);
        assertEquals("myns::act", added.getName());
        assertEquals(TraitInfo.traits, Driver.items(f.traitKindCombo));
        assertEquals(driver.reader().abcModel.getMultinames(), Driver.items(f.ownerCombo));
        assertEquals(driver.reader().abcModel.getMultinames(), Driver.items(f.ownerListCombo));
        assertEquals(ClassInfo.entries, Driver.items(f.nsKindCombo));
        assertEquals(ConstantPool.entries, Driver.items(f.poolValueCombo));
        assertEquals(ConstantPool.entries, Driver.items(f.namespaceCombo));
        assertEquals(7, ((JComboBox) Driver.field(f, "traitNameCombo")).getItemCount());
        assertEquals(TraitInfo.traits, Driver.items(body.allTraitsCombo));
        assertEquals(BodyInfo.entries, Driver.items(body.bodyCombo));
        pick(f.traitKindCombo, 11);
        Driver.click(Driver.button(f.traitKindCombo.getParent(), JButton.class, SwfReader.messages.getString("remove")));
        assertFalse(TraitInfo.traits.contains(added));
        assertEquals(TraitInfo.traits, Driver.items(f.traitKindCombo));
        // Removing the shown trait moves the window to trait 10.
        assertSame(TraitInfo.traits.get(10), f.trait);
        assertEquals(TraitInfo.traits, Driver.items(body.allTraitsCombo));

        Driver.click(driver.menuItem("Instance_info"));
        InstanceInfoFrame instance = driver.internalFrame(InstanceInfoFrame.class);
        // The trait window opened from Instance_info is found as the frame other than f; its adds
        // and removes must reach the instance window's trait combo too.
        Driver.click(Driver.button(instance, JButton.class, "Trait"));
        Driver.waitFor(() -> Driver.findAll(driver.main.frame.getContentPane(), TraitEditorFrame.class, c -> c != f).size() > 0);
        TraitEditorFrame g = (TraitEditorFrame) Driver.findAll(driver.main.frame.getContentPane(), TraitEditorFrame.class, c -> c != f).get(0);
        Driver.click(Driver.button(g.traitKindCombo.getParent(), JButton.class, "Dodaj"));
        // Twelve traits after this add, since the one added earlier was removed.
        assertEquals(12, TraitInfo.traits.size());
        assertEquals(TraitInfo.traits, Driver.items(instance.multinameCombo));
        pick(g.traitKindCombo, 11);
        Driver.click(Driver.button(g.traitKindCombo.getParent(), JButton.class, SwfReader.messages.getString("remove")));
        assertEquals(TraitInfo.traits, Driver.items(g.traitKindCombo));
        assertEquals(TraitInfo.traits, Driver.items(instance.multinameCombo));
    }
}
