/*
 * Drives the running program through Driver to decode DoABC tags, then checks the tree and detail
 * text that the decoding produces. Each helper looks up the tree again through the main window's
 * private tagPanel field, so the tree is found again after Odswież. node() walks child indexes
 * down from one section. select() puts that node on screen and returns the editor pane text. After
 * each test, noErrors requires System.err to have stayed empty since the last errors() call, so a
 * test that expects a stack trace must read it itself first.
 */
package GUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import CyviVex.FileState;
import CyviVex.SwfFixtures;
import CyviVex.SwfReader;
import abc.BodyInfo;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.Test;

/**
 * Czytaj doABC and Odśwież: the decoded tag in the tree.
 */
public class DecodeTest {

    private Driver driver;

    /**
     * Every test here assigns driver before anything can fail, so unlike OpenSwfTest no null check
     * is needed; errors() also waits for the event queue to go idle first.
     */
    @After
    public void noErrors() {
        assertEquals("", driver.errors());
    }

    /**
     * The predicate accepts any JTree, so this relies on the tag panel holding a single tree, or
     * at least on the wanted one being found first.
     */
    private JTree tree() throws Exception {
        return Driver.find((AbcTreePanel) Driver.field(driver.main, "tagPanel"), JTree.class, c -> true);
    }

    /**
     * Each section's label and the number of entries under it.
     */
    private List<String> sections() throws Exception {
        // Gives strings such as "cpool_info 1": the node's toString followed by its child count,
        // so a whole section list can be compared with one equals.
        TreeNode root = (TreeNode) tree().getModel().getRoot();
        List<String> sections = new ArrayList<String>();
        for (int i = 0; i < root.getChildCount(); i++) {
            sections.add(root.getChildAt(i) + " " + root.getChildAt(i).getChildCount());
        }
        return sections;
    }

    /**
     * The selection is set on the event thread. The pane text is read after run() returns, so the
     * selection listener has already filled it.
     */
    private String select(DefaultMutableTreeNode node) throws Exception {
        JTree tree = tree();
        Driver.run(() -> tree.setSelectionPath(new TreePath(node.getPath())));
        return Driver.find((AbcTreePanel) Driver.field(driver.main, "tagPanel"), JEditorPane.class, c -> true).getText();
    }

    /**
     * The first index picks the section under the root, and each further index goes one level
     * deeper; node(1, 0, 1, 1) is the second child of the second child of the first method_info
     * entry.
     */
    private DefaultMutableTreeNode node(int section, int... path) throws Exception {
        TreeNode node = ((TreeNode) tree().getModel().getRoot()).getChildAt(section);
        for (int i : path) {
            node = node.getChildAt(i);
        }
        return (DefaultMutableTreeNode) node;
    }

    @Test
    public void decodeShowsEverySectionInTheTree() throws Exception {
        driver = Driver.decoded(OpenSwfTest.twoTags(false));
        assertNotNull(driver.main.infoFrame);
        assertEquals(List.of("cpool_info 1", "method_info 10", "metadata_info 2", "instance_info 2", "class_info 2",
                "script_info 2", "method_body_info 3"), sections());
        assertEquals(8, (int) Driver.onEdt(tree()::getRowCount));

        // The cpool text lists int_count 4 but only three values; the model list checked in
        // SaveTest has a 0 ahead of them.
        String cpool = select(node(0, 0));
        assertTrue(cpool, cpool.contains("int_count: 4 [-1, 300, 42]\nuint_count: 3 [4000000000, 5]"));
        assertTrue(cpool, cpool.contains("multiname_count: 18"));
        String method = select(node(1, 0, 0));
        assertTrue(method, method.contains("param_type: pkg::Bar\nname: Foo\n"));
        assertTrue(method, method.contains("param_name: value"));
        String option = select(node(1, 0, 1, 1));
        assertTrue(option, option.contains("val: 2\nkind: CONSTANT_Int"));
        String instance = select(node(3, 0, 0));
        assertTrue(instance, instance.contains("protectedNs: prot\ninterface: pkg::IFace\n"));
        String trait = select(node(3, 0, 2));
        assertTrue(trait, trait.contains("name: myns::run\nkind: Trait_Method"));
        assertTrue(trait, trait.contains("metadata: [0, 1]"));
        String exception = select(node(6, 0, 1));
        assertTrue(exception, exception.contains("from: 0\nto: 4\ntarget: 5"));

        // Choosing a section node, or some entries under one, shows that section's message from
        // the bundle instead of field values.
        assertEquals(SwfReader.messages.getString("instance_info"), select(node(3)));
        assertEquals(SwfReader.messages.getString("method_body_info"), select(node(6, 1)));
        assertEquals(SwfReader.messages.getString("metadata_info"), select(node(2, 1)));
    }

    @Test
    public void theSecondTagIsDecodedWhenChosen() throws Exception {
        driver = Driver.start();
        driver.open(OpenSwfTest.twoTags(false));
        driver.readTags();
        // Both tags hold the same ABC bytes, so the offset and end checks below are what show that
        // the second tag was the one decoded.
        JComboBox combo = (JComboBox) Driver.field(driver.main, "sectionComboBox");
        Driver.run(() -> combo.setSelectedIndex(1));
        driver.decode();
        int offset = driver.main.getSelectedOffset();
        // The first tag starts at 27 and has a 6-byte header and a body of ABC.length + 10 bytes,
        // so the second tag starts right after that body.
        assertEquals(27 + 6 + OpenSwfTest.ABC.length + 10, offset);
        // The second tag's body is ABC.length + 11 bytes, after its own 6-byte header.
        // BodyInfo.end is the index of its last byte, hence the - 1.
        assertEquals(offset + 6 + OpenSwfTest.ABC.length + 11 - 1, BodyInfo.end);
        assertEquals("method_body_info 3", sections().get(6));
    }

    @Test
    public void refreshReadsTheSameContentAgain() throws Exception {
        driver = Driver.decoded(OpenSwfTest.twoTags(false));
        List<String> before = sections();
        String method = select(node(1, 3, 0));
        Driver.click(Driver.button(driver.main.frame, JButton.class, "Odswież"));
        // treeOrNull is used because a BooleanSupplier cannot throw the checked exception that
        // tree() declares. Waiting for 7 sections, not just for the progress frame, makes sure the
        // rebuilt tree is complete before it is compared.
        Driver.waitFor(() -> !driver.main.infoFrame.isShowing() && ((TreeNode) treeOrNull().getModel().getRoot()).getChildCount() == 7);
        assertEquals(before, sections());
        assertEquals(method, select(node(1, 3, 0)));
        assertEquals("9", ((javax.swing.JTextField) Driver.field(driver.main, "versionField")).getText());
    }

    @Test
    public void aTagThatCannotBeDecodedLeavesNoData() throws Exception {
        byte[] cut = {16, 0, 46, 0, 0, 0, (byte) 0xFF, 0x7F}; // the double pool runs past the end of the file
        driver = Driver.start();
        driver.open(OpenSwfTest.file(9, false, SwfFixtures.doAbcTag(cut, "cut"), SwfFixtures.doAbcTag(OpenSwfTest.ABC, "good")));
        driver.readTags();
        Driver.click(driver.main.readDoABCButton);
        Driver.waitFor(() -> !driver.main.infoFrame.isShowing());
        // The first tag fails to decode, so the state stays at file-only rather than moving to
        // file-and-data.
        assertEquals(FileState.JEST_PLIK, driver.reader().state);
        // Reading errors() here also empties the buffer, so the expected trace does not make
        // noErrors fail.
        assertTrue(driver.errors().contains("BufferUnderflowException"));

        // Decoding the good second tag first does not stop Odswież from ending in the same state,
        // with a fresh underflow trace.
        Driver.run(() -> ((JComboBox) Driver.field(driver.main, "sectionComboBox")).setSelectedIndex(1));
        driver.decode();
        Driver.click(Driver.button(driver.main.frame, JButton.class, "Odswież"));
        Driver.waitFor(() -> !driver.main.infoFrame.isShowing());
        assertEquals(FileState.JEST_PLIK, driver.reader().state);
        assertTrue(driver.errors().contains("BufferUnderflowException"));
    }

    /**
     * Turns tree()'s checked exception into an unchecked one so that the lookup can be used inside
     * a waitFor lambda.
     */
    private JTree treeOrNull() {
        try {
            return tree();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
