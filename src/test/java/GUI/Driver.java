package GUI;

import CyviVex.SwfReader;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.MenuElement;

/**
 * Test helper: starts the program at SwfReader.main under the X server of the test run, finds its
 * widgets and answers its dialogs the way a user would. Everything the program prints to
 * System.err (stack traces included) is kept, so a test can check that nothing failed.
 */
public final class Driver {

    public final MainFrame main;
    private final ByteArrayOutputStream errors = new ByteArrayOutputStream();

    private Driver(MainFrame main) {
        this.main = main;
    }

    public static Driver start() throws Exception {
        run(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
        PrintStream out = System.out;
        PrintStream err = System.err;
        SwfReader.main(new String[0]);
        final JFrame[] frame = new JFrame[1];
        waitFor(() -> (frame[0] = visibleFrame()) != null);
        JMenuItem cpool = (JMenuItem) find(frame[0].getJMenuBar(), JMenuItem.class, m -> "Cpool_info".equals(((JMenuItem) m).getText()));
        Driver driver = new Driver(((InfoMenuListener) cpool.getActionListeners()[0]).frame);
        // MainFrame sends the output to its console area; keep a copy of the errors here.
        System.setOut(out);
        System.setErr(new PrintStream(new OutputStream() {
            public void write(int b) {
                driver.errors.write(b);
                err.write(b);
            }
        }, true));
        return driver;
    }

    private static JFrame visibleFrame() {
        for (Frame f : Frame.getFrames()) {
            if (f instanceof JFrame && f.isShowing() && f.getTitle().startsWith("Swf Reader")) {
                return (JFrame) f;
            }
        }
        return null;
    }

    /**
     * What the program printed to System.err since the start or the last call.
     */
    public String errors() {
        idle();
        String text = errors.toString();
        errors.reset();
        return text;
    }

    public SwfReader reader() {
        return main.reader;
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!onEdt(condition::getAsBoolean)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            sleep(30);
        }
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    public static <T> T onEdt(java.util.concurrent.Callable<T> call) {
        if (EventQueue.isDispatchThread()) {
            try {
                return call.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        final Object[] result = new Object[1];
        try {
            EventQueue.invokeAndWait(() -> {
                try {
                    result[0] = call.call();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return (T) result[0];
    }

    public static void run(Runnable r) {
        onEdt(() -> {
            r.run();
            return null;
        });
    }

    public static void idle() {
        run(() -> { });
        run(() -> { });
    }

    /**
     * Clicks on the event queue without waiting, so that a modal dialog it opens does not block
     * the test; then waits until the queue has run it.
     */
    public static void click(AbstractButton button) {
        EventQueue.invokeLater(button::doClick);
        idle();
    }

    public static List<Component> findAll(Component root, Class<?> type, Predicate<Component> test) {
        List<Component> found = new ArrayList<Component>();
        collect(root, type, test, found);
        return found;
    }

    private static void collect(Component c, Class<?> type, Predicate<Component> test, List<Component> found) {
        if (type.isInstance(c) && test.test(c)) {
            found.add(c);
        }
        if (c instanceof JMenuItem && c instanceof MenuElement) {
            for (MenuElement e : ((MenuElement) c).getSubElements()) {
                collect(e.getComponent(), type, test, found);
            }
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                collect(child, type, test, found);
            }
        }
    }

    public static <T> T find(Component root, Class<T> type, Predicate<Component> test) {
        List<Component> found = onEdt(() -> findAll(root, type, test));
        if (found.isEmpty()) {
            throw new AssertionError("no " + type.getSimpleName() + " found");
        }
        return (T) found.get(0);
    }

    /**
     * A private field of a window, read as the user sees it on screen.
     */
    public static <T> T field(Object owner, String name) {
        try {
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The items of a combo, in order.
     */
    public static List<Object> items(javax.swing.JComboBox combo) {
        return onEdt(() -> {
            List<Object> list = new ArrayList<Object>();
            for (int i = 0; i < combo.getItemCount(); i++) {
                list.add(combo.getItemAt(i));
            }
            return list;
        });
    }

    public static <T extends AbstractButton> T button(Component root, Class<T> type, String text) {
        return find(root, type, c -> text.equals(((AbstractButton) c).getText()));
    }

    public JMenuItem menuItem(String text) {
        return button(main.frame.getJMenuBar(), JMenuItem.class, text);
    }

    /**
     * The internal frame with this title, once it shows on the desktop.
     */
    public <T extends JInternalFrame> T internalFrame(Class<T> type) {
        waitFor(() -> !findAll(main.frame.getContentPane(), type, Component::isShowing).isEmpty());
        return find(main.frame.getContentPane(), type, Component::isShowing);
    }

    private static JDialog dialog(Class<?> content) {
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && w.isShowing() && !findAll(w, content, c -> true).isEmpty()) {
                return (JDialog) w;
            }
        }
        return null;
    }

    /**
     * Waits for a message dialog, closes it with OK and returns its title and message.
     */
    public static String answer() {
        return answer(null);
    }

    /**
     * Waits for an option pane, gives it the input value (when not null), closes it with OK and
     * returns "title: message".
     */
    public static String answer(Object input) {
        waitFor(() -> dialog(JOptionPane.class) != null);
        return onEdt(() -> {
            JDialog dialog = dialog(JOptionPane.class);
            JOptionPane pane = find(dialog, JOptionPane.class, c -> true);
            String text = dialog.getTitle() + ": " + pane.getMessage();
            if (input != null) {
                pane.setInputValue(input);
            }
            pane.setValue(JOptionPane.OK_OPTION);
            return text;
        });
    }

    /**
     * Waits for a file chooser dialog and approves the file.
     */
    public static void choose(File file) {
        waitFor(() -> dialog(JFileChooser.class) != null);
        JFileChooser chooser = onEdt(() -> find(dialog(JFileChooser.class), JFileChooser.class, c -> true));
        EventQueue.invokeLater(() -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
        idle();
    }

    /**
     * Plik > Wczytaj with the given file, answering the information dialog.
     */
    public void open(File file) {
        click(menuItem(SwfReader.messages.getString("open")));
        choose(file);
        answer();
        idle();
    }

    /**
     * Czytaj Tagi on an uncompressed file of version 9 that holds DoABC tags.
     */
    public void readTags() {
        click(main.readTagsButton);
        waitFor(() -> main.readDoABCButton.isEnabled());
    }

    /**
     * Czytaj doABC, waiting until the progress frame is gone.
     */
    public void decode() {
        click(main.readDoABCButton);
        waitFor(() -> reader().state == CyviVex.FileState.JEST_PLIK_I_DANE && !main.infoFrame.isShowing());
    }

    /**
     * Opens the file and decodes its first DoABC tag.
     */
    public static Driver decoded(File file) throws Exception {
        Driver driver = start();
        driver.open(file);
        driver.readTags();
        driver.decode();
        return driver;
    }

    /**
     * Plik > Zapisz jako into the file, at the compression level given.
     */
    public void save(File file, int level) {
        click(menuItem(SwfReader.messages.getString("saveAs")));
        choose(file);
        answer(String.valueOf(level));
        answer();
    }

}
