/*
 * Checks Plik > Zapisz jako by saving a decoded file and reading the result again, both byte for
 * byte and through the program. Level 0 gives a plain file and level 9 a file starting with CWS;
 * the level is passed as the input of the option dialog in Driver.save. addInt edits the constant
 * pool through the Cpool_info window before saving, reusing that window when it is already open.
 * The tests check that the saved file grows by the size of the edits, that the tag after the
 * edited one moves by the same amount, and that saving twice gives identical bytes.
 */
package GUI;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import CyviVex.SwfFixtures;
import CyviVex.SwfReader;
import GUI.doABC.CpoolInfoFrame;
import abc.BodyInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

/**
 * Plik > Zapisz jako: the decoded tag written back, compressed or not.
 */
public class SaveTest {

    private Driver driver;

    @After
    public void noErrors() {
        assertEquals("", driver.errors());
    }

    private static File out() throws Exception {
        // A new temporary file for each save, removed when the JVM exits.
        File file = File.createTempFile("saved", ".swf");
        file.deleteOnExit();
        return file;
    }

    private void readCompressedTags() {
        // A compressed file first shows the WNoDecompressed warning, which must be answered before
        // the tags are listed.
        Driver.click(driver.main.readTagsButton);
        assertEquals("Ostrzeżenie: " + SwfReader.messages.getString("WNoDecompressed"), Driver.answer());
        Driver.waitFor(() -> driver.main.readDoABCButton.isEnabled());
    }

    @Test
    public void anUnchangedTagIsSavedByteForByte() throws Exception {
        File in = OpenSwfTest.twoTags(false);
        driver = Driver.decoded(in);
        File out = out();
        // Level 0 writes an uncompressed file, so an unchanged decode must give exactly the input
        // bytes.
        driver.save(out, 0);
        assertArrayEquals(Files.readAllBytes(in.toPath()), Files.readAllBytes(out.toPath()));

        // Starting again closes the old windows. The compressed copy, once decoded and saved at
        // level 0, must give the same uncompressed bytes.
        driver = Driver.start();
        driver.open(OpenSwfTest.twoTags(true));
        readCompressedTags();
        driver.decode();
        driver.save(out, 0);
        assertArrayEquals(Files.readAllBytes(in.toPath()), Files.readAllBytes(out.toPath()));
    }

    /** Cpool_info > integer > Dodaj, in the window opened the first time. */
    private void addInt(String value) {
        // The Cpool_info window is opened only when none exists yet, so a second call adds to the
        // same window.
        if (Driver.findAll(driver.main.frame, CpoolInfoFrame.class, c -> true).isEmpty()) {
            Driver.click(driver.menuItem("Cpool_info"));
        }
        CpoolInfoFrame cpool = driver.internalFrame(CpoolInfoFrame.class);
        Driver.click(Driver.button(cpool, JRadioButton.class, "integer"));
        // The text is set on the event thread so that Dodaj reads it from the field.
        Driver.run(() -> ((JTextField) Driver.field(cpool, "intField")).setText(value));
        Driver.click(Driver.button(cpool, JButton.class, "Dodaj"));
    }

    @Test
    public void anEditedTagGrowsAndTheTagsAfterItFollow() throws Exception {
        File in = OpenSwfTest.twoTags(false);
        driver = Driver.decoded(in);
        addInt("123456");
        File out = out();
        driver.save(out, 0);
        // One added integer makes the first tag, and so the file, 3 bytes longer.
        assertEquals(in.length() + 3, out.length());

        driver = Driver.decoded(out);
        assertEquals("" + out.length(), ((JTextField) Driver.field(driver.main, "sizeField")).getText());
        // The reread pool ends with the new value after the original ones.
        assertEquals(List.of(0, -1, 300, 42, 123456), driver.reader().abcModel.getIntValues());
        // The second tag's offset moves by the same 3 bytes, while its body length, looked up at
        // the new offset, stays ABC.length + 11.
        assertEquals(27 + 6 + OpenSwfTest.ABC.length + 10 + 3, (int) driver.reader().doAbcTags.get(1).get("second"));
        assertEquals(OpenSwfTest.ABC.length + 11, (int) driver.reader().tagLengths.get(27 + 6 + OpenSwfTest.ABC.length + 13));
    }

    @Test
    public void aSecondSaveHoldsBothEditsAndEveryTag() throws Exception {
        File in = OpenSwfTest.twoTags(false);
        driver = Driver.decoded(in);
        addInt("123456");
        // The level 9 save goes to a file that is never read. It checks that a compressed save in
        // between does not lose the first edit.
        driver.save(out(), 9);
        addInt("654321");
        File second = out();
        File third = out();
        driver.save(second, 0);
        driver.save(third, 0);
        // Both edits add 3 bytes each, and saving twice with no change in between gives identical
        // files.
        assertEquals(in.length() + 6, second.length());
        assertArrayEquals(Files.readAllBytes(second.toPath()), Files.readAllBytes(third.toPath()));

        Driver.click(Driver.button(driver.main.frame, JButton.class, "Odswież"));
        Driver.waitFor(() -> !driver.main.infoFrame.isShowing());
        // After Odswież, the size field and the integer pool match the file just saved, with both
        // edits in it.
        assertEquals("" + second.length(), ((JTextField) Driver.field(driver.main, "sizeField")).getText());
        assertEquals(List.of(0, -1, 300, 42, 123456, 654321), driver.reader().abcModel.getIntValues());
        Driver.run(() -> ((javax.swing.JComboBox) Driver.field(driver.main, "sectionComboBox")).setSelectedIndex(1));
        driver.decode();
        // The second tag was never edited, so it decodes to the original pool and the same three
        // method bodies.
        assertEquals(List.of(0, -1, 300, 42), driver.reader().abcModel.getIntValues());
        assertEquals(3, BodyInfo.entries.size());
    }

    @Test
    public void aCompressedSaveOpensAgain() throws Exception {
        driver = Driver.decoded(OpenSwfTest.twoTags(false));
        File out = out();
        driver.save(out, 9);
        byte[] saved = Files.readAllBytes(out.toPath());
        assertEquals("CWS", new String(saved, 0, 3, "ASCII"));

        driver = Driver.start();
        driver.open(out);
        readCompressedTags();
        // Opening the compressed save shows the uncompressed length and both DoABC tags, and after
        // inflating, the buffer equals the original uncompressed fixture.
        assertEquals("" + OpenSwfTest.twoTags(false).length(), ((JTextField) Driver.field(driver.main, "sizeField")).getText());
        assertEquals(2, driver.reader().doAbcTags.size());
        driver.decode();
        assertEquals(3, BodyInfo.entries.size());
        assertArrayEquals(SwfFixtures.swf(9, false, SwfFixtures.doAbcTag(OpenSwfTest.ABC, "first"),
                SwfFixtures.doAbcTag(OpenSwfTest.ABC, "second")), driver.reader().buffer.array());
    }

}
