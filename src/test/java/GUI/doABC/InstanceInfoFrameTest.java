/*
 * Opens Instance_info on the fixture, checks what it shows for both instances, edits each field of
 * instance 1 through its radio and the replace, add and remove buttons, adds and removes whole
 * instances, and reads the saved file back. The second test checks that a protected namespace is
 * saved while the flags include ClassProtectedNs and is saved as -1 once they no longer do.
 */
package GUI.doABC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import CyviVex.SwfFixtures;
import GUI.Driver;
import abc.ClassInfo;
import abc.CpoolInfoWriter;

import java.util.Arrays;


import org.junit.Test;

/**
 * Edycja > doABC > Instance_info: browse, edit each field, add and remove an instance, Trait.
 */
public class InstanceInfoFrameTest extends EditWindowTest {

    @Test
    public void browseEditEachFieldAddAndRemoveAnInstance() throws Exception {
        // A file with no instance entries opens an empty window.
        assertEquals(0, open("Instance_info", InstanceInfoFrame.class, SwfFixtures.emptyAbc()).kindCombo.getItemCount());
        InstanceInfoFrame f = open("Instance_info", InstanceInfoFrame.class);
        assertEquals(2, f.kindCombo.getItemCount());
        assertEquals("pkg::Foo", f.nameField.getValue().toString());
        assertEquals("ClassProtectedNs", f.flagsField.getText());
        assertEquals("prot", f.constantField.getValue().toString());
        assertEquals("4", f.traitCountField.getText());
        pick(f.kindCombo, 1);
        assertEquals("pkg::Foo", f.superNameField.getValue().toString());
        assertEquals("ClassSealed", f.flagsField.getText());
        // Instance 1 has only ClassSealed, so it has no protected namespace and the field is
        // empty; under that radio all three buttons stay disabled.
        assertNull(f.constantField.getValue());
        assertEquals("pkg::IFace", f.slotNameCombo.getItemAt(0).toString());
        assertEquals("2 Bar", f.iinitField.getValue().toString());
        assertEquals("pkg::LIMIT", f.propertyCombo.getItemAt(0).toString());
        Driver.click(f.protectedNsRadio);
        assertFalse(f.replaceButton.isEnabled() || f.addButton.isEnabled() || f.removeButton.isEnabled());

        // classCombo row 4 is pkg::Error, the name later saved as index 4; instanceCombo row 3
        // becomes the super name.
        pick(f.classCombo, 4);
        apply(f.nameRadio, f.replaceButton);
        pick(f.instanceCombo, 3);
        apply(f.superNameRadio, f.replaceButton);
        // The flags switch to ClassProtectedNs first, so the protected namespace radio can then
        // replace it with row 2, myns.
        Driver.run(() -> f.flagsCombo.setSelectedItem("ClassProtectedNs"));
        apply(f.flagsRadio, f.replaceButton);
        pick(f.typeCombo, 2);
        apply(f.protectedNsRadio, f.replaceButton);
        assertEquals("myns", f.constantField.getValue().toString());
        // Interfaces: add row 2, replace with row 4, then remove row 1, leaving the single
        // interface 4 saved below.
        pick(f.scriptCombo, 2);
        apply(f.interfaceRadio, f.addButton);
        pick(f.scriptCombo, 4);
        apply(f.interfaceRadio, f.replaceButton);
        pick(f.slotNameCombo, 1);
        apply(f.interfaceRadio, f.removeButton);
        assertEquals("1", f.interfaceCountField.getText());
        pick(f.iinitCombo, 5);
        apply(f.iinitRadio, f.replaceButton);
        // Traits follow the same add, replace and remove order, ending with one trait,
        // pkg::helper.
        pick(f.multinameCombo, 0);
        apply(f.traitsInfoRadio, f.addButton);
        pick(f.multinameCombo, 5);
        apply(f.traitsInfoRadio, f.replaceButton);
        pick(f.propertyCombo, 1);
        apply(f.traitsInfoRadio, f.removeButton);
        assertEquals("1", f.traitCountField.getText());
        assertEquals("pkg::helper", f.propertyCombo.getItemAt(0).toString());

        // The new instance copies the one shown, now named pkg::Error, while the class and trait
        // combos keep their full lists of 18 multinames and 11 traits.
        Driver.click(buttonWith(f, AddInstanceListener.class));
        assertEquals(3, f.kindCombo.getItemCount());
        assertEquals(18, f.classCombo.getItemCount());
        assertEquals(11, f.multinameCombo.getItemCount());
        pick(f.kindCombo, 2);
        assertEquals("pkg::Error", f.nameField.getValue().toString());
        Driver.click(buttonWith(f, RemoveInstanceListener.class));
        assertEquals(2, f.kindCombo.getItemCount());
        pick(f.kindCombo, 1);
        // Instance 1 is added again after the copy's removal, so entries 1 and 2 must save with
        // the same fields.
        Driver.click(buttonWith(f, AddInstanceListener.class));
        // The file gives class_count once, from the instances: the added instance is saved with
        // the class that Class_info's Dodaj appends.
        Driver.run(() -> new ClassInfo(driver.reader(), 1, 0, null));

        Driver d2 = saveAndDecode();
        assertEquals(3, CpoolInfoWriter.entries.size());
        // Both the edited instance and its copy carry every edited value after the round trip.
        for (int i : new int[] {1, 2}) {
            CpoolInfoWriter bar = CpoolInfoWriter.entries.get(i);
            assertEquals(4, bar.getNameIndex());
            assertEquals(3, bar.getSuperNameIndex());
            assertEquals("ClassProtectedNs", bar.getFlags());
            assertEquals(2, bar.getProtectedNs());
            assertEquals(Arrays.asList(4), bar.getInterfaces());
            assertEquals(5, bar.getIinit());
            assertEquals(1, bar.getTraitCount());
            assertEquals("pkg::helper", bar.getTraits().get(0).toString());
        }
        assertEquals(3, ClassInfo.entries.size());
        assertEquals("", d2.errors());
    }

    @Test
    public void protectedNsFollowsTheClassProtectedNsFlagAmongOthers() throws Exception {
        InstanceInfoFrame f = open("Instance_info", InstanceInfoFrame.class);
        Driver.run(() -> f.flagsCombo.setSelectedItem("ClassFinal"));
        apply(f.flagsRadio, f.replaceButton);
        pick(f.kindCombo, 1);
        Driver.run(() -> {
            // The flags are set on the model and loadInstance refreshes the window, giving two
            // flags at once.
            f.instance.setFlags("ClassSealed ClassProtectedNs");
            f.loadInstance();
        });
        pick(f.typeCombo, 1);
        apply(f.protectedNsRadio, f.replaceButton);
        // With a protected namespace set, add stays enabled and remove disabled.
        assertTrue(f.addButton.isEnabled());
        assertFalse(f.removeButton.isEnabled());
        assertEquals("pkg", f.constantField.getValue().toString());

        Driver d2 = saveAndDecode();
        CpoolInfoWriter foo = CpoolInfoWriter.entries.get(0);
        assertEquals("ClassFinal", foo.getFlags());
        // ClassFinal alone drops the protected namespace of instance 0, which saves as -1.
        assertEquals(-1, foo.getProtectedNs());
        CpoolInfoWriter bar = CpoolInfoWriter.entries.get(1);
        // Flags are compared as sets of words, so their order in the saved text does not matter.
        assertEquals(words("ClassSealed ClassProtectedNs"), words(bar.getFlags()));
        assertEquals(1, bar.getProtectedNs());
        assertEquals("pkg::LIMIT", bar.getTraits().get(0).toString());
        assertEquals(2, ClassInfo.entries.size());
        assertEquals("", d2.errors());
    }
}
