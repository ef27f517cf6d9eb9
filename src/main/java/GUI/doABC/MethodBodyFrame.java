/*
 * Builds the internal window for viewing and editing one method body held in bodyInfo. It is laid
 * out with SpringLayout as a top strip holding the body selector and its add and remove buttons, a
 * split pane with a form on the left and a text pane on the right, and a strip of modification
 * buttons below. The constructor wires each button, radio button and editable field to a small
 * listener class in this package, and those listeners reach back through the package-private
 * fields. populateCombos fills the selectors from static lists, and loadFromModel copies bodyInfo
 * into the fields. Edit listeners such as SetMaxStackListener parse the field text and write it
 * back into bodyInfo.
 */
package GUI.doABC;

import CyviVex.SwfReader;
import GUI.MainFrame;
import abc.BodyInfo;
import abc.ConstantPool;
import abc.CpoolEntry;
import abc.TraitInfo;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.ButtonGroup;
import javax.swing.DebugGraphics;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextPane;
import javax.swing.SpringLayout;
import javax.swing.border.EmptyBorder;

public final class MethodBodyFrame extends JInternalFrame {
    
    private JButton traitButton;
    private JButton exceptionButton;
    private JButton removeMethodButton;
    private JButton addMethodButton;
    private JLabel titleLabel;
    private JPanel viewPanel;
    private SpringLayout leftLayout;
    private SpringLayout modLayout;
    private JLabel modLabel;
    private JPanel bottomPanel;
    private JPanel modPanel;
    JTextPane textPane;
    private SpringLayout leftLayout2;
    private JPanel leftPanel;
    private JScrollPane scrollPane;
    private JSplitPane splitPane;
    /**
     * traitCombo and exceptionCombo list only bodyInfo's own traits and exceptions and are
     * refilled by loadFromModel. allTraitsCombo and allExceptionsCombo list whole static lists and
     * are refilled by populateCombos.
     */
    JComboBox traitCombo;
    JComboBox exceptionCombo;
    JComboBox allTraitsCombo;
    JComboBox allExceptionsCombo;
    private JButton saveButton;
    private JButton abcViewButton;
    /**
     * replaceButton, removeButton and addButton are package-private because
     * DisableAddRemoveListener and EnableTraitButtonsListener set their enabled state directly
     * from outside this class.
     */
    JButton replaceButton;
    JButton removeButton;
    JButton addButton;
    /**
     * The body being edited. loadFromModel, refreshExceptions, LoadFileListener, SaveFileListener,
     * SetLocalCountListener and SetMaxStackListener all dereference it, so it must be set before
     * any of them runs. The constructor does not assign it.
     */
    BodyInfo bodyInfo;
    /**
     * Item i is ConstantPool.entries.get(i), the same list that loadFromModel uses to resolve
     * bodyInfo's method index for methodIndexField.
     */
    JComboBox methodCombo;
    private JButton loadButton;
    /**
     * Holds traitsRadio, exceptionsRadio and methodRadio, so selecting one deselects the other
     * two. At start none of them is selected.
     */
    private ButtonGroup radioGroup = new ButtonGroup();
    JFormattedTextField traitCountField;
    JFormattedTextField exceptionCountField;
    private JButton hexViewButton;
    /**
     * The maxStack, localCount, initScopeDepth and maxScopeDepth fields are editable and commit on
     * Enter. The codeLength, exceptionCount, traitCount and methodIndex fields are display only.
     */
    JFormattedTextField codeLengthField;
    JFormattedTextField maxScopeDepthField;
    JFormattedTextField initScopeDepthField;
    JFormattedTextField localCountField;
    JFormattedTextField maxStackField;
    JFormattedTextField methodIndexField;
    JRadioButton traitsRadio;
    private JLabel traitCountLabel;
    JRadioButton exceptionsRadio;
    private JLabel codeLabel;
    private JLabel exceptionCountLabel;
    private JLabel codeLengthLabel;
    private JLabel maxScopeDepthLabel;
    private JLabel initScopeDepthLabel;
    private JLabel localCountLabel;
    private JLabel maxStackLabel;
    JRadioButton methodRadio;
    JComboBox bodyCombo;
    private SpringLayout mainLayout;
    /**
     * Filled by loadFromModel with exactly getCodeLength() bytes of the current code. Each call
     * makes a fresh array, so an earlier reference keeps the old bytes.
     */
    byte[] bodyBytes;
    SwfReader swfReader;
    
    /**
     * Only builds and wires the components. No body is loaded here, so the value fields stay empty
     * until loadFromModel runs.
     */
    public MethodBodyFrame(MainFrame mainFrame) {
        // After the title, the four true arguments make the internal frame resizable, closable,
        // maximizable and iconifiable, in JInternalFrame's constructor order.
        super("method_body_info", true, true, true, true);
        this.swfReader = mainFrame.reader;
        this.setAutoscrolls(false);
        this.mainLayout = new SpringLayout();
        this.getContentPane().setLayout(this.mainLayout);
        // The layout constants below are absolute pixels sized for this 1006 x 664 frame. For
        // example, bottomPanel ends at x=991 and the split pane ends at y=590.
        this.setSize(1006, 664);
        // Each chooser gets its file listener here, before the load and save buttons that open it
        // are built. LoadFileListener and SaveFileListener react only to events whose source is
        // their own chooser.
        JFileChooser loadChooser = new JFileChooser();
        loadChooser.addActionListener(new LoadFileListener(this, loadChooser, mainFrame));
        JFileChooser saveChooser = new JFileChooser();
        saveChooser.addActionListener(new SaveFileListener(this, saveChooser));
        this.splitPane = new JSplitPane();
        this.splitPane.setBorder(new EmptyBorder(0, 0, 0, 0));
        this.splitPane.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
        // A divider at 600 px leaves the left form room for methodCombo, whose right edge is at
        // x=595.
        this.splitPane.setDividerLocation(600);
        this.splitPane.setMaximumSize(new Dimension(0, 0));
        this.getContentPane().add(this.splitPane);
        // The East gap of -5 stops the split pane 5 px short of the right edge, matching the 5 px
        // inset on the left.
        this.mainLayout.putConstraint("East", this.splitPane, -5, "East", this.getContentPane());
        this.mainLayout.putConstraint("West", this.splitPane, 5, "West", this.getContentPane());
        this.scrollPane = new JScrollPane();
        this.splitPane.setRightComponent(this.scrollPane);
        this.textPane = new JTextPane();
        this.scrollPane.setViewportView(this.textPane);
        this.leftPanel = new JPanel();
        this.leftLayout2 = new SpringLayout();
        this.leftPanel.setLayout(this.leftLayout2);
        this.splitPane.setLeftComponent(this.leftPanel);
        // The left form is a column of label rows measured from the panel top, mostly 43 px apart.
        // max_stack is at y=78, local_count 121, init_scope_depth 164, max_scope_depth 207,
        // code_length 250, code 293, exception_count 336, exception_info 379, trait_count 430 and
        // traits_info 473.
        this.traitCombo = new JComboBox();
        this.leftPanel.add(this.traitCombo);
        // traitCombo spans y=473..498, the same row as traitsRadio and allTraitsCombo.
        this.leftLayout2.putConstraint("South", this.traitCombo, 498, "North", this.leftPanel);
        this.leftLayout2.putConstraint("North", this.traitCombo, 473, "North", this.leftPanel);
        this.traitsRadio = new JRadioButton();
        this.leftPanel.add(this.traitsRadio);
        this.leftLayout2.putConstraint("West", this.traitsRadio, 11, "West", this.leftPanel);
        this.leftLayout2.putConstraint("South", this.traitsRadio, 497, "North", this.leftPanel);
        this.leftLayout2.putConstraint("North", this.traitsRadio, 473, "North", this.leftPanel);
        this.radioGroup.add(this.traitsRadio);
        // Selecting traits_info enables add, remove and replace together.
        this.traitsRadio.addActionListener(new EnableTraitButtonsListener(this));
        this.traitsRadio.setText("traits_info");
        this.traitCountLabel = new JLabel();
        this.leftPanel.add(this.traitCountLabel);
        this.leftLayout2.putConstraint("West", this.traitCountLabel, 11, "West", this.leftPanel);
        this.leftLayout2.putConstraint("South", this.traitCountLabel, 446, "North", this.leftPanel);
        this.leftLayout2.putConstraint("North", this.traitCountLabel, 430, "North", this.leftPanel);
        this.traitCountLabel.setText("trait_count");
        this.exceptionsRadio = new JRadioButton();
        this.leftPanel.add(this.exceptionsRadio);
        this.leftLayout2.putConstraint("West", this.exceptionsRadio, 11, "West", this.leftPanel);
        this.leftLayout2.putConstraint("South", this.exceptionsRadio, 403, "North", this.leftPanel);
        this.leftLayout2.putConstraint("North", this.exceptionsRadio, 379, "North", this.leftPanel);
        this.radioGroup.add(this.exceptionsRadio);
        this.exceptionsRadio.addActionListener(new EnableSecondaryListener(this));
        this.exceptionsRadio.setText("exception_info");
        this.exceptionCountLabel = new JLabel();
        this.leftPanel.add(this.exceptionCountLabel);
        this.leftLayout2.putConstraint("West", this.exceptionCountLabel, 11, "West", this.leftPanel);
        this.leftLayout2.putConstraint("South", this.exceptionCountLabel, 352, "North", this.leftPanel);
        this.leftLayout2.putConstraint("North", this.exceptionCountLabel, 336, "North", this.leftPanel);
        this.exceptionCountLabel.setText(" exception_count ");
        this.codeLabel = new JLabel();
        this.leftPanel.add(this.codeLabel);
        this.leftLayout2.putConstraint("West", this.codeLabel, 11, "West", this.leftPanel);
        this.leftLayout2.putConstraint("South", this.codeLabel, 309, "North", this.leftPanel);
        this.leftLayout2.putConstraint("North", this.codeLabel, 293, "North", this.leftPanel);
        this.codeLabel.setText("code");
        this.codeLengthLabel = new JLabel();
        this.leftPanel.add(this.codeLengthLabel);
        this.leftLayout2.putConstraint("West", this.codeLengthLabel, 11, "West", this.leftPanel);
        this.leftLayout2.putConstraint("South", this.codeLengthLabel, 266, "North", this.leftPanel);
        this.leftLayout2.putConstraint("North", this.codeLengthLabel, 250, "North", this.leftPanel);
        this.codeLengthLabel.setText("code_length");
        this.maxScopeDepthLabel = new JLabel();
        this.leftPanel.add(this.maxScopeDepthLabel);
        this.leftLayout2.putConstraint("West", this.maxScopeDepthLabel, 11, "West", this.leftPanel);
        this.leftLayout2.putConstraint("South", this.maxScopeDepthLabel, 223, "North", this.leftPanel);
        this.leftLayout2.putConstraint("North", this.maxScopeDepthLabel, 207, "North", this.leftPanel);
        this.maxScopeDepthLabel.setText("max_scope_depth");
        this.initScopeDepthLabel = new JLabel();
        this.leftPanel.add(this.initScopeDepthLabel);
        this.leftLayout2.putConstraint("West", this.initScopeDepthLabel, 11, "West", this.leftPanel);
        this.leftLayout2.putConstraint("South", this.initScopeDepthLabel, 180, "North", this.leftPanel);
        this.leftLayout2.putConstraint("North", this.initScopeDepthLabel, 164, "North", this.leftPanel);
        this.initScopeDepthLabel.setText("init_scope_depth");
        this.localCountLabel = new JLabel();
        this.leftPanel.add(this.localCountLabel);
        this.leftLayout2.putConstraint("West", this.localCountLabel, 11, "West", this.leftPanel);
        this.leftLayout2.putConstraint("South", this.localCountLabel, 137, "North", this.leftPanel);
        this.leftLayout2.putConstraint("North", this.localCountLabel, 121, "North", this.leftPanel);
        this.localCountLabel.setText("local_count");
        this.traitCountField = new JFormattedTextField();
        this.leftPanel.add(this.traitCountField);
        // traitCombo, traitCountField and exceptionCombo share one left edge, chained to the right
        // edge of exceptionsRadio, each 210 px wide. Longer radio text shifts all three.
        this.leftLayout2.putConstraint("East", this.traitCombo, 210, "West", this.traitCountField);
        this.leftLayout2.putConstraint("West", this.traitCombo, 0, "West", this.traitCountField);
        this.leftLayout2.putConstraint("South", this.traitCountField, 448, "North", this.leftPanel);
        this.leftLayout2.putConstraint("North", this.traitCountField, 428, "North", this.leftPanel);
        // Read-only, like exceptionCountField, codeLengthField and methodIndexField below.
        // loadFromModel writes all four.
        this.traitCountField.setEditable(false);
        this.exceptionCombo = new JComboBox();
        this.leftPanel.add(this.exceptionCombo);
        this.leftLayout2.putConstraint("South", this.exceptionCombo, 404, "North", this.leftPanel);
        this.leftLayout2.putConstraint("East", this.exceptionCombo, 210, "East", this.exceptionsRadio);
        this.leftLayout2.putConstraint("West", this.exceptionCombo, 0, "East", this.exceptionsRadio);
        this.leftLayout2.putConstraint("East", this.traitCountField, 210, "West", this.exceptionCombo);
        this.leftLayout2.putConstraint("West", this.traitCountField, 0, "West", this.exceptionCombo);
        this.exceptionCountField = new JFormattedTextField();
        this.leftPanel.add(this.exceptionCountField);
        // The value fields share the column x=120..330, 210 px wide, to the right of the labels at
        // x=11.
        this.leftLayout2.putConstraint("East", this.exceptionCountField, 330, "West", this.leftPanel);
        this.leftLayout2.putConstraint("West", this.exceptionCountField, 120, "West", this.leftPanel);
        // Only the South edge is tied to the label, so the field's bottom lines up with the
        // label's bottom and its height comes from its preferred size.
        this.leftLayout2.putConstraint("South", this.exceptionCountField, 0, "South", this.exceptionCountLabel);
        this.exceptionCountField.setEditable(false);
        this.codeLengthField = new JFormattedTextField();
        this.leftPanel.add(this.codeLengthField);
        this.leftLayout2.putConstraint("East", this.codeLengthField, 330, "West", this.leftPanel);
        this.leftLayout2.putConstraint("West", this.codeLengthField, 120, "West", this.leftPanel);
        this.leftLayout2.putConstraint("South", this.codeLengthField, 270, "North", this.leftPanel);
        this.leftLayout2.putConstraint("North", this.codeLengthField, 250, "North", this.leftPanel);
        this.codeLengthField.setEditable(false);
        this.maxScopeDepthField = new JFormattedTextField();
        this.leftPanel.add(this.maxScopeDepthField);
        this.leftLayout2.putConstraint("East", this.maxScopeDepthField, 330, "West", this.leftPanel);
        this.leftLayout2.putConstraint("West", this.maxScopeDepthField, 120, "West", this.leftPanel);
        // There is no South constraint, so the height is the field's preferred height. The same
        // holds for localCountField and maxStackField.
        this.leftLayout2.putConstraint("North", this.maxScopeDepthField, 205, "North", this.leftPanel);
        // A JFormattedTextField fires its action listeners when Enter is pressed. Each editable
        // value is therefore handed on only on Enter, not on every keystroke.
        this.maxScopeDepthField.addActionListener(new SetMaxScopeDepthListener(this));
        this.maxScopeDepthField.setEditable(true);
        this.initScopeDepthField = new JFormattedTextField();
        this.leftPanel.add(this.initScopeDepthField);
        this.leftLayout2.putConstraint("East", this.initScopeDepthField, 330, "West", this.leftPanel);
        this.leftLayout2.putConstraint("West", this.initScopeDepthField, 120, "West", this.leftPanel);
        this.leftLayout2.putConstraint("South", this.initScopeDepthField, 180, "North", this.leftPanel);
        this.leftLayout2.putConstraint("North", this.initScopeDepthField, 160, "North", this.leftPanel);
        this.initScopeDepthField.addActionListener(new SetInitScopeDepthListener(this));
        this.initScopeDepthField.setEditable(true);
        this.localCountField = new JFormattedTextField();
        this.leftPanel.add(this.localCountField);
        this.leftLayout2.putConstraint("East", this.localCountField, 330, "West", this.leftPanel);
        this.leftLayout2.putConstraint("West", this.localCountField, 120, "West", this.leftPanel);
        this.leftLayout2.putConstraint("North", this.localCountField, 115, "North", this.leftPanel);
        // SetLocalCountListener parses this field's text with Integer.parseInt and passes it to
        // bodyInfo.setLocalCount.
        this.localCountField.addActionListener(new SetLocalCountListener(this));
        this.localCountField.setEditable(true);
        this.maxStackLabel = new JLabel();
        this.leftPanel.add(this.maxStackLabel);
        this.leftLayout2.putConstraint("South", this.maxStackLabel, 94, "North", this.leftPanel);
        this.leftLayout2.putConstraint("North", this.maxStackLabel, 78, "North", this.leftPanel);
        // Right-aligned to localCountLabel's right edge, instead of being placed from the left
        // like the other labels.
        this.leftLayout2.putConstraint("East", this.maxStackLabel, 0, "East", this.localCountLabel);
        this.maxStackLabel.setText("max_stack");
        this.maxStackField = new JFormattedTextField();
        this.leftPanel.add(this.maxStackField);
        this.leftLayout2.putConstraint("East", this.maxStackField, 330, "West", this.leftPanel);
        this.leftLayout2.putConstraint("West", this.maxStackField, 120, "West", this.leftPanel);
        this.leftLayout2.putConstraint("North", this.maxStackField, 70, "North", this.leftPanel);
        // SetMaxStackListener parses this field's text with Integer.parseInt and passes it to
        // bodyInfo.setMaxStack.
        this.maxStackField.addActionListener(new SetMaxStackListener(this));
        this.maxStackField.setEditable(true);
        this.methodRadio = new JRadioButton();
        this.leftPanel.add(this.methodRadio);
        this.leftLayout2.putConstraint("North", this.methodRadio, 27, "North", this.leftPanel);
        this.radioGroup.add(this.methodRadio);
        // Selecting method disables add and remove and enables replace, so only the replace button
        // stays usable.
        this.methodRadio.addActionListener(new DisableAddRemoveListener(this));
        this.methodRadio.setText(" method");
        this.methodIndexField = new JFormattedTextField();
        this.leftPanel.add(this.methodIndexField);
        // East follows maxStackField's East, so this field also ends at x=330.
        this.leftLayout2.putConstraint("East", this.methodIndexField, 0, "East", this.maxStackField);
        this.leftLayout2.putConstraint("West", this.methodIndexField, 120, "West", this.leftPanel);
        this.leftLayout2.putConstraint("South", this.methodIndexField, 49, "North", this.leftPanel);
        this.leftLayout2.putConstraint("North", this.methodIndexField, 29, "North", this.leftPanel);
        this.methodIndexField.setEditable(false);
        this.allTraitsCombo = new JComboBox();
        this.leftPanel.add(this.allTraitsCombo);
        this.leftLayout2.putConstraint("North", this.allTraitsCombo, 473, "North", this.leftPanel);
        this.allExceptionsCombo = new JComboBox();
        this.leftPanel.add(this.allExceptionsCombo);
        // allExceptionsCombo and allTraitsCombo sit in methodCombo's column, x=345..595. The 250 px
        // width from that left edge ends on the same right edge.
        this.leftLayout2.putConstraint("East", this.allExceptionsCombo, 250, "West", this.allTraitsCombo);
        this.leftLayout2.putConstraint("West", this.allExceptionsCombo, 0, "West", this.allTraitsCombo);
        this.leftLayout2.putConstraint("South", this.allExceptionsCombo, 404, "North", this.leftPanel);
        this.methodCombo = new JComboBox();
        this.leftPanel.add(this.methodCombo);
        this.leftLayout2.putConstraint("East", this.methodCombo, 595, "West", this.leftPanel);
        this.leftLayout2.putConstraint("West", this.methodCombo, 345, "West", this.leftPanel);
        this.leftLayout2.putConstraint("North", this.methodCombo, 27, "North", this.leftPanel);
        this.leftLayout2.putConstraint("East", this.allTraitsCombo, 0, "East", this.methodCombo);
        this.leftLayout2.putConstraint("West", this.allTraitsCombo, 0, "West", this.methodCombo);
        this.viewPanel = new JPanel();
        this.viewPanel.setBackground(Color.RED);
        this.leftPanel.add(this.viewPanel);
        // viewPanel spans y=280..314 and x=120..510, that is, codeLengthField's left edge plus 390
        // px. With JPanel's default FlowLayout, its four buttons sit in one row in the order they
        // are added.
        this.leftLayout2.putConstraint("South", this.viewPanel, 314, "North", this.leftPanel);
        this.leftLayout2.putConstraint("North", this.viewPanel, 280, "North", this.leftPanel);
        this.leftLayout2.putConstraint("East", this.viewPanel, 390, "West", this.codeLengthField);
        this.leftLayout2.putConstraint("West", this.viewPanel, 0, "West", this.codeLengthField);
        this.hexViewButton = new JButton();
        this.viewPanel.add(this.hexViewButton);
        this.hexViewButton.addActionListener(new ShowPreviewListener(this, mainFrame));
        this.hexViewButton.setText("HexView");
        this.abcViewButton = new JButton();
        this.viewPanel.add(this.abcViewButton);
        this.abcViewButton.addActionListener(new UpdateLabelListener(this));
        this.abcViewButton.setText("ABCView");
        this.loadButton = new JButton();
        this.viewPanel.add(this.loadButton);
        // Gets the same loadChooser that LoadFileListener watches. That listener reads the file
        // when the chooser's selection is approved and then reloads the fields.
        this.loadButton.addActionListener(new OpenDialogListener(this, loadChooser, mainFrame));
        this.loadButton.setText("Podmień");
        // Replaces the literal text set just before it, so only the message-bundle text shows. The
        // same two-step pattern repeats for saveButton, modLabel and the add, remove and replace
        // buttons.
        this.loadButton.setText(SwfReader.messages.getString("load"));
        this.saveButton = new JButton();
        this.viewPanel.add(this.saveButton);
        // Gets the same saveChooser that SaveFileListener watches. That listener writes bodyInfo's
        // code when the chooser's selection is approved.
        this.saveButton.addActionListener(new SaveDialogListener(this, saveChooser, mainFrame));
        this.saveButton.setText("Zapisz");
        this.saveButton.setText(SwfReader.messages.getString("save"));
        this.modPanel = new JPanel();
        this.modPanel.setBackground(Color.GRAY);
        this.modLayout = new SpringLayout();
        this.modPanel.setLayout(this.modLayout);
        this.getContentPane().add(this.modPanel);
        // modPanel spans x=195..801 and sits from 5 to 40 px below the split pane. Since the split
        // pane ends at y=590, that is y=595..630.
        this.mainLayout.putConstraint("East", this.modPanel, 801, "West", this.getContentPane());
        this.mainLayout.putConstraint("West", this.modPanel, 195, "West", this.getContentPane());
        this.mainLayout.putConstraint("South", this.modPanel, 40, "South", this.splitPane);
        this.mainLayout.putConstraint("North", this.modPanel, 5, "South", this.splitPane);
        this.modLabel = new JLabel();
        this.modLabel.setText("Modyfikacje");
        this.modLabel.setText(SwfReader.messages.getString("modification"));
        this.modPanel.add(this.modLabel);
        this.modLayout.putConstraint("South", this.modLabel, 26, "North", this.modPanel);
        this.modLayout.putConstraint("North", this.modLabel, 10, "North", this.modPanel);
        this.modLayout.putConstraint("East", this.modLabel, 73, "West", this.modPanel);
        this.modLayout.putConstraint("West", this.modLabel, 5, "West", this.modPanel);
        this.addButton = new JButton();
        this.modPanel.add(this.addButton);
        // The modification buttons run left to right in modPanel: add 95..188, remove 193..286,
        // replace 291..384, exception 389..482 and trait 485..574. Each East edge is set 98 px
        // after the previous button's East edge, with a 5 px gap.
        this.modLayout.putConstraint("East", this.addButton, 188, "West", this.modPanel);
        this.modLayout.putConstraint("West", this.addButton, 95, "West", this.modPanel);
        this.modLayout.putConstraint("South", this.addButton, 31, "North", this.modPanel);
        this.modLayout.putConstraint("North", this.addButton, 5, "North", this.modPanel);
        this.addButton.addActionListener(new AddItemListener2(this));
        // Starts disabled, like removeButton and replaceButton below. A radio button in radioGroup
        // must be chosen before any of the three can be used.
        this.addButton.setEnabled(false);
        this.addButton.setText("Dodaj");
        this.addButton.setText(SwfReader.messages.getString("add"));
        this.removeButton = new JButton();
        this.modPanel.add(this.removeButton);
        this.modLayout.putConstraint("East", this.removeButton, 98, "East", this.addButton);
        this.modLayout.putConstraint("West", this.removeButton, 5, "East", this.addButton);
        this.modLayout.putConstraint("South", this.removeButton, 31, "North", this.modPanel);
        this.modLayout.putConstraint("North", this.removeButton, 5, "North", this.modPanel);
        this.removeButton.addActionListener(new RemoveItemListener2(this));
        this.removeButton.setEnabled(false);
        this.removeButton.setText("Usuń");
        this.removeButton.setText(SwfReader.messages.getString("remove"));
        this.replaceButton = new JButton();
        this.modPanel.add(this.replaceButton);
        this.modLayout.putConstraint("East", this.replaceButton, 98, "East", this.removeButton);
        this.modLayout.putConstraint("West", this.replaceButton, 5, "East", this.removeButton);
        this.modLayout.putConstraint("South", this.replaceButton, 31, "North", this.modPanel);
        this.modLayout.putConstraint("North", this.replaceButton, 5, "North", this.modPanel);
        this.replaceButton.setEnabled(false);
        this.replaceButton.addActionListener(new ModeDispatchListener(this));
        this.replaceButton.setText("Zamień");
        this.replaceButton.setText(SwfReader.messages.getString("replace"));
        this.exceptionButton = new JButton();
        this.exceptionButton.addActionListener(new ApplyPanelListener(this, mainFrame));
        this.exceptionButton.setText("Exception");
        this.modPanel.add(this.exceptionButton);
        // exceptionButton and traitButton have no North constraint, so each top edge is the South
        // value of 31 minus the button's preferred height.
        this.modLayout.putConstraint("South", this.exceptionButton, 31, "North", this.modPanel);
        this.modLayout.putConstraint("East", this.exceptionButton, 98, "East", this.replaceButton);
        this.modLayout.putConstraint("West", this.exceptionButton, 5, "East", this.replaceButton);
        this.traitButton = new JButton();
        this.traitButton.addActionListener(new ApplyPanelNullListener(this, mainFrame));
        this.traitButton.setText("Trait");
        this.modPanel.add(this.traitButton);
        this.modLayout.putConstraint("East", this.traitButton, 574, "West", this.modPanel);
        this.modLayout.putConstraint("West", this.traitButton, 485, "West", this.modPanel);
        this.modLayout.putConstraint("South", this.traitButton, 31, "North", this.modPanel);
        this.bottomPanel = new JPanel();
        this.leftLayout = new SpringLayout();
        this.bottomPanel.setLayout(this.leftLayout);
        this.bottomPanel.setBackground(Color.ORANGE);
        this.getContentPane().add(this.bottomPanel);
        this.mainLayout.putConstraint("East", this.bottomPanel, 991, "West", this.getContentPane());
        this.mainLayout.putConstraint("West", this.bottomPanel, 5, "West", this.getContentPane());
        // The top strip spans y=5..40. The split pane starts 5 px below it at y=45 and ends at
        // y=590, which makes it 545 px tall.
        this.mainLayout.putConstraint("South", this.splitPane, 590, "North", this.getContentPane());
        this.mainLayout.putConstraint("North", this.splitPane, 5, "South", this.bottomPanel);
        this.mainLayout.putConstraint("South", this.bottomPanel, 40, "North", this.getContentPane());
        this.mainLayout.putConstraint("North", this.bottomPanel, 5, "North", this.getContentPane());
        this.bodyCombo = new JComboBox();
        this.bottomPanel.add(this.bodyCombo);
        this.leftLayout.putConstraint("South", this.bodyCombo, 30, "North", this.bottomPanel);
        this.leftLayout.putConstraint("North", this.bodyCombo, 5, "North", this.bottomPanel);
        this.leftLayout.putConstraint("East", this.bodyCombo, 981, "West", this.bottomPanel);
        // bodyCombo spans x=575..981 at the right end of the top strip.
        this.leftLayout.putConstraint("West", this.bodyCombo, 575, "West", this.bottomPanel);
        this.bodyCombo.addItemListener(new ItemSelectionListener(this));
        this.titleLabel = new JLabel();
        this.titleLabel.setText("method_body_info");
        this.bottomPanel.add(this.titleLabel);
        this.leftLayout.putConstraint("North", this.titleLabel, 9, "North", this.bottomPanel);
        this.leftLayout.putConstraint("West", this.titleLabel, 5, "West", this.bottomPanel);
        this.addMethodButton = new JButton();
        this.addMethodButton.addActionListener(new CreateInstanceListener(this));
        this.addMethodButton.setText("Dodaj");
        this.addMethodButton.setText(SwfReader.messages.getString("add"));
        this.bottomPanel.add(this.addMethodButton);
        // addMethodButton spans x=115..205 and removeMethodButton x=210..300, to the right of
        // titleLabel at x=5.
        this.leftLayout.putConstraint("East", this.addMethodButton, 205, "West", this.bottomPanel);
        this.leftLayout.putConstraint("West", this.addMethodButton, 115, "West", this.bottomPanel);
        this.leftLayout.putConstraint("North", this.addMethodButton, 4, "North", this.bottomPanel);
        this.removeMethodButton = new JButton();
        this.removeMethodButton.addActionListener(new AddBodyListener(this));
        this.removeMethodButton.setText("Usuń");
        this.removeMethodButton.setText(SwfReader.messages.getString("remove"));
        this.bottomPanel.add(this.removeMethodButton);
        this.leftLayout.putConstraint("East", this.removeMethodButton, 300, "West", this.bottomPanel);
        this.leftLayout.putConstraint("West", this.removeMethodButton, 210, "West", this.bottomPanel);
        this.leftLayout.putConstraint("South", this.removeMethodButton, 30, "North", this.bottomPanel);
        // Called last because it fills bodyCombo, methodCombo, allExceptionsCombo and
        // allTraitsCombo, which must all exist by this point.
        this.populateCombos();
    }
    
    /**
     * Fills the selectors from the static lists in BodyInfo, ConstantPool, CpoolEntry and
     * TraitInfo, keeping item i equal to list index i. bodyCombo gets only the bodies added since
     * the last call; the other three are emptied first, so a second call lists each entry once.
     */
    public final void populateCombos() {
        int i;
        // Starting at the current item count appends only the new entries. With 3 items and 5
        // bodies, indices 3 and 4 are added. Item i stays equal to entry i only while
        // BodyInfo.entries grows at its end.
        for (i = this.bodyCombo.getItemCount(); i < BodyInfo.entries.size(); ++i) {
            this.bodyCombo.addItem(BodyInfo.entries.get(i));
        }
        
        // With no bodies nothing is selected. The first addItem already selects item 0 and can
        // notify ItemSelectionListener before the later combos are filled.
        if (this.bodyCombo.getItemCount() > 0) {
            this.bodyCombo.setSelectedIndex(0);
        }
        this.methodCombo.removeAllItems();
        this.allExceptionsCombo.removeAllItems();
        this.allTraitsCombo.removeAllItems();
        
        // Index i in methodCombo is ConstantPool.entries index i, the same index loadFromModel
        // uses for methodIndexField.
        for (i = 0; i < ConstantPool.entries.size(); ++i) {
            this.methodCombo.addItem(ConstantPool.entries.get(i));
        }
        
        for (i = 0; i < CpoolEntry.entries.size(); ++i) {
            this.allExceptionsCombo.addItem(CpoolEntry.entries.get(i));
        }
        
        for (i = 0; i < TraitInfo.traits.size(); ++i) {
            this.allTraitsCombo.addItem(TraitInfo.traits.get(i));
        }
        
    }
    
    /**
     * Copies bodyInfo's values into the fields and lists its exceptions and traits. bodyInfo must
     * be non-null. The two combos are emptied first, so each call lists the body's entries once.
     */
    public final void loadFromModel() {
        // keep a private copy of the current body's code
        this.bodyBytes = new byte[this.bodyInfo.getCodeLength()];
        // Copies only the first getCodeLength() bytes. With a code length of 12, bodyBytes gets
        // bytes 0..11 of getCode(). arraycopy throws IndexOutOfBoundsException if getCode() is
        // shorter than that length.
        System.arraycopy(this.bodyInfo.getCode(), 0, this.bodyBytes, 0, this.bodyInfo.getCodeLength());
        // The stored method index is looked up in ConstantPool.entries, so an index outside that
        // list fails here, before any other field is updated.
        this.methodIndexField.setValue(ConstantPool.entries.get(this.bodyInfo.getMethodIndex()));
        // Numbers are written as decimal text. The editable ones are read back with
        // Integer.parseInt by their listeners, as SetMaxStackListener does.
        this.maxStackField.setText(this.bodyInfo.getMaxStack() + "");
        this.localCountField.setText(this.bodyInfo.getLocalCount() + "");
        this.initScopeDepthField.setText(this.bodyInfo.getInitScopeDepth() + "");
        this.maxScopeDepthField.setText(this.bodyInfo.getMaxScopeDepth() + "");
        this.codeLengthField.setText(this.bodyInfo.getCodeLength() + "");
        // The count fields show the counts stored in bodyInfo, while the two combos below list the
        // entries actually held in its exception and trait lists.
        this.exceptionCountField.setText(this.bodyInfo.getExceptionCount() + "");
        this.traitCountField.setText(this.bodyInfo.getTraitCount() + "");
        
        int i;
        this.exceptionCombo.removeAllItems();
        this.traitCombo.removeAllItems();
        for (i = 0; i < this.bodyInfo.getExceptions().size(); ++i) {
            this.exceptionCombo.addItem(this.bodyInfo.getExceptions().get(i));
        }
        
        for (i = 0; i < this.bodyInfo.getTraits().size(); ++i) {
            this.traitCombo.addItem(this.bodyInfo.getTraits().get(i));
        }
        
    }

    /**
     * Lists the exceptions again after the exception window changed them.
     */
    public final void refreshExceptions() {
        // Refills the whole CpoolEntry list the same way populateCombos does, then reloads from
        // bodyInfo, which must therefore be non-null.
        this.allExceptionsCombo.removeAllItems();
        for (int i = 0; i < CpoolEntry.entries.size(); ++i) {
            this.allExceptionsCombo.addItem(CpoolEntry.entries.get(i));
        }
        this.loadFromModel();
    }
}
