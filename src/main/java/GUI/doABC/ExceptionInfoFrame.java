/*
 * Builds a window for viewing and editing a method body's exception entries (CpoolEntry).
 * Components are placed with SpringLayout offsets, in pixels, from the content pane or from a
 * sibling component. exceptionTypeCombo lists the shared CpoolEntry.entries, and the AbcModel's
 * strings feed the from and to combos and the read-only value fields. Most fields, radios and
 * buttons get a listener built around this frame, and several of those listeners also get the
 * MethodBodyFrame. The listeners read and write the package-private fields. refreshFields reads
 * every displayed value from exceptionEntry, so that field must be set before it runs.
 */
package GUI.doABC;

import CyviVex.SwfReader;
import abc.AbcModel;
import abc.CpoolEntry;

import java.awt.Color;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SpringLayout;

public final class ExceptionInfoFrame extends JInternalFrame {
    private JButton exceptionRemoveButton;
    private JButton exceptionAddButton;
    private SpringLayout exceptionPanelLayout;
    private JLabel exceptionInfoLabel;
    private JPanel exceptionPanel;
    private SpringLayout modificationLayout;
    private JLabel modificationLabel;
    private JPanel modificationPanel;
    /**
     * Makes excTypeRadio and varNameRadio mutually exclusive, so at most one mode is checked at a
     * time.
     */
    private ButtonGroup typeGroup = new ButtonGroup();
    /**
     * Not editable. refreshFields fills fromValueField with the string at the entry's excType
     * index and toValueField with the one at its varName index. Each sits in the row of the
     * matching radio.
     */
    JFormattedTextField toValueField;
    JFormattedTextField fromValueField;
    /**
     * The entry on display. RemoveExceptionListener removes it by its index, and refreshFields
     * throws NullPointerException while it is still null.
     */
    CpoolEntry exceptionEntry;
    /**
     * Unlike addButton and removeButton, this button is package-private, so other classes in the
     * package can reach it.
     */
    JButton replaceButton;
    private JButton removeButton;
    private JButton addButton;
    /**
     * fromCombo and toCombo list the same string values in the same order. exceptionTypeCombo
     * holds CpoolEntry objects, not text.
     */
    JComboBox toCombo;
    JComboBox fromCombo;
    JComboBox exceptionTypeCombo;
    /**
     * The from, to and target fields fire their listeners when Enter is pressed in them.
     */
    JFormattedTextField targetField;
    JFormattedTextField toField;
    JFormattedTextField fromField;
    JRadioButton varNameRadio;
    JRadioButton excTypeRadio;
    private JLabel targetLabel;
    private JLabel toLabel;
    private JLabel fromLabel;
    private SpringLayout mainLayout;
    /**
     * Taken once from swfReader.abcModel. If that field is later reassigned, this frame keeps
     * reading the model it captured.
     */
    private AbcModel swfData;

    /**
     * methodFrame goes to the modification and add listeners and is refreshed once the whole
     * layout is built.
     */
    public ExceptionInfoFrame(SwfReader swfReader, MethodBodyFrame methodFrame) {
        // The arguments are the title, then true for resizable, closable, maximizable and
        // iconifiable.
        super("exception_info", true, true, true, true);
        this.swfData = swfReader.abcModel;
        this.mainLayout = new SpringLayout();
        getContentPane().setLayout(this.mainLayout);
        setBounds(100, 100, 631, 433);
        this.fromLabel = new JLabel();
        this.fromLabel.setText("from");
        getContentPane().add(this.fromLabel);
        // Each putConstraint sets one edge of a component to an edge of another plus an offset.
        // Here fromLabel spans x 30 to 96 and y 43 to 59, a 66 by 16 box.
        this.mainLayout.putConstraint("South", this.fromLabel, 59, "North", getContentPane());
        this.mainLayout.putConstraint("North", this.fromLabel, 43, "North", getContentPane());
        this.mainLayout.putConstraint("East", this.fromLabel, 96, "West", getContentPane());
        this.mainLayout.putConstraint("West", this.fromLabel, 30, "West", getContentPane());
        this.toLabel = new JLabel();
        this.toLabel.setText("to");
        getContentPane().add(this.toLabel);
        // Labels and radios repeat that 16-pixel row every 59 pixels down, with tops at 43, 102,
        // 161, 220 and 279.
        this.mainLayout.putConstraint("South", this.toLabel, 118, "North", getContentPane());
        this.mainLayout.putConstraint("North", this.toLabel, 102, "North", getContentPane());
        this.mainLayout.putConstraint("East", this.toLabel, 96, "West", getContentPane());
        this.mainLayout.putConstraint("West", this.toLabel, 30, "West", getContentPane());
        this.targetLabel = new JLabel();
        this.targetLabel.setText("target");
        getContentPane().add(this.targetLabel);
        this.mainLayout.putConstraint("South", this.targetLabel, 177, "North", getContentPane());
        this.mainLayout.putConstraint("North", this.targetLabel, 161, "North", getContentPane());
        this.mainLayout.putConstraint("East", this.targetLabel, 96, "West", getContentPane());
        this.mainLayout.putConstraint("West", this.targetLabel, 30, "West", getContentPane());
        this.excTypeRadio = new JRadioButton();
        this.excTypeRadio.addActionListener(new EnableMListener(this));
        this.typeGroup.add(this.excTypeRadio);
        this.excTypeRadio.setText("exc_type");
        getContentPane().add(this.excTypeRadio);
        this.mainLayout.putConstraint("South", this.excTypeRadio, 236, "North", getContentPane());
        this.mainLayout.putConstraint("North", this.excTypeRadio, 220, "North", getContentPane());
        this.mainLayout.putConstraint("East", this.excTypeRadio, 96, "West", getContentPane());
        this.mainLayout.putConstraint("West", this.excTypeRadio, 15, "West", getContentPane());
        this.varNameRadio = new JRadioButton();
        this.varNameRadio.addActionListener(new EnableMPanelListener(this));
        this.typeGroup.add(this.varNameRadio);
        this.varNameRadio.setText("var_name");
        getContentPane().add(this.varNameRadio);
        // varNameRadio takes its West from excTypeRadio, so both start at x 15. Its East is 15 +
        // 82 = 97, one pixel past excTypeRadio's East of 96.
        this.mainLayout.putConstraint("East", this.varNameRadio, 82, "West", this.excTypeRadio);
        this.mainLayout.putConstraint("West", this.varNameRadio, 0, "West", this.excTypeRadio);
        this.mainLayout.putConstraint("South", this.varNameRadio, 295, "North", getContentPane());
        this.mainLayout.putConstraint("North", this.varNameRadio, 279, "North", getContentPane());
        this.fromField = new JFormattedTextField();
        this.fromField.addActionListener(new ParseAndSetListener(this));
        getContentPane().add(this.fromField);
        this.mainLayout.putConstraint("East", this.fromField, 325, "West", getContentPane());
        this.mainLayout.putConstraint("West", this.fromField, 110, "West", getContentPane());
        // fromField has no North constraint, so SpringLayout takes its height from its preferred
        // size and sets its bottom at y 65, level with the from label's row.
        this.mainLayout.putConstraint("South", this.fromField, 65, "North", getContentPane());
        this.toField = new JFormattedTextField();
        this.toField.addActionListener(new ApplyTextGListener(this));
        getContentPane().add(this.toField);
        this.mainLayout.putConstraint("East", this.toField, 325, "West", getContentPane());
        this.mainLayout.putConstraint("West", this.toField, 110, "West", getContentPane());
        // toField and targetField instead pin their tops to their labels' tops, so moving a label
        // moves its field with it.
        this.mainLayout.putConstraint("North", this.toField, 0, "North", this.toLabel);
        this.targetField = new JFormattedTextField();
        this.targetField.addActionListener(new ApplyTextAListener(this));
        getContentPane().add(this.targetField);
        this.mainLayout.putConstraint("East", this.targetField, 325, "West", getContentPane());
        this.mainLayout.putConstraint("West", this.targetField, 110, "West", getContentPane());
        this.mainLayout.putConstraint("North", this.targetField, 0, "North", this.targetLabel);
        this.fromCombo = new JComboBox();
        getContentPane().add(this.fromCombo);
        this.mainLayout.putConstraint("East", this.fromCombo, 560, "West", getContentPane());
        this.mainLayout.putConstraint("West", this.fromCombo, 345, "West", getContentPane());
        // fromCombo at y 216 and toCombo at y 275 sit in the exc_type and var_name rows, to the
        // right of the value fields whose tops are at 218 and 277.
        this.mainLayout.putConstraint("North", this.fromCombo, 216, "North", getContentPane());
        this.toCombo = new JComboBox();
        getContentPane().add(this.toCombo);
        this.mainLayout.putConstraint("East", this.toCombo, 560, "West", getContentPane());
        this.mainLayout.putConstraint("West", this.toCombo, 345, "West", getContentPane());
        this.mainLayout.putConstraint("North", this.toCombo, 275, "North", getContentPane());
        this.fromValueField = new JFormattedTextField();
        // Only refreshFields sets this value, from the string table. The user cannot type here.
        this.fromValueField.setEditable(false);
        getContentPane().add(this.fromValueField);
        this.mainLayout.putConstraint("East", this.fromValueField, 325, "West", getContentPane());
        this.mainLayout.putConstraint("West", this.fromValueField, 110, "West", getContentPane());
        this.mainLayout.putConstraint("North", this.fromValueField, 218, "North", getContentPane());
        this.toValueField = new JFormattedTextField();
        this.toValueField.setEditable(false);
        getContentPane().add(this.toValueField);
        this.mainLayout.putConstraint("East", this.toValueField, 325, "West", getContentPane());
        // The West follows fromValueField's West, so both value fields start at x 110 and end at
        // 325.
        this.mainLayout.putConstraint("West", this.toValueField, 0, "West", this.fromValueField);
        this.mainLayout.putConstraint("North", this.toValueField, 277, "North", getContentPane());
        this.modificationPanel = new JPanel();
        this.modificationPanel.setBackground(Color.GRAY);
        this.modificationLayout = new SpringLayout();
        this.modificationPanel.setLayout(this.modificationLayout);
        getContentPane().add(this.modificationPanel);
        this.mainLayout.putConstraint("East", this.modificationPanel, 513, "West", getContentPane());
        this.mainLayout.putConstraint("West", this.modificationPanel, 107, "West", getContentPane());
        this.mainLayout.putConstraint("South", this.modificationPanel, 395, "North", getContentPane());
        // modificationPanel spans x 107 to 513 and y 360 to 395, a 406 by 35 strip below the radio
        // rows.
        this.mainLayout.putConstraint("North", this.modificationPanel, 360, "North", getContentPane());
        this.modificationLabel = new JLabel();
        this.modificationLabel.setText("Modyfikacje");
        // The second setText overwrites the literal, so the shown text comes from
        // SwfReader.messages under "modification". Every button label below follows the same
        // pattern.
        this.modificationLabel.setText(SwfReader.messages.getString("modification"));
        this.modificationPanel.add(this.modificationLabel);
        this.modificationLayout.putConstraint("South", this.modificationLabel, 26, "North", this.modificationPanel);
        this.modificationLayout.putConstraint("North", this.modificationLabel, 10, "North", this.modificationPanel);
        this.addButton = new JButton();
        // addButton, removeButton and replaceButton start disabled.
        this.addButton.setEnabled(false);
        this.modificationPanel.add(this.addButton);
        // The label's East is tied to addButton's West, so the label ends where the button starts,
        // at x 95 in the panel. This line must follow the button's creation, because
        // this.addButton is null before that.
        this.modificationLayout.putConstraint("East", this.modificationLabel, 0, "West", this.addButton);
        this.modificationLayout.putConstraint("West", this.modificationLabel, 10, "West", this.modificationPanel);
        this.modificationLayout.putConstraint("East", this.addButton, 185, "West", this.modificationPanel);
        this.modificationLayout.putConstraint("West", this.addButton, 95, "West", this.modificationPanel);
        this.modificationLayout.putConstraint("South", this.addButton, 31, "North", this.modificationPanel);
        this.modificationLayout.putConstraint("North", this.addButton, 5, "North", this.modificationPanel);
        this.addButton.addActionListener(new SelectionChangeListener2(this, methodFrame));
        this.addButton.setText("Dodaj");
        this.addButton.setText(SwfReader.messages.getString("add"));
        this.removeButton = new JButton();
        this.removeButton.setEnabled(false);
        this.modificationPanel.add(this.removeButton);
        this.modificationLayout.putConstraint("East", this.removeButton, 280, "West", this.modificationPanel);
        this.modificationLayout.putConstraint("West", this.removeButton, 190, "West", this.modificationPanel);
        this.modificationLayout.putConstraint("South", this.removeButton, 31, "North", this.modificationPanel);
        this.modificationLayout.putConstraint("North", this.removeButton, 5, "North", this.modificationPanel);
        this.removeButton.addActionListener(new ResetSelectionListener(this, methodFrame));
        this.removeButton.setText("Usu\u0144");
        this.removeButton.setText(SwfReader.messages.getString("remove"));
        this.replaceButton = new JButton();
        this.replaceButton.setEnabled(false);
        this.modificationPanel.add(this.replaceButton);
        // replaceButton is placed from removeButton's East at 280. It spans x 285 to 375 in the
        // panel, 5 pixels after removeButton.
        this.modificationLayout.putConstraint("East", this.replaceButton, 95, "East", this.removeButton);
        this.modificationLayout.putConstraint("West", this.replaceButton, 5, "East", this.removeButton);
        this.modificationLayout.putConstraint("South", this.replaceButton, 31, "North", this.modificationPanel);
        this.modificationLayout.putConstraint("North", this.replaceButton, 5, "North", this.modificationPanel);
        this.replaceButton.addActionListener(new ApplySelectionListener(this, methodFrame));
        this.replaceButton.setText("Zamie\u0144");
        this.replaceButton.setText(SwfReader.messages.getString("replace"));
        this.exceptionPanel = new JPanel();
        this.exceptionPanel.setBackground(Color.ORANGE);
        this.exceptionPanelLayout = new SpringLayout();
        this.exceptionPanel.setLayout(this.exceptionPanelLayout);
        getContentPane().add(this.exceptionPanel);
        this.mainLayout.putConstraint("East", this.exceptionPanel, 616, "West", getContentPane());
        this.mainLayout.putConstraint("West", this.exceptionPanel, 5, "West", getContentPane());
        // The panel's bottom is fromLabel's top minus 5, so it spans y 5 to 38, 33 pixels tall,
        // directly above the from row.
        this.mainLayout.putConstraint("South", this.exceptionPanel, -5, "North", this.fromLabel);
        this.mainLayout.putConstraint("North", this.exceptionPanel, 5, "North", getContentPane());
        this.exceptionInfoLabel = new JLabel();
        this.exceptionInfoLabel.setText("exception_info");
        this.exceptionPanel.add(this.exceptionInfoLabel);
        this.exceptionPanelLayout.putConstraint("South", this.exceptionInfoLabel, 25, "North", this.exceptionPanel);
        this.exceptionPanelLayout.putConstraint("North", this.exceptionInfoLabel, 9, "North", this.exceptionPanel);
        this.exceptionPanelLayout.putConstraint("East", this.exceptionInfoLabel, 89, "West", this.exceptionPanel);
        this.exceptionPanelLayout.putConstraint("West", this.exceptionInfoLabel, 5, "West", this.exceptionPanel);
        this.exceptionTypeCombo = new JComboBox();
        this.exceptionPanel.add(this.exceptionTypeCombo);
        this.exceptionPanelLayout.putConstraint("South", this.exceptionTypeCombo, 30, "North", this.exceptionPanel);
        this.exceptionPanelLayout.putConstraint("North", this.exceptionTypeCombo, 5, "North", this.exceptionPanel);
        // Inside the orange panel the combo spans x 310 to 606, right of the add button (94 to
        // 184) and the remove button (190 to 280).
        this.exceptionPanelLayout.putConstraint("East", this.exceptionTypeCombo, 606, "West", this.exceptionPanel);
        this.exceptionPanelLayout.putConstraint("West", this.exceptionTypeCombo, 310, "West", this.exceptionPanel);
        this.exceptionTypeCombo.addActionListener(new ComboSelectionListener2(this));
        this.exceptionAddButton = new JButton();
        // The add listener also gets the SwfReader. The remove listener needs only the current
        // entry and the two frames.
        this.exceptionAddButton.addActionListener(new CpoolSaveListener(this, swfReader, methodFrame));
        this.exceptionAddButton.setText("Dodaj");
        this.exceptionAddButton.setText(SwfReader.messages.getString("add"));
        this.exceptionPanel.add(this.exceptionAddButton);
        this.exceptionPanelLayout.putConstraint("East", this.exceptionAddButton, 184, "West", this.exceptionPanel);
        this.exceptionPanelLayout.putConstraint("West", this.exceptionAddButton, 94, "West", this.exceptionPanel);
        this.exceptionPanelLayout.putConstraint("North", this.exceptionAddButton, 4, "North", this.exceptionPanel);
        this.exceptionRemoveButton = new JButton();
        this.exceptionRemoveButton.addActionListener(new RemoveExceptionListener(this, methodFrame));
        this.exceptionRemoveButton.setText("Usu\u0144");
        this.exceptionRemoveButton.setText(SwfReader.messages.getString("remove"));
        this.exceptionPanel.add(this.exceptionRemoveButton);
        this.exceptionPanelLayout.putConstraint("North", this.exceptionRemoveButton, 4, "North", this.exceptionPanel);
        this.exceptionPanelLayout.putConstraint("East", this.exceptionRemoveButton, 280, "West", this.exceptionPanel);
        this.exceptionPanelLayout.putConstraint("West", this.exceptionRemoveButton, 190, "West", this.exceptionPanel);
        // populateCombos dereferences the three combos, so it must come after they are all
        // created.
        populateCombos();
        methodFrame.loadFromModel();
    }

    /**
     * fromCombo and toCombo get the same names in the same order, so one index means the same name
     * in both. They are emptied first; exceptionTypeCombo gets only the entries added since the
     * last call (RemoveExceptionListener takes a removed one out).
     */
    public final void populateCombos() {
        // A single pass over getStringValues fills both name combos, which keeps their positions
        // aligned.
        ArrayList names = this.swfData.getStringValues();
        // Both combos are cleared first, so a repeat call does not list the names twice.
        this.fromCombo.removeAllItems();
        this.toCombo.removeAllItems();
        for (int i = 0; i < names.size(); i++) {
            String str = (String) names.get(i);
            this.fromCombo.addItem(str);
            this.toCombo.addItem(str);
        }
        // Starts at the combo's current count, so only newer entries are added. With 3 items shown
        // and 5 entries, entries 3 and 4 are appended. With more items than entries, nothing is
        // added.
        for (int i = this.exceptionTypeCombo.getItemCount(); i < CpoolEntry.entries.size(); i++) {
            this.exceptionTypeCombo.addItem(CpoolEntry.entries.get(i));
        }
    }

    /**
     * Needs exceptionEntry set. excType and varName are indices into getStrings(), so each must be
     * below its size.
     */
    public final void refreshFields() {
        // The "" + prefix turns each value into its string form. These three fields show raw
        // numbers.
        this.fromField.setText("" + this.exceptionEntry.getFrom());
        this.toField.setText("" + this.exceptionEntry.getTo());
        this.targetField.setText("" + this.exceptionEntry.getTarget());
        // setValue puts the looked-up string into the read-only field. A bad excType or varName
        // index fails here, before the last line runs.
        this.fromValueField.setValue(this.swfData.getStrings().get(this.exceptionEntry.getExcType()));
        this.toValueField.setValue(this.swfData.getStrings().get(this.exceptionEntry.getVarName()));
    }
}
