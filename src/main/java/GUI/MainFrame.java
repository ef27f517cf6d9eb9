/*
 * Builds and drives the main window of the SWF reader: header fields, action buttons, a header
 * text area split against an ABC tree panel, a section combo box, and a console that captures
 * System.out and System.err. Listener and task classes receive this object and reach back through
 * its public reader, frame and infoFrame and its package-private buttons. loadFileInfo reads the
 * header, decompressing first when needed, then fills the fields and lists the sections.
 * decodeSelectedSwf then parses the selected section from reader.buffer into a new AbcModel and
 * rebuilds the tree. The editor windows open on the event queue only in state JEST_PLIK_I_DANE.
 */
package GUI;

import CyviVex.FileState;
import CyviVex.SwfHeader;
import CyviVex.SwfReader;

import GUI.doABC.MethodBodyFrame;
import GUI.doABC.InstanceInfoFrame;

import abc.AbcModel;
import abc.BodyInfo;
import abc.ClassInfo;
import abc.ClassInfo2;
import abc.ConstantPool;
import abc.CpoolInfoWriter;
import abc.MethodInfo;

import java.awt.EventQueue;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

/**
 * Not itself a component: it owns the JFrame in frame and exposes that frame, reader and infoFrame
 * publicly, so listeners and tasks in this package work on them directly. Every widget is created
 * in the constructor, and the other methods assume construction has completed.
 */
public final class MainFrame {

    /**
     * The doABC submenu items keep fixed labels rather than SwfReader.messages keys, and each one
     * gets its own listener built with this frame.
     */
    private JMenuItem cpoolInfoItem;
    private JMenu doABCMenu;
    private JMenuItem instanceInfoItem;
    private JMenuItem classInfoItem;
    private JMenuItem scriptInfoItem;
    private JMenuItem methodBodyInfoItem;
    /**
     * Package-private so listener classes in this package can change them. All three start
     * disabled; within this class only loadFileInfo changes them, enabling readDoABCButton when
     * sections were listed and disabling readTagsButton.
     */
    JButton hexViewButton;
    JButton readDoABCButton;
    JButton readTagsButton;
    /**
     * Receives the redirected System.out and System.err. The stack traces printed by
     * OpenDoABCWindowTask, ShowInfoFrameTask and ReloadSwingWorker are appended here, after the
     * starting text.
     */
    private JTextArea consoleArea;
    /**
     * Raw combo box holding the items of reader.doAbcTags as given; getSelectedOffset expects each
     * item to be a map whose first value is an Integer offset into reader.buffer.
     */
    private JComboBox sectionComboBox;
    /**
     * Left side of the split pane; loadFileInfo fills it from reader.getHeaderText and clearFields
     * empties it.
     */
    private JTextArea headerArea;
    /**
     * One field per header value, set by loadFileInfo from the matching SwfHeader getter and
     * blanked by clearFields.
     */
    private JTextField frameRateField;
    private JTextField frameCountField;
    private JTextField yMaxField;
    private JTextField yMinField;
    private JTextField xMaxField;
    private JTextField xMinField;
    private JTextField sizeField;
    private JTextField versionField;
    /**
     * Right side of the split pane; decodeSelectedSwf rebuilds it from reader.abcModel at the end
     * of every decode.
     */
    private AbcTreePanel tagPanel;
    /**
     * The actual top-level window. Its content pane is desktopPane, so frame.getContentPane() is
     * where OpenDoABCWindowTask and ShowInfoFrameTask add their internal frames.
     */
    public JFrame frame;
    /**
     * Shared with every listener and task; the methods here read and replace its buffer, state,
     * doAbcTags, tagParser and abcModel. It is assigned only at the end of the constructor, so it
     * is null while the constructor runs.
     */
    public SwfReader reader;
    private JDesktopPane desktopPane;
    /**
     * Holds only the most recent InfoFrame: ShowInfoFrameTask overwrites it, and
     * ReloadSwingWorker.done disposes whatever it refers to at that moment.
     */
    public InfoFrame infoFrame;

    /**
     * Builds each widget, wires it to a listener constructed with this, lays everything out with
     * one GroupLayout and packs the frame. It never calls setVisible, so showing the window is
     * left to whoever holds frame. It also redirects System.out and System.err for the whole JVM
     * to the console area, so output printed from any thread after construction lands there.
     */
    public MainFrame(SwfReader reader) {
        this.frame = new JFrame();
        this.frame.setTitle("Swf Reader 0.8.8 Beta 1 www.reader-site.example");
        // Closing the main window exits the JVM, which also stops any SwingWorker still running.
        this.frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // The desktop pane is the content pane so that internal frames can be added to it later;
        // being non-opaque, it paints no background of its own.
        desktopPane = new JDesktopPane();        
        desktopPane.setOpaque(false);
        this.frame.setContentPane(desktopPane);
        final JMenuBar menuBar = new JMenuBar();
        frame.setJMenuBar(menuBar);

        JMenu mnPlik = new JMenu();
        mnPlik.setText("Plik");
        mnPlik.setText(SwfReader.messages.getString("file"));
        menuBar.add(mnPlik);

        // One chooser serves both sides. ShowChooserListener receives it from the open item, and
        // OpenFileListener listens on the chooser itself, so it is notified when the chooser fires
        // its approve or cancel action.
        final JFileChooser chooser = new JFileChooser();

        JMenuItem openItem = new JMenuItem();
        openItem.addActionListener(new ShowChooserListener(this, chooser));

        // Created here, before the rest of their setup, so both fields are already non-null when
        // this is handed to the listeners below.
        readDoABCButton = new JButton();
        readTagsButton = new JButton();
        chooser.addActionListener(new OpenFileListener(this, chooser));

        openItem.setText( "Wczytaj" );
        openItem.setText(SwfReader.messages.getString("open"));
        mnPlik.add(openItem);

        // A second chooser for saving follows the same pattern: SaveFileListener receives it from
        // the save item, and SaveSwfListener, which is also given the JFrame, listens on it.
        JFileChooser saveChooser = new JFileChooser();

        JMenuItem saveAsItem = new JMenuItem();
        saveAsItem.addActionListener(new SaveFileListener(this, saveChooser));
        saveAsItem.setText("Zapisz jako");
        saveAsItem.setText(SwfReader.messages.getString("saveAs"));
        mnPlik.add(saveAsItem);
        saveChooser.addActionListener(new SaveSwfListener(this, saveChooser, frame));

        JMenu mnEdycja = new JMenu();
        mnEdycja.setText("Edycja");
        mnEdycja.setText(SwfReader.messages.getString("edit"));
        menuBar.add(mnEdycja);

        // The doABC submenu sits inside the edit menu rather than on the menu bar.
        doABCMenu = new JMenu();
        doABCMenu.setText( "doABC" );
        mnEdycja.add(doABCMenu);

         // Five of the six doABC items are fields and methodInfoItem is local. Each one gets a
         // listener constructed with this frame, through which it can reach reader and the
         // package-private buttons.
         cpoolInfoItem = new JMenuItem();
         cpoolInfoItem.addActionListener(new InfoMenuListener(this));
         cpoolInfoItem.setText("Cpool_info");
         doABCMenu.add(cpoolInfoItem);

        JMenuItem methodInfoItem = new JMenuItem();
        doABCMenu.add(methodInfoItem);
        // ViewerMenuListener is also the owner type of OpenDoABCWindowTask, which reaches the
        // reader and the JFrame through its frame field to open a MethodInfoFrame.
        methodInfoItem.addActionListener(new ViewerMenuListener(this));
        methodInfoItem.setText("Method_info");

        instanceInfoItem = new JMenuItem();
        doABCMenu.add(instanceInfoItem);
        instanceInfoItem.addActionListener(new FrameMenuListener(this));
        instanceInfoItem.setText("Instance_info");

        classInfoItem = new JMenuItem();
        doABCMenu.add(classInfoItem);
        classInfoItem.addActionListener(new TagMenuListener(this));
        classInfoItem.setText("Class_info");

        scriptInfoItem = new JMenuItem();
        doABCMenu.add(scriptInfoItem);
        scriptInfoItem.addActionListener(new StructureMenuListener(this));
        scriptInfoItem.setText("Script_info");

        methodBodyInfoItem = new JMenuItem();
        doABCMenu.add(methodBodyInfoItem);
        methodBodyInfoItem.addActionListener(new OpenFileCheckListener(this));
        methodBodyInfoItem.setText("Method_body_info");

        // Labels set from a SwfReader.messages key show that localized text; the xMin, xMax, yMin
        // and yMax labels keep their fixed text.
        JLabel tagiLabel = new JLabel();
        tagiLabel.setText("Tagi");
        tagiLabel.setText(SwfReader.messages.getString("tags"));
        JLabel wersjaLabel = new JLabel();
        wersjaLabel.setText("Wersja:");
        wersjaLabel.setText(SwfReader.messages.getString("version"));
        JLabel rozmiarLabel = new JLabel();
        rozmiarLabel.setText("Rozmiar:");
        rozmiarLabel.setText(SwfReader.messages.getString("size"));
        JLabel xMinLabel = new JLabel();
        xMinLabel.setText("xMin:");
        JLabel xMaxLabel = new JLabel();
        xMaxLabel.setText("xMax:");
        JLabel yMinLabel = new JLabel();
        yMinLabel.setText("yMin:");
        JLabel yMaxLabel = new JLabel();
        yMaxLabel.setText("yMax:");
        JLabel frameCountLabel = new JLabel();
        frameCountLabel.setText("FrameCount:");
        frameCountLabel.setText(SwfReader.messages.getString("frameCount"));
        JLabel frameRateLabel = new JLabel();
        frameRateLabel.setText("FrameRate:");
        frameRateLabel.setText(SwfReader.messages.getString("frameRate"));

        // Header fields start empty and remain editable text fields; only loadFileInfo and
        // clearFields set their text.
        versionField = new JTextField();
        sizeField = new JTextField();
        xMinField = new JTextField();
        xMaxField = new JTextField();
        yMinField = new JTextField();
        yMaxField = new JTextField();
        frameCountField = new JTextField();
        frameRateField = new JTextField();

        // Starts disabled, and loadFileInfo disables it again after every load; this class never
        // enables it.
        readTagsButton.setEnabled(false);
        readTagsButton.addActionListener(new ValidateSwfListener(this));
        readTagsButton.setText("Czytaj Tagi");
        readTagsButton.setText(SwfReader.messages.getString("readTags"));

        JScrollPane scrollPane = new JScrollPane();
        // Ten rows by ten columns only seeds the preferred size. With line wrap on, long header
        // text wraps at the viewport width instead of scrolling sideways.
        headerArea = new JTextArea(10, 10);
        scrollPane.setViewportView(headerArea);

        headerArea.setLineWrap(true);
        JLabel naglowekSwfLabel = new JLabel();
        naglowekSwfLabel.setText("Nagłówek SWF");
        naglowekSwfLabel.setText(SwfReader.messages.getString("SwfHeader"));
        scrollPane.setViewportView(headerArea);

        JLabel label = new JLabel();
        label.setText("doABC");

        // Filled by addItems and emptied by clearFields; its selection decides which section
        // decodeSelectedSwf parses.
        sectionComboBox = new JComboBox();

        // Enabled by loadFileInfo once at least one section is listed; ParseFileListener handles
        // its clicks.
        readDoABCButton.setEnabled(false);
        readDoABCButton.addActionListener(new ParseFileListener(this));
        readDoABCButton.setText("Czytaj doABC");
        readDoABCButton.setText(SwfReader.messages.getString("readDoABC"));

        JScrollPane scrollPane2 = new JScrollPane();
        consoleArea = new JTextArea();
        scrollPane2.setViewportView(consoleArea);
        // The starting text stays at the top, and everything printed later is appended after it.
        consoleArea.setText("konsola");
        consoleArea.setText(SwfReader.messages.getString("consola"));

        PrintStream stream;
        // One PrintStream serves as both System.out and System.err, so normal output and stack
        // traces interleave in the console in the order they are written. TextAreaOutputStream
        // turns each byte it receives into one character.
        System.setOut(stream = new PrintStream(
                new TextAreaOutputStream(consoleArea)));
        System.setErr(stream);

        JButton refreshButton = new JButton();
        // LoadAndParseListener is the owner type of ShowInfoFrameTask and ReloadSwingWorker, which
        // reach back through its window field to infoFrame, clearFields, loadFileInfo and
        // decodeSelectedSwf.
        refreshButton.addActionListener(new LoadAndParseListener(this));
        refreshButton.setText("Odswież");
        refreshButton.setText(SwfReader.messages.getString("refresh"));

        hexViewButton = new JButton();
        // Starts disabled, and nothing in this class enables it; ByteViewListener handles its
        // clicks.
        hexViewButton.setEnabled(false);
        hexViewButton.addActionListener(new ByteViewListener(this));
        hexViewButton.setText("HexView");

        JButton decompresButton = new JButton();
        // ReloadFileListener, built with this frame, handles the decompress button.
        decompresButton.addActionListener(new ReloadFileListener(this));
        decompresButton.setText( "Dekompresuj" );
        decompresButton.setText(SwfReader.messages.getString("decompress"));

        JSplitPane splitPane = new JSplitPane();
        // The divider starts 400 pixels from the left edge, with the header text on the left and
        // the ABC tree on the right.
        splitPane.setDividerLocation(400);

        splitPane.setLeftComponent(scrollPane);

        tagPanel = new AbcTreePanel();
        splitPane.setRightComponent(tagPanel);
        // The cast holds because the content pane is the JDesktopPane set earlier. Every component
        // in this layout must be placed in both the horizontal and the vertical group, or
        // GroupLayout throws IllegalStateException when it lays out, so any new widget has to be
        // added to both.
        GroupLayout groupLayout = new GroupLayout((JComponent) frame.getContentPane());
        // Horizontal layout. A left column holds the labels, the 87-pixel header fields beside
        // them, the header label and the five buttons; a non-resizable group stretches the buttons
        // to one common width of at least readTagsButton's 138 pixels. A right column holds the
        // tags label, the doABC label and the 238-pixel combo box above the 779-pixel split pane.
        // The console spans the full width, preferring 1029 pixels and growing without limit.
        groupLayout
                .setHorizontalGroup(groupLayout
                        .createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(
                                groupLayout
                                        .createSequentialGroup()
                                        .addContainerGap()
                                        .addGroup(
                                                groupLayout
                                                        .createParallelGroup(
                                                                GroupLayout.Alignment.TRAILING)
                                                        .addGroup(
                                                                groupLayout
                                                                        .createSequentialGroup()
                                                                        .addGroup(
                                                                                groupLayout
                                                                                        .createParallelGroup(
                                                                                                GroupLayout.Alignment.LEADING)
                                                                                        .addGroup(
                                                                                                GroupLayout.Alignment.TRAILING,groupLayout.createSequentialGroup().addComponent(xMinLabel)
                                                                                                                .addGap(96)
                                                                                                )
                                                                                        .addGroup(
                                                                                                GroupLayout.Alignment.TRAILING,
                                                                                                groupLayout
                                                                                                        .createSequentialGroup()
                                                                                                        .addComponent(
                                                                                                                xMaxLabel)
                                                                                                        .addGap(92))
                                                                                        .addGroup(
                                                                                                GroupLayout.Alignment.TRAILING,
                                                                                                groupLayout
                                                                                                        .createSequentialGroup()
                                                                                                        .addComponent(
                                                                                                                yMinLabel)
                                                                                                        .addGap(97))
                                                                                        .addGroup(
                                                                                                GroupLayout.Alignment.TRAILING,
                                                                                                groupLayout
                                                                                                        .createSequentialGroup()
                                                                                                        .addComponent(
                                                                                                                yMaxLabel)
                                                                                                        .addGap(93))
                                                                                        .addGroup(
                                                                                                groupLayout
                                                                                                        .createSequentialGroup()
                                                                                                        .addComponent(
                                                                                                                rozmiarLabel)
                                                                                                        .addPreferredGap(
                                                                                                                LayoutStyle.ComponentPlacement.RELATED))
                                                                                        .addGroup(
                                                                                                groupLayout
                                                                                                        .createSequentialGroup()
                                                                                                        .addComponent(
                                                                                                                wersjaLabel)
                                                                                                        .addPreferredGap(
                                                                                                                LayoutStyle.ComponentPlacement.RELATED))
                                                                                        .addGroup(
                                                                                                groupLayout
                                                                                                        .createSequentialGroup()
                                                                                                        .addComponent(
                                                                                                                frameCountLabel)
                                                                                                        .addPreferredGap(
                                                                                                                LayoutStyle.ComponentPlacement.RELATED))
                                                                                        .addGroup(
                                                                                                groupLayout
                                                                                                        .createSequentialGroup()
                                                                                                        .addComponent(
                                                                                                                frameRateLabel)
                                                                                                        .addPreferredGap(
                                                                                                                LayoutStyle.ComponentPlacement.RELATED)))
                                                                        .addGroup(
                                                                                groupLayout
                                                                                        .createParallelGroup(
                                                                                                GroupLayout.Alignment.LEADING)
                                                                                        .addComponent(
                                                                                                frameRateField,
                                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                                87,
                                                                                                GroupLayout.PREFERRED_SIZE)
                                                                                        .addComponent(
                                                                                                frameCountField,
                                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                                87,
                                                                                                GroupLayout.PREFERRED_SIZE)
                                                                                        .addComponent(
                                                                                                yMaxField,
                                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                                87,
                                                                                                GroupLayout.PREFERRED_SIZE)
                                                                                        .addComponent(
                                                                                                yMinField,
                                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                                87,
                                                                                                GroupLayout.PREFERRED_SIZE)
                                                                                        .addComponent(
                                                                                                xMaxField,
                                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                                87,
                                                                                                GroupLayout.PREFERRED_SIZE)
                                                                                        .addGroup(
                                                                                                groupLayout
                                                                                                        .createParallelGroup(
                                                                                                                GroupLayout.Alignment.TRAILING)
                                                                                                        .addComponent(
                                                                                                                xMinField,
                                                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                                                87,
                                                                                                                GroupLayout.PREFERRED_SIZE)
                                                                                                        .addGroup(
                                                                                                                groupLayout
                                                                                                                        .createParallelGroup(
                                                                                                                                GroupLayout.Alignment.LEADING)
                                                                                                                        .addComponent(
                                                                                                                                sizeField,
                                                                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                                                                87,
                                                                                                                                GroupLayout.PREFERRED_SIZE)
                                                                                                                        .addComponent(
                                                                                                                                versionField,
                                                                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                                                                87,
                                                                                                                                GroupLayout.PREFERRED_SIZE)))))
                                                        .addGroup(
                                                                groupLayout
                                                                        .createSequentialGroup()
                                                                        .addComponent(
                                                                                naglowekSwfLabel)
                                                                        .addGap(68))
                                                        .addGroup(
                                                                groupLayout
                                                                        .createSequentialGroup()
                                                                        .addGroup(
                                                                                groupLayout
                                                                                        .createParallelGroup(
                                                                                                GroupLayout.Alignment.TRAILING,
                                                                                                false)
                                                                                        .addComponent(
                                                                                                readDoABCButton,
                                                                                                GroupLayout.Alignment.LEADING,
                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                Short.MAX_VALUE)
                                                                                        .addComponent(
                                                                                                readTagsButton,
                                                                                                GroupLayout.Alignment.LEADING,
                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                138,
                                                                                                Short.MAX_VALUE)
                                                                                        .addComponent(
                                                                                                refreshButton,
                                                                                                GroupLayout.Alignment.LEADING,
                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                Short.MAX_VALUE)
                                                                                        .addComponent(
                                                                                                hexViewButton,
                                                                                                GroupLayout.Alignment.LEADING,
                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                Short.MAX_VALUE)
                                                                                        .addComponent(
                                                                                                decompresButton,
                                                                                                GroupLayout.Alignment.LEADING,
                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                Short.MAX_VALUE))
                                                                        .addGap(27)))
                                        .addGroup(
                                                groupLayout
                                                        .createParallelGroup(
                                                                GroupLayout.Alignment.LEADING)
                                                        .addGroup(
                                                                groupLayout
                                                                        .createSequentialGroup()
                                                                        .addGap(166)
                                                                        .addComponent(
                                                                                tagiLabel,
                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                Short.MAX_VALUE)
                                                                        .addGap(271)
                                                                        .addComponent(
                                                                                label)
                                                                        .addGap(34)
                                                                        .addComponent(
                                                                                sectionComboBox,
                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                238,
                                                                                GroupLayout.PREFERRED_SIZE)
                                                                        .addGap(33))
                                                        .addGroup(
                                                                groupLayout
                                                                        .createSequentialGroup()
                                                                        .addGap(13)
                                                                        .addComponent(
                                                                                splitPane,
                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                779,
                                                                                GroupLayout.PREFERRED_SIZE)
                                                                        .addContainerGap())))
                        .addComponent(scrollPane2, GroupLayout.DEFAULT_SIZE,
                                1029, Short.MAX_VALUE));
        // Vertical layout. A top row puts the header label, tags label, doABC label and combo box
        // on one baseline. Below it, the left column drops 33 pixels and stacks the version, size,
        // xMin, xMax, yMin, yMax, frame count and frame rate rows, then after 45 pixels the five
        // buttons, 16 to 18 pixels apart. The right column holds the 547-pixel split pane, and the
        // 126-pixel console sits at the bottom.
        groupLayout
                .setVerticalGroup(groupLayout
                        .createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addGroup(
                                groupLayout
                                        .createSequentialGroup()
                                        .addContainerGap()
                                        .addGroup(
                                                groupLayout
                                                        .createParallelGroup(
                                                                GroupLayout.Alignment.BASELINE)
                                                        .addComponent(tagiLabel)
                                                        .addComponent(label)
                                                        .addComponent(
                                                                naglowekSwfLabel)
                                                        .addComponent(
                                                                sectionComboBox,
                                                                GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE,
                                                                GroupLayout.PREFERRED_SIZE))
                                        .addGroup(
                                                groupLayout
                                                        .createParallelGroup(
                                                                GroupLayout.Alignment.LEADING)
                                                        .addGroup(
                                                                groupLayout
                                                                        .createSequentialGroup()
                                                                        .addGap(33)
                                                                        .addGroup(
                                                                                groupLayout
                                                                                        .createParallelGroup(
                                                                                                GroupLayout.Alignment.BASELINE)
                                                                                        .addComponent(
                                                                                                versionField,
                                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                GroupLayout.PREFERRED_SIZE)
                                                                                        .addComponent(
                                                                                                wersjaLabel))
                                                                        .addPreferredGap(
                                                                                LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addGroup(
                                                                                groupLayout
                                                                                        .createParallelGroup(
                                                                                                GroupLayout.Alignment.BASELINE)
                                                                                        .addComponent(
                                                                                                sizeField,
                                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                GroupLayout.PREFERRED_SIZE)
                                                                                        .addComponent(
                                                                                                rozmiarLabel))
                                                                        .addPreferredGap(
                                                                                LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addGroup(
                                                                                groupLayout
                                                                                        .createParallelGroup(
                                                                                                GroupLayout.Alignment.BASELINE)
                                                                                        .addComponent(
                                                                                                xMinLabel)
                                                                                        .addComponent(
                                                                                                xMinField,
                                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                GroupLayout.PREFERRED_SIZE))
                                                                        .addPreferredGap(
                                                                                LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addGroup(
                                                                                groupLayout
                                                                                        .createParallelGroup(
                                                                                                GroupLayout.Alignment.BASELINE)
                                                                                        .addComponent(
                                                                                                xMaxLabel)
                                                                                        .addComponent(
                                                                                                xMaxField,
                                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                GroupLayout.PREFERRED_SIZE))
                                                                        .addPreferredGap(
                                                                                LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addGroup(
                                                                                groupLayout
                                                                                        .createParallelGroup(
                                                                                                GroupLayout.Alignment.BASELINE)
                                                                                        .addComponent(
                                                                                                yMinLabel)
                                                                                        .addComponent(
                                                                                                yMinField,
                                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                GroupLayout.PREFERRED_SIZE))
                                                                        .addPreferredGap(
                                                                                LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addGroup(
                                                                                groupLayout
                                                                                        .createParallelGroup(
                                                                                                GroupLayout.Alignment.BASELINE)
                                                                                        .addComponent(
                                                                                                yMaxLabel)
                                                                                        .addComponent(
                                                                                                yMaxField,
                                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                GroupLayout.PREFERRED_SIZE))
                                                                        .addPreferredGap(
                                                                                LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addGroup(
                                                                                groupLayout
                                                                                        .createParallelGroup(
                                                                                                GroupLayout.Alignment.BASELINE)
                                                                                        .addComponent(
                                                                                                frameCountField,
                                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                GroupLayout.PREFERRED_SIZE)
                                                                                        .addComponent(
                                                                                                frameCountLabel))
                                                                        .addPreferredGap(
                                                                                LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addGroup(
                                                                                groupLayout
                                                                                        .createParallelGroup(
                                                                                                GroupLayout.Alignment.BASELINE)
                                                                                        .addComponent(
                                                                                                frameRateField,
                                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                GroupLayout.PREFERRED_SIZE)
                                                                                        .addComponent(
                                                                                                frameRateLabel))
                                                                        .addGap(45)
                                                                        .addComponent(
                                                                                readTagsButton)
                                                                        .addGap(16)
                                                                        .addComponent(
                                                                                readDoABCButton)
                                                                        .addGap(18)
                                                                        .addComponent(
                                                                                refreshButton)
                                                                        .addGap(17)
                                                                        .addComponent(
                                                                                hexViewButton)
                                                                        .addGap(18)
                                                                        .addComponent(
                                                                                decompresButton)
                                                                        .addGap(88))
                                                        .addGroup(
                                                                groupLayout
                                                                        .createSequentialGroup()
                                                                        .addPreferredGap(
                                                                                LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addComponent(
                                                                                splitPane,
                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                547,
                                                                                GroupLayout.PREFERRED_SIZE)
                                                                        .addPreferredGap(
                                                                                LayoutStyle.ComponentPlacement.RELATED)))
                                        .addComponent(scrollPane2, GroupLayout.PREFERRED_SIZE,
                                                126,
                                                GroupLayout.PREFERRED_SIZE)));
        // pack sizes the frame to the preferred sizes that these groups give.
        frame.getContentPane().setLayout(groupLayout);
        frame.pack();
        // Assigned last, so listeners built earlier in the constructor reach reader through this
        // object only after construction has finished.
        this.reader = reader;
    }

    /**
     * Appends rather than replaces, so a second call without clearFields lists each section twice.
     * When the combo box starts empty, the first item added becomes the selection, and that is the
     * section decodeSelectedSwf parses next.
     */
    public final void addItems(ArrayList tagList) {
        for (int i = 0; i < tagList.size(); i++)
            sectionComboBox.addItem(tagList.get(i));
    }

    /**
     * Empties the combo box, the header fields and the header text, but leaves the buttons,
     * tagPanel, console and reader untouched. removeAllItems also clears the selection, so
     * getSelectedOffset fails until addItems adds items again.
     */
    public final void clearFields() {
        sectionComboBox.removeAllItems();
        frameCountField.setText("");
        frameRateField.setText("");
        headerArea.setText("");
        sizeField.setText("");
        versionField.setText("");
        xMaxField.setText("");
        xMinField.setText("");
        yMaxField.setText("");
        yMinField.setText("");
    }

    /**
     * Static and without a parent, so any class can call it without a MainFrame. The modal dialog
     * blocks the calling thread until dismissed, and its title comes from the error key.
     */
    public static void showError(String message) {
        JOptionPane.showMessageDialog(null, message, SwfReader.messages.getString("error")
               ,JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Same as showError, but with the information title and icon.
     */
    public static void showInformation(String message) {
        JOptionPane.showMessageDialog(null, message,SwfReader.messages.getString("information"),
                JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * ReloadSwingWorker runs this after clearFields, so the combo box is empty when addItems
     * refills it here. It reads the header once, and reads it again after decompression when the
     * signature is not the uncompressed one. It then fills the fields, the header text and the
     * section list, and sets the two read buttons.
     */
    public final void loadFileInfo() {
        SwfHeader swfHeader;
        // getValues().get("SWF") must be a list with an Integer at index 1. A missing key gives
        // NullPointerException, a shorter list gives IndexOutOfBoundsException, and any other
        // element type gives ClassCastException.
        int swfFormat = (int) (((ArrayList<?>) (swfHeader = reader.readHeader())
                .getValues().get("SWF"))).get(1);
        // 0x5746 is the uncompressed signature read as a little-endian short
        if (swfFormat != 0x5746) {
            // The warning is modal, so decompression waits until the user dismisses it.
            JOptionPane.showMessageDialog(null,
            SwfReader.messages.getString("WNoDecompressed"), SwfReader.messages.getString("warning")
                ,JOptionPane.WARNING_MESSAGE);    
            // Order matters: the tag parser runs on reader.buffer after decompress, so section
            // offsets refer to the decompressed bytes. The header is read again only after that.
            reader.decompress();
            reader.tagParser.parse(reader.buffer);
            swfHeader = reader.readHeader();
        }
        // The fields show the header read last, which after decompression is the second read.
        versionField.setText(swfHeader.getVersion());
        sizeField.setText(swfHeader.getFileSize());
        xMinField.setText(swfHeader.getXMin());
        xMaxField.setText(swfHeader.getXMax());
        yMinField.setText(swfHeader.getYMin());
        yMaxField.setText(swfHeader.getYMax());
        frameCountField.setText(swfHeader.getFrameCount());
        frameRateField.setText(swfHeader.getFrameRate());

        headerArea.setText(reader.getHeaderText());
        // The sections are listed before the item count is checked, so readDoABCButton is enabled
        // only when doAbcTags supplied at least one item; with none, the button keeps whatever
        // state it had. readTagsButton is disabled in every case.
        addItems(reader.doAbcTags);
        if (sectionComboBox.getItemCount() > 0)
            readDoABCButton.setEnabled(true);
        readTagsButton.setEnabled(false);
    }

    /**
     * Parses the selected section out of reader.buffer and moves that shared buffer's position as
     * it goes, so it must not run while other code reads reader.buffer. ReloadSwingWorker calls it
     * right after loadFileInfo, when the selection is the first section listed.
     */
    public final void decodeSelectedSwf() {
        SwfReader reader = this.reader;
        ByteBuffer data = this.reader.buffer;
        // With nothing selected, the cast target is null and this throws NullPointerException
        // before the buffer is touched.
        int tagOffset = getSelectedOffset();
        data.position(tagOffset);
        // The getInt that follows reads from wherever readTagHeader leaves the position, so these
        // reads assume it ends at the start of the tag body.
        SwfReader.readTagHeader(data, tagOffset);
        // skip a 32-bit field
        data.getInt();
        int letter;
        String tagName = "";
        
        // Collects bytes up to the first zero byte, which is consumed too: for the bytes 'a', 'b',
        // 0 the name is "ab" and the position moves three bytes. If no zero byte comes before the
        // limit, get throws BufferUnderflowException.
        while ((letter = data.get()) != 0) { 
            tagName += (char) letter;
        }
        // skip two 16-bit fields
        data.getShort();
        data.getShort();
        // reader.abcModel is replaced by a new model on every decode.
        reader.abcModel = new AbcModel(reader);
        // Each read starts at data.position(), so the calls must keep this order, each one
        // beginning where the one before left the buffer. From MethodInfo.read on, every read also
        // receives the new model.
        reader.abcModel.read(data, data.position());
        ConstantPool.read(data, data.position(), reader);
        MethodInfo.read(data, data.position(), reader.abcModel, reader);
        CpoolInfoWriter.read(data, data.position(), reader.abcModel, reader);
        ClassInfo.read(data, data.position(), reader.abcModel, reader);
        ClassInfo2.read(data, data.position(), reader.abcModel, reader);
        BodyInfo.read(data, data.position(), reader.abcModel, reader);
        
        // The panel is reloaded, then built from the new model, with updateUI after each step to
        // reinstall its look-and-feel delegate. buildTree receives reader.abcModel, the model
        // created for this decode.
        tagPanel.reloadTree();
        tagPanel.updateUI();
        tagPanel.buildTree(reader.abcModel);
        tagPanel.updateUI();
    }

    public final int getSelectedOffset() {
        // Reads the offset from the selected item: a one-entry map whose value is 1234 yields
        // 1234. toArray()[0] takes the first value in the HashMap's iteration order, which is well
        // defined only when each map holds a single entry. A value that is not an Integer fails
        // the cast with ClassCastException.
        return (Integer) ((HashMap<?, ?>) sectionComboBox.getSelectedItem()).values().toArray()[0];
    }
    
    /**
     * Queues OpenNameEditorWindowTask on the event thread only when the reader state is JEST_PLIK_I_DANE.
     * NIE_MA_PLIKU shows the Wfile error, and any other state does nothing.
     */
    public final void openNameEditor() {
        if (reader.state == FileState.JEST_PLIK_I_DANE) {
            // invokeLater queues the task even when already on the event thread, so the editor
            // window opens after the current event has finished.
            EventQueue.invokeLater( new OpenNameEditorWindowTask(this));
        } 
        else if (reader.state == FileState.NIE_MA_PLIKU) 
            MainFrame.showError( SwfReader.messages.getString("Wfile"));
    }
    
    /**
     * Same state check as openNameEditor, queuing OpenExceptionInfoWindowTask with the given method body frame.
     */
    public final void openExceptionInfo(MethodBodyFrame bodyFrame) {
        if (reader.state == FileState.JEST_PLIK_I_DANE) {
            // The method body frame goes to the task exactly as given, null included.
            EventQueue.invokeLater( new OpenExceptionInfoWindowTask(this, bodyFrame));
        } 
                else if (reader.state == FileState.NIE_MA_PLIKU)
                    MainFrame.showError(SwfReader.messages.getString("Wfile"));
    }

    /**
     * Same state check again, passing both the instance frame and the method body frame to
     * OpenTraitEditorWindowTask.
     */
    public final void openTraitEditor(InstanceInfoFrame instanceFrame, MethodBodyFrame bodyFrame) {
        if (reader.state == FileState.JEST_PLIK_I_DANE) {
            // Both frames are passed to the task as given; this method does not inspect them.
            EventQueue.invokeLater(new OpenTraitEditorWindowTask(this, instanceFrame, bodyFrame));
        } else if (reader.state == FileState.NIE_MA_PLIKU) 
                    MainFrame.showError( SwfReader.messages.getString("Wfile"));

    }

 
}
