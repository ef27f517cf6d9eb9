/*
 * Drives the Method_info editing window through the GUI driver on fixture files. The tests switch
 * the selected method and edit each field group: return type, parameter types, name, flags, option
 * info and parameter names. Each edit selects the group's radio and presses add, replace or
 * remove, and the test also adds and deletes whole methods. Each test ends with saveAndDecode,
 * then reads ConstantPool.entries, which that decode refills. This shows the window's edits
 * reached the written file and that the decode logged no errors.
 */
package GUI.doABC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import CyviVex.SwfFixtures;
import GUI.Driver;
import abc.ConstantPool;

import java.util.Arrays;

import org.junit.Test;

/**
 * Edycja > doABC > Method_info: browse, edit each field group, add and remove a method, save.
 */
public class MethodInfoFrameTest extends EditWindowTest {

    @Test
    public void browseEditEachFieldGroupAddAndRemoveAMethod() throws Exception {
        // A file with no method entries opens an empty window.
        assertEquals(0, open("Method_info", MethodInfoFrame.class, SwfFixtures.emptyAbc()).methodSelectCombo.getItemCount());
        MethodInfoFrame f = open("Method_info", MethodInfoFrame.class);
        // The default fixture holds ten methods; method 0 starts with two parameters, an option
        // entry and parameter names, which the next assertions pin before anything is edited.
        assertEquals(10, f.methodSelectCombo.getItemCount());
        assertEquals("2", f.paramCountField.getText());
        assertEquals("Foo", f.nameField.getValue().toString());
        assertEquals(words("HAS_OPTIONAL HAS_PARAM_NAMES"), words(f.flagsField.getText()));
        assertEquals("option_info 0 (1)", f.optionField.getValue().toString());
        assertEquals("pkg::Bar", f.paramTypesCombo.getItemAt(1).toString());
        assertEquals("value", f.paramNamesCombo.getItemAt(1).toString());
        // Method 9 is the contrast case: no parameters and no option info, so optionField is null.
        // Selecting method 0 again makes every later edit apply to it.
        pick(f.methodSelectCombo, 9);
        assertEquals("helper", f.nameField.getValue().toString());
        assertEquals("0", f.paramCountField.getText());
        assertNull(f.optionField.getValue());
        pick(f.methodSelectCombo, 0);

        pick(f.returnTypeCombo, 2);
        apply(f.returnTypeRadio, f.replaceModButton);
        assertEquals("pkg::Bar", f.returnTypeField.getValue().toString());
        // Only a replace is checked for the return type, and the add button is disabled while this
        // group is selected.
        assertFalse(f.addModButton.isEnabled());
        pick(f.paramTypesCombo, 1);
        pick(f.paramTypeCombo, 3);
        apply(f.paramTypeRadio, f.replaceModButton);
        pick(f.paramTypeCombo, 5);
        apply(f.paramTypeRadio, f.addModButton);
        apply(f.paramTypeRadio, f.removeModButton);
        // Adding parameter type 5 and then removing one leaves the count at two; the saved entry
        // later shows the types as indices 3 and 5.
        assertEquals("2", f.paramCountField.getText());
        assertEquals("pkg::IFace", f.paramTypesCombo.getItemAt(0).toString());
        pick(f.nameCombo, 5);
        apply(f.nameRadio, f.replaceModButton);
        assertEquals("Bar", f.nameField.getValue().toString());
        Driver.run(() -> f.flagsCombo.setSelectedItem("NEED_REST"));
        apply(f.flagsRadio, f.replaceModButton);
        assertEquals(words("NEED_REST HAS_OPTIONAL HAS_PARAM_NAMES"), words(f.flagsField.getText()));
        Driver.run(() -> f.flagsCombo.setSelectedItem("SET_DXNS"));
        apply(f.flagsRadio, f.addModButton);
        apply(f.flagsRadio, f.removeModButton);
        assertEquals(words("SET_DXNS HAS_OPTIONAL HAS_PARAM_NAMES"), words(f.flagsField.getText()));
        // Removing the option info also drops HAS_OPTIONAL from the flags text, so that flag
        // follows the option entry rather than being set on its own.
        apply(f.optionInfoRadio, f.removeModButton);
        assertNull(f.optionField.getValue());
        assertFalse(f.flagsField.getText().contains("HAS_OPTIONAL"));
        // Adding and then replacing restores exactly one option detail, which the saved entry
        // confirms along with HAS_OPTIONAL.
        apply(f.optionInfoRadio, f.addModButton);
        apply(f.optionInfoRadio, f.replaceModButton);
        apply(f.paramInfoRadio, f.removeModButton);
        pick(f.paramInfoCombo, 19);
        apply(f.paramInfoRadio, f.addModButton);
        pick(f.paramInfoCombo, 18);
        apply(f.paramInfoRadio, f.replaceModButton);
        // After the remove, add of index 19 and replace with index 18, the saved names are 18 then
        // 19.
        assertEquals("key", f.paramNamesCombo.getItemAt(0).toString());

        // The first new method is created while method 0 is shown, and the second while method 1
        // is shown. Ten plus two gives twelve entries.
        Driver.click(buttonWith(f, CreateObjectListener.class));
        pick(f.methodSelectCombo, 1);
        Driver.click(buttonWith(f, CreateObjectListener.class));
        assertEquals(12, f.methodSelectCombo.getItemCount());
        assertEquals(22, f.nameCombo.getItemCount());
        pick(f.methodSelectCombo, 10);
        // The new entry at index 10 carries the name "Bar" that method 0 had when it was created,
        // so a new method starts from the shown one.
        assertEquals("Bar", f.nameField.getValue().toString());
        // With entry 10 selected, this removes it, leaving eleven entries in the window and in
        // ConstantPool.entries.
        Driver.click(buttonWith(f, ApplyCurrentListener.class));
        assertEquals(11, f.methodSelectCombo.getItemCount());
        assertEquals(11, ConstantPool.entries.size());

        Driver d2 = saveAndDecode();
        // The count is checked again after the reload, so the decode of the saved file rebuilt the
        // same eleven methods. Entry 10 is now the one created from method 1.
        assertEquals(11, ConstantPool.entries.size());
        ConstantPool m0 = ConstantPool.entries.get(0);
        assertEquals(2, m0.getReturnType());
        assertEquals(Arrays.asList(3, 5), m0.getParamTypes());
        assertEquals(5, m0.getName());
        assertEquals(words("SET_DXNS HAS_OPTIONAL HAS_PARAM_NAMES"), words(m0.getFlags()));
        assertEquals(1, m0.getOptionInfo().getDetails().size());
        assertEquals(Arrays.asList(18, 19), m0.getParamNames());
        assertEquals(4, ConstantPool.entries.get(10).getName());
        assertEquals("", d2.errors());
    }

    @Test
    public void savedFlagsFollowTheOptionInfoAndOneParamNameIsWrittenPerParamType() throws Exception {
        // Covers how saving reconciles flags and names with the other fields, on a fresh window.
        MethodInfoFrame f = open("Method_info", MethodInfoFrame.class);
        apply(f.optionInfoRadio, f.removeModButton);
        Driver.run(() -> f.flagsCombo.setSelectedItem("HAS_OPTIONAL"));
        // With no option entry, replacing a flag with HAS_OPTIONAL still leaves only
        // HAS_PARAM_NAMES, because the flag cannot exist without option info.
        apply(f.flagsRadio, f.replaceModButton);
        assertEquals("HAS_PARAM_NAMES", f.flagsField.getText());
        // Method 0 now has three parameter types but keeps its two names, so on save a third name,
        // index 0, is written to match the type count.
        apply(f.paramTypeRadio, f.addModButton);
        pick(f.methodSelectCombo, 1);
        // Method 1 shows HAS_PARAM_NAMES after this add, yet its saved name list is empty.
        apply(f.paramInfoRadio, f.addModButton);
        assertEquals("HAS_PARAM_NAMES", f.flagsField.getText());

        Driver d2 = saveAndDecode();
        ConstantPool m0 = ConstantPool.entries.get(0);
        assertEquals(3, m0.getParamCount());
        assertEquals(Arrays.asList(9, 11, 0), m0.getParamNames());
        assertNull(m0.getOptionInfo());
        assertEquals("HAS_PARAM_NAMES", m0.getFlags());
        assertEquals(0, ConstantPool.entries.get(1).getParamNames().size());
        // Method 9, shown as "helper" in the first test, keeps name index 13 after these edits to
        // other methods.
        assertEquals(13, ConstantPool.entries.get(9).getName());
        assertEquals("", d2.errors());
    }
}
