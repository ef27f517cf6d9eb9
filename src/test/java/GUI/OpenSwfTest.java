/*
 * Covers the program's start, opening a file, reading tag headers, the hex view, in-memory
 * decompression and the doABC menu before any decoding. It also holds static fixture builders that
 * DecodeTest and SaveTest reuse. Most tests start the program with Driver, open a file built by
 * SwfFixtures, and then read widget state through private fields. Two tests call SwfReader
 * directly without any window: one checks tag record headers and one checks the zlib round trip.
 * Because of those two, noErrors only checks the error output when a driver was started.
 */
package GUI;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import CyviVex.FileState;
import CyviVex.SwfFixtures;
import CyviVex.SwfReader;
import hex.viewer.HexViewer;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

/**
 * Start, Plik > Wczytaj, Czytaj Tagi, HexView, Dekompresuj and the Edit menu before decoding.
 */
public class OpenSwfTest {

    private Driver driver;

    /**
     * The ABC body shared by every fixture file in these tests; offsets and lengths elsewhere are
     * computed from its length.
     */
    static final byte[] ABC = SwfFixtures.abc();

    /**
     * Builds an SWF of the given version, optionally compressed, from ready-made tag byte arrays
     * and writes it to a file.
     */
    static File file(int version, boolean compressed, byte[]... tags) {
        return SwfFixtures.write(SwfFixtures.swf(version, compressed, tags));
    }

    /**
     * Two DoABC tags with the same ABC body, named first and second, at version 9, which is the
     * version readTags expects.
     */
    static File twoTags(boolean compressed) {
        return file(9, compressed, SwfFixtures.doAbcTag(ABC, "first"), SwfFixtures.doAbcTag(ABC, "second"));
    }

    private String text(String name) throws Exception {
        return ((JTextField) Driver.field(driver.main, name)).getText();
    }

    @After
    public void noErrors() {
        // Null when a test never started the program, as in the two direct SwfReader tests.
        if (driver != null) {
            assertEquals("", driver.errors());
        }
    }

    @Test
    public void startShowsTheMainWindowWithItsTexts() throws Exception {
        driver = Driver.start();
        assertEquals(FileState.NIE_MA_PLIKU, driver.reader().state);
        // Driver.button and menuItem throw an AssertionError when nothing matches, so these bare
        // calls are themselves checks that the widgets exist.
        Driver.button(driver.main.frame.getJMenuBar(), JMenu.class, "Plik");
        driver.menuItem("Wczytaj");
        driver.menuItem("Zapisz jako");
        JMenu doAbc = Driver.button(driver.main.frame.getJMenuBar(), JMenu.class, "doABC");
        // The doABC menu has six items; editItemsBeforeDecodingOpenNothing clicks every one of
        // them.
        assertEquals(6, doAbc.getItemCount());
        for (String label : new String[] {"Czytaj Tagi", "Czytaj doABC", "Odswież", "HexView", "Dekompresuj"}) {
            Driver.button(driver.main.frame, JButton.class, label);
        }
        assertFalse(driver.main.readTagsButton.isEnabled());
        assertFalse(driver.main.hexViewButton.isEnabled());
    }

    @Test
    public void openEnablesReadTagsAndHexView() throws Exception {
        driver = Driver.start();
        Driver.click(driver.menuItem("Wczytaj"));
        Driver.choose(twoTags(false));
        assertEquals("Informacja: " + SwfReader.messages.getString("chooseFile"), Driver.answer());
        Driver.idle();
        // After a file is opened, Czytaj Tagi and HexView become available, but Czytaj doABC stays
        // off until the tags have been read.
        assertEquals(FileState.JEST_PLIK, driver.reader().state);
        assertTrue(driver.main.readTagsButton.isEnabled());
        assertTrue(driver.main.hexViewButton.isEnabled());
        assertFalse(driver.main.readDoABCButton.isEnabled());
    }

    @Test
    public void readTagsFillsTheHeaderAndListsTheDoAbcTags() throws Exception {
        driver = Driver.start();
        File file = twoTags(false);
        driver.open(file);
        driver.readTags();
        assertEquals("9", text("versionField"));
        // The size field shows the length of the file on disk, here uncompressed.
        assertEquals("" + file.length(), text("sizeField"));
        assertEquals("0", text("xMinField"));
        assertEquals("11000", text("xMaxField"));
        assertEquals("0", text("yMinField"));
        assertEquals("8000", text("yMaxField"));
        assertEquals("1", text("frameCountField"));
        assertEquals("24", text("frameRateField"));
        JComboBox combo = (JComboBox) Driver.field(driver.main, "sectionComboBox");
        assertEquals(2, combo.getItemCount());
        // The first tag starts at 27, which this file layout gives; DecodeTest computes the second
        // tag's offset from this value.
        assertEquals(27, driver.main.getSelectedOffset());
        String header = ((JTextArea) Driver.field(driver.main, "headerArea")).getText();
        // Each header line gives the offset, the tag code, the body length in bytes and the tag
        // name.
        assertTrue(header, header.contains("27: tag 82, " + (ABC.length + 10) + " B doABC first"));
        assertTrue(header, header.contains("doABC second"));
    }

    @Test
    public void aCompressedFileIsAnnouncedThenReadInflated() throws Exception {
        driver = Driver.start();
        File file = twoTags(true);
        driver.open(file);
        Driver.click(driver.main.readTagsButton);
        assertEquals("Ostrzeżenie: " + SwfReader.messages.getString("WNoDecompressed"), Driver.answer());
        Driver.waitFor(() -> driver.main.readDoABCButton.isEnabled());
        // For a compressed file, the size field shows the length of the uncompressed file of the
        // same tags, not the length of the file on disk.
        assertEquals("" + twoTags(false).length(), text("sizeField"));
        assertEquals("11000", text("xMaxField"));
        assertEquals(2, ((JComboBox) Driver.field(driver.main, "sectionComboBox")).getItemCount());
    }

    @Test
    public void otherVersionAndMissingDoAbcAreReported() throws Exception {
        driver = Driver.start();
        driver.open(file(10, false, SwfFixtures.doAbcTag(ABC, "a")));
        Driver.click(driver.main.readTagsButton);
        // A version other than 9 is reported as an error, but the DoABC tag is still listed and
        // Czytaj doABC is enabled.
        assertEquals("Błąd: " + SwfReader.messages.getString("WFlash"), Driver.answer());
        Driver.idle();
        assertTrue(driver.main.readDoABCButton.isEnabled());

        // The same running program opens a second file, so this also checks that state left from
        // the first file does not carry over.
        driver.open(file(9, false));
        Driver.click(driver.main.readTagsButton);
        assertEquals("Błąd: " + SwfReader.messages.getString("WdoABC"), Driver.answer());
        Driver.idle();
        // A file with no DoABC tag is reported, stays in the file-only state, and leaves Czytaj
        // doABC disabled.
        assertEquals(FileState.JEST_PLIK, driver.reader().state);
        assertFalse(driver.main.readDoABCButton.isEnabled());
    }

    @Test
    public void hexViewShowsTheFileBytes() throws Exception {
        driver = Driver.start();
        driver.open(twoTags(false));
        Driver.click(driver.main.hexViewButton);
        HexViewer viewer = driver.internalFrame(HexViewer.class);
        String text = Driver.find(viewer, JTextArea.class, c -> true).getText();
        // The dump starts with the offset column, then the hex bytes of the opened file.
        assertTrue(text, text.startsWith("00000000  46 57 53 09"));
    }

    @Test
    public void decompressInflatesACompressedFileInMemory() throws Exception {
        driver = Driver.start();
        driver.open(twoTags(true));
        Driver.click(Driver.button(driver.main.frame, JButton.class, "Dekompresuj"));
        byte[] plain = SwfFixtures.swf(9, false, SwfFixtures.doAbcTag(ABC, "first"), SwfFixtures.doAbcTag(ABC, "second"));
        // Dekompresuj replaces the reader's buffer with exactly the bytes of the same file built
        // uncompressed.
        assertArrayEquals(plain, driver.reader().buffer.array());
        Driver.click(driver.main.hexViewButton);
        String text = Driver.find(driver.internalFrame(HexViewer.class), JTextArea.class, c -> true).getText();
        assertTrue(text, text.startsWith("00000000  46 57 53"));
    }

    @Test
    public void editItemsBeforeDecodingOpenNothing() throws Exception {
        driver = Driver.start();
        JMenu doAbc = Driver.button(driver.main.frame.getJMenuBar(), JMenu.class, "doABC");
        for (int i = 0; i < doAbc.getItemCount(); i++) {
            Driver.click(doAbc.getItem(i));
            // Before any file is open, each item only shows the Wfile error.
            assertEquals("Błąd: " + SwfReader.messages.getString("Wfile"), Driver.answer());
        }
        driver.open(twoTags(false));
        for (int i = 0; i < doAbc.getItemCount(); i++) {
            Driver.click(doAbc.getItem(i));
        }
        Driver.idle();
        // Once a file is open but not yet decoded, no item opens an internal frame.
        assertTrue(Driver.findAll(driver.main.frame.getContentPane(), JInternalFrame.class, c -> c.isShowing()).isEmpty());
    }

    @Test
    public void recordHeadersShortAndLong() {
        ByteBuffer data = ByteBuffer.wrap(new byte[] {0, 0, 0x44, 0x11, 1, 2, 3, 4, (byte) 0xBF, 0x14, 5, 0, 0, 0});
        // The reader advances the buffer past one record header from the given position: the short
        // form moves it from 2 to 4, and the long form from 8 to 14.
        SwfReader.readTagHeader(data, 2);
        assertEquals(4, data.position());
        SwfReader.readTagHeader(data, 8);
        assertEquals(14, data.position());
    }

    @Test
    public void zlibBothWays() {
        byte[] plain = SwfFixtures.swf(9, false, SwfFixtures.doAbcTag(ABC, "x"));
        SwfReader reader = new SwfReader();
        byte[] body = reader.compress(ByteBuffer.wrap(plain), 9);
        // copyOf keeps the first 8 header bytes of the plain file, including its length field, and
        // makes room for the compressed body that follows them.
        byte[] cws = Arrays.copyOf(plain, 8 + body.length);
        // Changing the first byte turns the header into the compressed form, which decompress() is
        // expected to handle.
        cws[0] = 'C';
        System.arraycopy(body, 0, cws, 8, body.length);
        // Little-endian, like the multi-byte fields of an SWF header.
        reader.buffer = ByteBuffer.wrap(cws).order(ByteOrder.LITTLE_ENDIAN);
        reader.decompress();
        assertArrayEquals(plain, reader.buffer.array());
    }

}
