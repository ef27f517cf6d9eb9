/*
 * Builds an internal window for viewing and editing the four constant pools of an AbcModel:
 * strings, namespaces, namespace sets and multinames. The constructor places the controls with
 * SpringLayout and attaches listeners to the radio buttons, the buttons and several combos. It
 * ends with populateCombos, which fills each pool combo in the model's order, so an item's
 * position equals its pool index. MultinameSelectListener, for example, stores the chosen
 * multiname in the package-private field and calls updateSelections. updateNameField,
 * updateNsSelection and updateCountFields likewise read stringEntry, namespace and nsSet, which
 * must be set before they run.
 */
package GUI.doABC;

import CyviVex.SwfReader;

import abc.AbcModel;
import app.abc.multiname.NamespaceSetRef;
import app.abc.multiname.QualifiedName;
import app.abc.multiname.RuntimeName;
import app.abc.multiname.SimpleName;
import app.abc.pool.Multiname;
import app.abc.pool.Namespace;
import app.abc.pool.NamespaceSet;
import app.abc.pool.Utf8String;

import java.awt.Color;
import java.util.Iterator;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SpringLayout;
import javax.swing.UIManager;

/**
 * Window titled names whose four radio buttons share one ButtonGroup, so only one pool (string,
 * namespace, multiname or namespace set) is picked at a time.
 */
public final class EditorFrame extends JInternalFrame {
    
    /**
     * Holds display names of multiname kinds. updateSelections selects by matching text, and
     * updateEnabledStates turns the chosen text back into a code through Multiname.lookupKind.
     */
    JComboBox kindCombo;
    /**
     * Namespace sets in pool order. updateSelections selects a set by its pool index, so positions
     * here must match the pool.
     */
    JComboBox nsSetCombo;
    private JLabel nsSetLabel;
    /**
     * Same strings as stringCombo, in the same order. It is positioned at the name index of the
     * selected multiname's body.
     */
    JComboBox nameCombo;
    /**
     * Namespaces in pool order, pointed at by a qualified-name body's namespace index.
     */
    JComboBox nsCombo;
    private JLabel nsLabel;
    private JLabel nameLabel;
    JButton replaceButton;
    /**
     * Namespace kind names. updateNsSelection picks an entry by equal text, not by position.
     */
    JComboBox nsKindCombo;
    private SpringLayout removeAddLayout;
    private JPanel removeAddPanel;
    private SpringLayout nsSetPanelLayout;
    private JPanel nsSetPanel;
    private SpringLayout multinamePanelLayout;
    private JPanel multinamePanel;
    private JPanel namespacePanel;
    private SpringLayout stringPanelLayout;
    private JPanel stringPanel;
    private SpringLayout modPanelLayout;
    private JLabel modLabel;
    private JPanel modPanel;
    /**
     * Source of every pool. populateCombos and updateNsSelection read it again on each call, so
     * they reflect its current contents.
     */
    private AbcModel model;
    
    /**
     * Current string entry. updateNameField dereferences it without a check, so it must be set
     * before that call.
     */
    Utf8String stringEntry;
    /**
     * Set by MultinameSelectListener from multinameCombo's selection. It is null while that combo
     * has no selection, and updateSelections needs it non-null.
     */
    Multiname multiname;
    /**
     * Current namespace set. updateCountFields reads its count and indices, so it must be set
     * first.
     */
    NamespaceSet nsSet;
    /**
     * Current namespace. updateNsSelection reads its name index and kind name.
     */
    Namespace namespace;
    /**
     * Holds the four radio buttons, so selecting one clears the others.
     */
    private ButtonGroup radioGroup = new ButtonGroup();
    /**
     * Namespaces offered for building a set. The add and remove pair in removeAddPanel sits just
     * left of it.
     */
    JComboBox nsSetSelector;
    private JButton addNsButton;
    private JButton removeNsButton;
    /**
     * Strings, refilled on every updateNsSelection call and then positioned at the current
     * namespace's name index.
     */
    JComboBox namespaceNameCombo;
    JComboBox valueCombo;
    /**
     * Lists the current set's namespace indices as Integer items, written by updateCountFields.
     */
    JComboBox indexCombo;
    private JLabel indexLabel;
    /**
     * Read-only display of the current set's count.
     */
    private JTextField countField;
    private JLabel countLabel;
    JComboBox nsSetPanelCombo;
    JRadioButton nsSetRadio;
    private JLabel entryNameLabel;
    private JLabel nsKindLabel;
    JComboBox namespaceCombo;
    JRadioButton namespaceRadio;
    JComboBox multinameCombo;
    JRadioButton multinameRadio;
    JRadioButton stringRadio;
    private JLabel kindLabel;
    private JLabel stringLabel;
    JButton removeButton;
    JButton addButton;
    JTextField stringField;
    JComboBox stringCombo;
    /**
     * Places every direct child of the content pane. Each nested panel uses its own SpringLayout.
     */
    private SpringLayout contentLayout = new SpringLayout();

    /**
     * Creates the controls in a fixed order. A constraint that anchors to another control must
     * follow that control's creation, because the field is still null before then. That is why
     * some constraints for a control appear in a later block.
     */
    public EditorFrame(AbcModel model) {
        // JInternalFrame title followed by the resizable, closable, maximizable and iconifiable
        // flags.
        super("names", true, true, true, true);
        
        this.model = model;
        getContentPane().setLayout(contentLayout);
        // Every control below is pinned by fixed pixel offsets from the pane's west and north
        // edges, so resizing this 830 by 495 frame moves none of them.
        this.setBounds(100, 100, 830, 495);
        
        {
            stringField = new JTextField();
            getContentPane().add(stringField);
            // putConstraint sets the first edge of the component to the anchor's edge plus the
            // pad. Here west 60 and east 350 give a field 290 pixels wide. Only its south edge is
            // pinned vertically, so its height is its preferred height.
            contentLayout.putConstraint(SpringLayout.EAST, stringField, 350, SpringLayout.WEST, getContentPane());
            contentLayout.putConstraint(SpringLayout.WEST, stringField, 60, SpringLayout.WEST, getContentPane());
            contentLayout.putConstraint(SpringLayout.SOUTH, stringField, 100, SpringLayout.NORTH, getContentPane());
        }
        {
            stringLabel = new JLabel();
            stringLabel.setText("name");
            getContentPane().add(stringLabel);
            contentLayout.putConstraint(SpringLayout.NORTH, stringLabel, 82, SpringLayout.NORTH, getContentPane());
            contentLayout.putConstraint(SpringLayout.WEST, stringLabel, 15, SpringLayout.WEST, getContentPane());
        }
        {
            kindLabel = new JLabel();
            kindLabel.setText("kind");
            getContentPane().add(kindLabel);
            contentLayout.putConstraint(SpringLayout.SOUTH, kindLabel, 70, SpringLayout.NORTH, getContentPane());
            contentLayout.putConstraint(SpringLayout.NORTH, kindLabel, 54, SpringLayout.NORTH, getContentPane());
        }
        {
            nsKindLabel = new JLabel();
            nsKindLabel.setText("kind");
            getContentPane().add(nsKindLabel);
            contentLayout.putConstraint(SpringLayout.NORTH, nsKindLabel, 265, SpringLayout.NORTH, getContentPane());
            contentLayout.putConstraint(SpringLayout.EAST, nsKindLabel, 30, SpringLayout.WEST, getContentPane());
            contentLayout.putConstraint(SpringLayout.WEST, nsKindLabel, 6, SpringLayout.WEST, getContentPane());
        }
        {
            entryNameLabel = new JLabel();
            entryNameLabel.setText("name");
            getContentPane().add(entryNameLabel);
            contentLayout.putConstraint(SpringLayout.EAST, entryNameLabel, 35, SpringLayout.WEST, getContentPane());
            contentLayout.putConstraint(SpringLayout.WEST, entryNameLabel, 3, SpringLayout.WEST, getContentPane());
        }
        {
            countLabel = new JLabel();
            countLabel.setText("count");
            // countLabel's edges are set later, in the nsKindCombo and nsSetLabel blocks, once
            // those anchors exist.
            getContentPane().add(countLabel);
        }
        {
            countField = new JTextField();
            // Display only; updateCountFields writes its text.
            countField.setEditable(false);
            getContentPane().add(countField);
            contentLayout.putConstraint(SpringLayout.NORTH, countField, 263, SpringLayout.NORTH, getContentPane());
        }
        {
            indexLabel = new JLabel();
            indexLabel.setText("ns");
            getContentPane().add(indexLabel);
            contentLayout.putConstraint(SpringLayout.NORTH, indexLabel, 301, SpringLayout.NORTH, getContentPane());
            // indexLabel hangs off countLabel. countLabel's west is nameLabel's 420 plus 5,
            // reached through nsSetLabel and nsLabel, so indexLabel spans 425 to 491.
            contentLayout.putConstraint(SpringLayout.EAST, indexLabel, 66, SpringLayout.WEST, countLabel);
            contentLayout.putConstraint(SpringLayout.WEST, indexLabel, 0, SpringLayout.WEST, countLabel);
        }
        {
            indexCombo = new JComboBox();
            getContentPane().add(indexCombo);
            // countField's horizontal edges wait for indexCombo. Its west matches indexCombo's
            // west of 496 (indexLabel's east 491 plus 5), and its east is 745.
            contentLayout.putConstraint(SpringLayout.EAST, countField, 745, SpringLayout.WEST, getContentPane());
            contentLayout.putConstraint(SpringLayout.WEST, countField, 0, SpringLayout.WEST, indexCombo);
            contentLayout.putConstraint(SpringLayout.SOUTH, indexCombo, 322, SpringLayout.NORTH, getContentPane());
            contentLayout.putConstraint(SpringLayout.NORTH, indexCombo, 297, SpringLayout.NORTH, getContentPane());
            // 250 past indexLabel's east gives 741, four pixels short of the 745 column edge used
            // by countField, nsSetSelector and valueCombo.
            contentLayout.putConstraint(SpringLayout.EAST, indexCombo, 250, SpringLayout.EAST, indexLabel);
            contentLayout.putConstraint(SpringLayout.WEST, indexCombo, 5, SpringLayout.EAST, indexLabel);
        }
        {
            valueCombo = new JComboBox();
            getContentPane().add(valueCombo);
            // Under nsSetSelector, in its column: the namespaces collected for a new set.
            contentLayout.putConstraint(SpringLayout.EAST, valueCombo, 745, SpringLayout.WEST, getContentPane());
            contentLayout.putConstraint(SpringLayout.WEST, valueCombo, 0, SpringLayout.WEST, indexCombo);
            contentLayout.putConstraint(SpringLayout.NORTH, valueCombo, 372, SpringLayout.NORTH, getContentPane());
        }
        {
            namespaceNameCombo = new JComboBox();
            getContentPane().add(namespaceNameCombo);
            // Sits just right of stringLabel, 290 pixels wide. Its bottom edge is set in the next
            // block.
            contentLayout.putConstraint(SpringLayout.EAST, namespaceNameCombo, 295, SpringLayout.EAST, stringLabel);
            contentLayout.putConstraint(SpringLayout.WEST, namespaceNameCombo, 5, SpringLayout.EAST, stringLabel);
        }
        {
            nsSetSelector = new JComboBox();
            getContentPane().add(nsSetSelector);
            contentLayout.putConstraint(SpringLayout.EAST, nsSetSelector, 745, SpringLayout.WEST, getContentPane());
            contentLayout.putConstraint(SpringLayout.WEST, nsSetSelector, 0, SpringLayout.WEST, indexCombo);
            contentLayout.putConstraint(SpringLayout.NORTH, nsSetSelector, 340, SpringLayout.NORTH, getContentPane());
            // Ties namespaceNameCombo's bottom to this combo's top, so it ends at y 340.
            contentLayout.putConstraint(SpringLayout.SOUTH, namespaceNameCombo, 0, SpringLayout.NORTH, nsSetSelector);
        }
        {
            modPanel = new JPanel();
            modPanel.setBackground(Color.GRAY);
            modPanelLayout = new SpringLayout();
            modPanel.setLayout(modPanelLayout);
            getContentPane().add(modPanel);
            // Gray strip from x 210 to 610 and y 420 to 455, holding the label and the three edit
            // buttons.
            contentLayout.putConstraint(SpringLayout.EAST, modPanel, 610, SpringLayout.WEST, getContentPane());
            contentLayout.putConstraint(SpringLayout.WEST, modPanel, 210, SpringLayout.WEST, getContentPane());
            contentLayout.putConstraint(SpringLayout.SOUTH, modPanel, 455, SpringLayout.NORTH, getContentPane());
            contentLayout.putConstraint(SpringLayout.NORTH, modPanel, 420, SpringLayout.NORTH, getContentPane());
        }
        {
            modLabel = new JLabel();
            modLabel.setText("Modyfikacje");
            // The second setText replaces the literal, so the text shown comes from
            // SwfReader.messages. The buttons below follow the same pattern.
            modLabel.setText(SwfReader.messages.getString("modification"));
            modPanel.add(modLabel);
            modPanelLayout.putConstraint(SpringLayout.SOUTH, modLabel, 26, SpringLayout.NORTH, modPanel);
            modPanelLayout.putConstraint(SpringLayout.NORTH, modLabel, 10, SpringLayout.NORTH, modPanel);
            modPanelLayout.putConstraint(SpringLayout.EAST, modLabel, 73, SpringLayout.WEST, modPanel);
            modPanelLayout.putConstraint(SpringLayout.WEST, modLabel, 5, SpringLayout.WEST, modPanel);
        }
        {
            addButton = new JButton();
            // Starts disabled. A radio listener turns it on; for multinameRadio that is
            // EnableEditButtonsListener3, which enables all three edit buttons.
            addButton.setEnabled(false);
            modPanel.add(addButton);
            modPanelLayout.putConstraint(SpringLayout.EAST, addButton, 180, SpringLayout.WEST, modPanel);
            modPanelLayout.putConstraint(SpringLayout.WEST, addButton, 90, SpringLayout.WEST, modPanel);
            modPanelLayout.putConstraint(SpringLayout.SOUTH, addButton, 31, SpringLayout.NORTH, modPanel);
            modPanelLayout.putConstraint(SpringLayout.NORTH, addButton, 5, SpringLayout.NORTH, modPanel);
            // Each of the three edit-button listeners is built with both this frame and the model,
            // while every other listener here gets only the frame.
            addButton.addActionListener(new InsertItemListener(this, model));
            addButton.setText("Dodaj");
            addButton.setText(SwfReader.messages.getString("add"));
        }
        {
            removeButton = new JButton();
            removeButton.setEnabled(false);
            modPanel.add(removeButton);
            modPanelLayout.putConstraint(SpringLayout.EAST, removeButton, 275, SpringLayout.WEST, modPanel);
            modPanelLayout.putConstraint(SpringLayout.WEST, removeButton, 185, SpringLayout.WEST, modPanel);
            modPanelLayout.putConstraint(SpringLayout.SOUTH, removeButton, 31, SpringLayout.NORTH, modPanel);
            modPanelLayout.putConstraint(SpringLayout.NORTH, removeButton, 5, SpringLayout.NORTH, modPanel);
            removeButton.addActionListener(new SaveValueListener(this, model));
            removeButton.setText("Usuń");
            removeButton.setText(SwfReader.messages.getString("remove"));
        }
        {
            replaceButton = new JButton();
            replaceButton.addActionListener(new AddItemListener(this, model));
            replaceButton.setEnabled(false);
            modPanel.add(replaceButton);
            // replaceButton has no north constraint, so its top lies one preferred height above
            // its south edge at 31, unlike its two neighbours pinned at 5.
            modPanelLayout.putConstraint(SpringLayout.EAST, replaceButton, 370, SpringLayout.WEST, modPanel);
            modPanelLayout.putConstraint(SpringLayout.WEST, replaceButton, 280, SpringLayout.WEST, modPanel);
            modPanelLayout.putConstraint(SpringLayout.SOUTH, replaceButton, 31, SpringLayout.NORTH, modPanel);
            replaceButton.setText("Zamień");
            replaceButton.setText(SwfReader.messages.getString("replace"));
        }
        {
            stringPanel = new JPanel();
            stringPanel.setBackground(Color.ORANGE);
            stringPanelLayout = new SpringLayout();
            stringPanel.setLayout(stringPanelLayout);
            getContentPane().add(stringPanel);
            // Spans y 5 to 40. Its horizontal edges come from namespacePanel's west, set in the
            // next block.
            contentLayout.putConstraint(SpringLayout.SOUTH, stringPanel, 40, SpringLayout.NORTH, getContentPane());
            contentLayout.putConstraint(SpringLayout.NORTH, stringPanel, 5, SpringLayout.NORTH, getContentPane());
        }
        {
            stringRadio = new JRadioButton();
            stringRadio.addActionListener(new EnableEditButtonsListener(this));
            stringRadio.setBackground(Color.ORANGE);
            stringPanel.add(stringRadio);
            stringPanelLayout.putConstraint(SpringLayout.SOUTH, stringRadio, 29, SpringLayout.NORTH, stringPanel);
            stringPanelLayout.putConstraint(SpringLayout.NORTH, stringRadio, 5, SpringLayout.NORTH, stringPanel);
            stringPanelLayout.putConstraint(SpringLayout.EAST, stringRadio, 95, SpringLayout.WEST, stringPanel);
            stringPanelLayout.putConstraint(SpringLayout.WEST, stringRadio, 9, SpringLayout.WEST, stringPanel);
            // Joining the group makes this radio exclusive with the namespace, multiname and
            // namespace-set radios.
            radioGroup.add(stringRadio);
            stringRadio.setText("string_info");
        }
        {
            stringCombo = new JComboBox();
            stringPanel.add(stringCombo);
            stringPanelLayout.putConstraint(SpringLayout.SOUTH, stringCombo, 30, SpringLayout.NORTH, stringPanel);
            stringPanelLayout.putConstraint(SpringLayout.NORTH, stringCombo, 5, SpringLayout.NORTH, stringPanel);
            stringPanelLayout.putConstraint(SpringLayout.EAST, stringCombo, 363, SpringLayout.WEST, stringPanel);
            stringPanelLayout.putConstraint(SpringLayout.WEST, stringCombo, 128, SpringLayout.WEST, stringPanel);
            // Fires on every selection change, including the ones made while populateCombos fills
            // and selects items.
            stringCombo.addActionListener(new ComboSelectionListener(this));
        }
        // A local variable used only for namespacePanel; the other panels keep their layouts in
        // fields.
        SpringLayout panelLayout;
        {
            namespacePanel = new JPanel();
            namespacePanel.setBackground(Color.ORANGE);
            panelLayout = new SpringLayout();
            namespacePanel.setLayout(panelLayout);
            getContentPane().add(namespacePanel);
            // With namespacePanel's west at 5, stringPanel runs from 10 to 378, shifted five
            // pixels right of namespacePanel's 5 to 373.
            contentLayout.putConstraint(SpringLayout.EAST, stringPanel, 373, SpringLayout.WEST, namespacePanel);
            contentLayout.putConstraint(SpringLayout.WEST, stringPanel, 5, SpringLayout.WEST, namespacePanel);
            contentLayout.putConstraint(SpringLayout.EAST, namespacePanel, 373, SpringLayout.WEST, getContentPane());
            contentLayout.putConstraint(SpringLayout.WEST, namespacePanel, 5, SpringLayout.WEST, getContentPane());
            contentLayout.putConstraint(SpringLayout.SOUTH, namespacePanel, 245, SpringLayout.NORTH, getContentPane());
            contentLayout.putConstraint(SpringLayout.NORTH, namespacePanel, 210, SpringLayout.NORTH, getContentPane());
        }
        {
            namespaceRadio = new JRadioButton();
            namespaceRadio.addActionListener(new EnableButtonsListener(this));
            namespaceRadio.setBackground(Color.ORANGE);
            namespacePanel.add(namespaceRadio);
            panelLayout.putConstraint(SpringLayout.SOUTH, namespaceRadio, 30, SpringLayout.NORTH, namespacePanel);
            panelLayout.putConstraint(SpringLayout.WEST, namespaceRadio, 5, SpringLayout.WEST, namespacePanel);
            radioGroup.add(namespaceRadio);
            namespaceRadio.setText("namespace_info");
        }
        {
            namespaceCombo = new JComboBox();
            namespacePanel.add(namespaceCombo);
            panelLayout.putConstraint(SpringLayout.EAST, namespaceCombo, 358, SpringLayout.WEST, namespacePanel);
            panelLayout.putConstraint(SpringLayout.WEST, namespaceCombo, 5, SpringLayout.EAST, namespaceRadio);
            panelLayout.putConstraint(SpringLayout.SOUTH, namespaceCombo, 31, SpringLayout.NORTH, namespacePanel);
            namespaceCombo.addActionListener(new ItemSelectListener(this));
        }
        {
            multinamePanel = new JPanel();
            multinamePanel.setBackground(Color.ORANGE);
            multinamePanelLayout = new SpringLayout();
            multinamePanel.setLayout(multinamePanelLayout);
            getContentPane().add(multinamePanel);
            // Occupies x 405 to 758 and y 5 to 40, the top-right band beside stringPanel.
            contentLayout.putConstraint(SpringLayout.EAST, multinamePanel, 758, SpringLayout.WEST, getContentPane());
            contentLayout.putConstraint(SpringLayout.WEST, multinamePanel, 405, SpringLayout.WEST, getContentPane());
            contentLayout.putConstraint(SpringLayout.SOUTH, multinamePanel, 40, SpringLayout.NORTH, getContentPane());
            contentLayout.putConstraint(SpringLayout.NORTH, multinamePanel, 5, SpringLayout.NORTH, getContentPane());
        }
        {
            multinameRadio = new JRadioButton();
            // This listener enables all three edit buttons at once.
            multinameRadio.addActionListener(new EnableEditButtonsListener3(this));
            multinameRadio.setBackground(Color.ORANGE);
            multinamePanel.add(multinameRadio);
            multinamePanelLayout.putConstraint(SpringLayout.SOUTH, multinameRadio, 29, SpringLayout.NORTH, multinamePanel);
            multinamePanelLayout.putConstraint(SpringLayout.NORTH, multinameRadio, 5, SpringLayout.NORTH, multinamePanel);
            multinamePanelLayout.putConstraint(SpringLayout.EAST, multinameRadio, 123, SpringLayout.WEST, multinamePanel);
            multinamePanelLayout.putConstraint(SpringLayout.WEST, multinameRadio, 10, SpringLayout.WEST, multinamePanel);
            radioGroup.add(multinameRadio);
            multinameRadio.setText("multiname_info");
        }
        {
            multinameCombo = new JComboBox();
            multinamePanel.add(multinameCombo);
            multinamePanelLayout.putConstraint(SpringLayout.SOUTH, multinameCombo, 30, SpringLayout.NORTH, multinamePanel);
            multinamePanelLayout.putConstraint(SpringLayout.NORTH, multinameCombo, 5, SpringLayout.NORTH, multinamePanel);
            multinamePanelLayout.putConstraint(SpringLayout.EAST, multinameCombo, 348, SpringLayout.WEST, multinamePanel);
            multinamePanelLayout.putConstraint(SpringLayout.WEST, multinameCombo, 150, SpringLayout.WEST, multinamePanel);
            multinameCombo.addActionListener(new MultinameSelectListener(this));
        }
        {
            nsSetPanel = new JPanel();
            nsSetPanel.setBackground(Color.ORANGE);
            nsSetPanelLayout = new SpringLayout();
            nsSetPanel.setLayout(nsSetPanelLayout);
            getContentPane().add(nsSetPanel);
            contentLayout.putConstraint(SpringLayout.SOUTH, nsSetPanel, 245, SpringLayout.NORTH, getContentPane());
            contentLayout.putConstraint(SpringLayout.NORTH, nsSetPanel, 210, SpringLayout.NORTH, getContentPane());
            // Relative to multinamePanel's west of 405, nsSetPanel spans x 410 to 763. It shares
            // namespacePanel's y band of 210 to 245.
            contentLayout.putConstraint(SpringLayout.EAST, nsSetPanel, 358, SpringLayout.WEST, multinamePanel);
            contentLayout.putConstraint(SpringLayout.WEST, nsSetPanel, 5, SpringLayout.WEST, multinamePanel);
        }
        {
            nsSetRadio = new JRadioButton();
            nsSetRadio.addActionListener(new EnableButtonsListener3(this));
            nsSetRadio.setBackground(Color.ORANGE);
            nsSetPanel.add(nsSetRadio);
            nsSetPanelLayout.putConstraint(SpringLayout.SOUTH, nsSetRadio, 29, SpringLayout.NORTH, nsSetPanel);
            nsSetPanelLayout.putConstraint(SpringLayout.NORTH, nsSetRadio, 5, SpringLayout.NORTH, nsSetPanel);
            nsSetPanelLayout.putConstraint(SpringLayout.EAST, nsSetRadio, 97, SpringLayout.WEST, nsSetPanel);
            nsSetPanelLayout.putConstraint(SpringLayout.WEST, nsSetRadio, 5, SpringLayout.WEST, nsSetPanel);
            radioGroup.add(nsSetRadio);
            nsSetRadio.setText("ns_set_info");
        }
        {
            nsSetPanelCombo = new JComboBox();
            nsSetPanel.add(nsSetPanelCombo);
            nsSetPanelLayout.putConstraint(SpringLayout.SOUTH, nsSetPanelCombo, 30, SpringLayout.NORTH, nsSetPanel);
            nsSetPanelLayout.putConstraint(SpringLayout.NORTH, nsSetPanelCombo, 5, SpringLayout.NORTH, nsSetPanel);
            nsSetPanelLayout.putConstraint(SpringLayout.EAST, nsSetPanelCombo, 348, SpringLayout.WEST, nsSetPanel);
            nsSetPanelLayout.putConstraint(SpringLayout.WEST, nsSetPanelCombo, 128, SpringLayout.WEST, nsSetPanel);
            nsSetPanelCombo.addActionListener(new SelectionChangeListener(this));
        }
        {
            removeAddPanel = new JPanel();
            // The background colour comes from the current look and feel's textHighlight entry.
            removeAddPanel.setBackground(UIManager.getColor("textHighlight"));
            removeAddLayout = new SpringLayout();
            removeAddPanel.setLayout(removeAddLayout);
            getContentPane().add(removeAddPanel);
            // 80 pixels wide, ending 5 pixels left of nsSetSelector. With that combo's west at
            // 496, the panel spans 411 to 491. Its top sits 5 below indexLabel.
            contentLayout.putConstraint(SpringLayout.EAST, removeAddPanel, -5, SpringLayout.WEST, nsSetSelector);
            contentLayout.putConstraint(SpringLayout.WEST, removeAddPanel, -85, SpringLayout.WEST, nsSetSelector);
            contentLayout.putConstraint(SpringLayout.SOUTH, removeAddPanel, 74, SpringLayout.SOUTH, indexLabel);
            contentLayout.putConstraint(SpringLayout.NORTH, removeAddPanel, 5, SpringLayout.SOUTH, indexLabel);
            // entryNameLabel's top is aligned with removeAddPanel's top, and the label is 16
            // pixels tall.
            contentLayout.putConstraint(SpringLayout.SOUTH, entryNameLabel, 16, SpringLayout.NORTH, removeAddPanel);
            contentLayout.putConstraint(SpringLayout.NORTH, entryNameLabel, 0, SpringLayout.NORTH, removeAddPanel);
        }
        {
            removeNsButton = new JButton();
            removeAddPanel.add(removeNsButton);
            // removeNsButton is placed in the next block, because its constraints reference
            // addNsButton.
            removeNsButton.addActionListener(new RemoveSelectedItemListener(this));
            removeNsButton.setText("Usuń");
            removeNsButton.setText(SwfReader.messages.getString("remove"));
        }
        {
            addNsButton = new JButton();
            removeAddPanel.add(addNsButton);
            // Puts removeNsButton under addNsButton with the same right edge: 66 wide, from 5 to
            // 31 pixels below addNsButton's bottom.
            removeAddLayout.putConstraint(SpringLayout.EAST, removeNsButton, 0, SpringLayout.EAST, addNsButton);
            removeAddLayout.putConstraint(SpringLayout.WEST, removeNsButton, -66, SpringLayout.EAST, addNsButton);
            removeAddLayout.putConstraint(SpringLayout.SOUTH, removeNsButton, 31, SpringLayout.SOUTH, addNsButton);
            removeAddLayout.putConstraint(SpringLayout.NORTH, removeNsButton, 5, SpringLayout.SOUTH, addNsButton);
            removeAddLayout.putConstraint(SpringLayout.SOUTH, addNsButton, 31, SpringLayout.NORTH, removeAddPanel);
            removeAddLayout.putConstraint(SpringLayout.NORTH, addNsButton, 5, SpringLayout.NORTH, removeAddPanel);
            removeAddLayout.putConstraint(SpringLayout.EAST, addNsButton, 71, SpringLayout.WEST, removeAddPanel);
            removeAddLayout.putConstraint(SpringLayout.WEST, addNsButton, 5, SpringLayout.WEST, removeAddPanel);
            addNsButton.addActionListener(new AddSelectedListener(this));
            addNsButton.setText("Dodaj");
            addNsButton.setText(SwfReader.messages.getString("add"));
        }
        {
            nsKindCombo = new JComboBox();
            getContentPane().add(nsKindCombo);
            // countLabel shares the row at y 265 with nsKindLabel; countField starts at 263.
            contentLayout.putConstraint(SpringLayout.NORTH, countLabel, 265, SpringLayout.NORTH, getContentPane());
            contentLayout.putConstraint(SpringLayout.SOUTH, nsKindCombo, 290, SpringLayout.NORTH, getContentPane());
            // Same column as namespaceNameCombo: 5 to 300 pixels right of stringLabel's east edge.
            contentLayout.putConstraint(SpringLayout.EAST, nsKindCombo, 295, SpringLayout.EAST, stringLabel);
            contentLayout.putConstraint(SpringLayout.WEST, nsKindCombo, 5, SpringLayout.EAST, stringLabel);
        }
        {
            nameLabel = new JLabel();
            nameLabel.setText("name");
            getContentPane().add(nameLabel);
            contentLayout.putConstraint(SpringLayout.SOUTH, nameLabel, 110, SpringLayout.NORTH, getContentPane());
            contentLayout.putConstraint(SpringLayout.NORTH, nameLabel, 94, SpringLayout.NORTH, getContentPane());
            // kindLabel follows nameLabel's west at 420 and is 24 wide.
            contentLayout.putConstraint(SpringLayout.EAST, kindLabel, 24, SpringLayout.WEST, nameLabel);
            contentLayout.putConstraint(SpringLayout.WEST, kindLabel, 0, SpringLayout.WEST, nameLabel);
            contentLayout.putConstraint(SpringLayout.EAST, nameLabel, 452, SpringLayout.WEST, getContentPane());
            contentLayout.putConstraint(SpringLayout.WEST, nameLabel, 420, SpringLayout.WEST, getContentPane());
        }
        {
            nsLabel = new JLabel();
            nsLabel.setText("ns");
            getContentPane().add(nsLabel);
            contentLayout.putConstraint(SpringLayout.EAST, nsLabel, 14, SpringLayout.WEST, nameLabel);
            contentLayout.putConstraint(SpringLayout.WEST, nsLabel, 0, SpringLayout.WEST, nameLabel);
            contentLayout.putConstraint(SpringLayout.SOUTH, nsLabel, 150, SpringLayout.NORTH, getContentPane());
            contentLayout.putConstraint(SpringLayout.NORTH, nsLabel, 134, SpringLayout.NORTH, getContentPane());
        }
        {
            nsCombo = new JComboBox();
            // Uses the 480 to 730 column shared with nameCombo, nsSetCombo and kindCombo. Only its
            // bottom at 155 is fixed, so its top comes from its preferred height.
            getContentPane().add(nsCombo);
            contentLayout.putConstraint(SpringLayout.EAST, nsCombo, 730, SpringLayout.WEST, getContentPane());
            contentLayout.putConstraint(SpringLayout.WEST, nsCombo, 480, SpringLayout.WEST, getContentPane());
            contentLayout.putConstraint(SpringLayout.SOUTH, nsCombo, 155, SpringLayout.NORTH, getContentPane());
        }
        {
            nameCombo = new JComboBox();
            getContentPane().add(nameCombo);
            contentLayout.putConstraint(SpringLayout.EAST, nameCombo, 730, SpringLayout.WEST, getContentPane());
            contentLayout.putConstraint(SpringLayout.WEST, nameCombo, 480, SpringLayout.WEST, getContentPane());
            contentLayout.putConstraint(SpringLayout.NORTH, nameCombo, 90, SpringLayout.NORTH, getContentPane());
        }
        {
            nsSetLabel = new JLabel();
            nsSetLabel.setText("ns_set");
            getContentPane().add(nsSetLabel);
            // countLabel's x comes from nsSetLabel, which shares nsLabel's and nameLabel's west of
            // 420, so countLabel spans 425 to 457.
            contentLayout.putConstraint(SpringLayout.EAST, countLabel, 37, SpringLayout.WEST, nsSetLabel);
            contentLayout.putConstraint(SpringLayout.WEST, countLabel, 5, SpringLayout.WEST, nsSetLabel);
            contentLayout.putConstraint(SpringLayout.EAST, nsSetLabel, 40, SpringLayout.WEST, nsLabel);
            contentLayout.putConstraint(SpringLayout.WEST, nsSetLabel, 0, SpringLayout.WEST, nsLabel);
            contentLayout.putConstraint(SpringLayout.NORTH, nsSetLabel, 170, SpringLayout.NORTH, getContentPane());
        }
        {
            nsSetCombo = new JComboBox();
            getContentPane().add(nsSetCombo);
            contentLayout.putConstraint(SpringLayout.EAST, nsSetCombo, 730, SpringLayout.WEST, getContentPane());
            contentLayout.putConstraint(SpringLayout.WEST, nsSetCombo, 480, SpringLayout.WEST, getContentPane());
            // Aligns nsSetCombo's top with nsSetLabel at 170 and makes it 25 tall.
            contentLayout.putConstraint(SpringLayout.SOUTH, nsSetCombo, 25, SpringLayout.NORTH, nsSetLabel);
            contentLayout.putConstraint(SpringLayout.NORTH, nsSetCombo, 0, SpringLayout.NORTH, nsSetLabel);
        }
        {
            kindCombo = new JComboBox();
            // RefreshListener is attached before populateCombos fills this combo. The fill, and
            // the selections made in updateSelections, both fire it.
            kindCombo.addActionListener(new RefreshListener(this));
            getContentPane().add(kindCombo);
            contentLayout.putConstraint(SpringLayout.EAST, kindCombo, 730, SpringLayout.WEST, getContentPane());
            contentLayout.putConstraint(SpringLayout.WEST, kindCombo, 480, SpringLayout.WEST, getContentPane());
            contentLayout.putConstraint(SpringLayout.NORTH, kindCombo, 50, SpringLayout.NORTH, getContentPane());
        }
        
        // Runs last, when every combo and listener exists, because filling combos fires their
        // listeners.
        populateCombos();
    }

    /**
     * Refills every pool combo from the model in iteration order, so position i holds pool entry
     * i. updateSelections and updateNsSelection rely on this when they select by index. Each combo
     * is cleared before it is filled, so the method can run again after the model changes.
     */
    public final void populateCombos() {
        // nameCombo mirrors stringCombo item for item.
        stringCombo.removeAllItems();
        nameCombo.removeAllItems();
        for (Utf8String utf8String : model.getStrings()) {
            stringCombo.addItem(utf8String);
            nameCombo.addItem(utf8String);
        }
        // Fires stringCombo's listener for the first string. JComboBox throws
        // IllegalArgumentException for index 0 when the combo is empty, so the string pool must
        // hold at least one entry here.
        stringCombo.setSelectedIndex(0);
        
        // nsCombo mirrors namespaceCombo item for item.
        namespaceCombo.removeAllItems();
        nsCombo.removeAllItems();
        for (Namespace namespace : model.getNamespaces()) {
            namespaceCombo.addItem(namespace);
            nsCombo.addItem(namespace);
        }

        nsSetPanelCombo.removeAllItems();
        nsSetCombo.removeAllItems();
        for (NamespaceSet nsSet : model.getNamespaceSets()) {
            nsSetPanelCombo.addItem(nsSet);
            nsSetCombo.addItem(nsSet);
        }
        
        // Filling this combo selects its first multiname and runs updateSelections, which sets
        // positions in nameCombo, nsCombo and nsSetCombo; all three are filled by now.
        multinameCombo.removeAllItems();
        for (Multiname multiname : model.getMultinames()) {
            multinameCombo.addItem(multiname);
        }
        
        nsSetSelector.removeAllItems();
        // The namespaces a new set is built from, in pool order.
        for (Namespace namespace : model.getNamespaces()) {
            nsSetSelector.addItem(namespace);
        }
        
        // Kind names follow the map's value order. updateNsSelection and updateSelections find an
        // entry by equal text, so that order does not affect them.
        Iterator<String> nsKinds = Namespace.kindNames.values().iterator();
        nsKindCombo.removeAllItems();
        while (nsKinds.hasNext()) {
            nsKindCombo.addItem(nsKinds.next());
        }
        
        Iterator<String> multinameKinds = Multiname.kindNames.values().iterator();
        kindCombo.removeAllItems();
        while (multinameKinds.hasNext()) {
            kindCombo.addItem(multinameKinds.next());
        }
    }

    /**
     * Shows the current string entry's text in stringField; stringEntry must already be set.
     */
    public final void updateNameField() {
        // The concatenation turns a null returned by getString into the visible text null, instead
        // of failing.
        stringField.setText(stringEntry.getString() + "");
    }

    /**
     * Reloads namespaceNameCombo from the string pool, then points it at the current namespace's
     * name index, and picks the nsKindCombo entry whose text equals its kind name. For example, a
     * name index of 2 selects the third string. An index at or beyond the string count makes
     * JComboBox throw IllegalArgumentException.
     */
    public final void updateNsSelection() {
        namespaceNameCombo.removeAllItems();
        for (Utf8String utf8String : model.getStrings()) {
            namespaceNameCombo.addItem(utf8String);
        }
        namespaceNameCombo.setSelectedIndex(namespace.getNameIndex());
        // The loop has no break, so with repeated text the last match would win. With no match,
        // the previous selection stays.
        for (int i = 0; i < nsKindCombo.getItemCount(); i++) {
            if (((String) nsKindCombo.getItemAt(i)).equals(namespace.getKindName())) {
                nsKindCombo.setSelectedIndex(i);
            }
        }
    }

    /**
     * Moves kindCombo, nameCombo, nsCombo and nsSetCombo to match the current multiname, which
     * must be non-null. Combos the kind does not use keep their old selection. For example, kind 7
     * with name index 3 and namespace index 1 selects the fourth string and the second namespace.
     */
    public final void updateSelections() {
        // The code is read once for the numeric branches below, while kindCombo is matched by kind
        // name text.
        int kind = multiname.getKind();
        for (int i = 0; i < kindCombo.getItemCount(); i++) {
            if (((String) kindCombo.getItemAt(i)).equals(multiname.getKindName())) {
                // Changing this selection fires kindCombo's RefreshListener.
                kindCombo.setSelectedIndex(i);
            }
        }
        // the kind code decides which body type the multiname carries
        if (kind == 7 || kind == 13) {
            // Kinds 7 and 13 set both the name and the namespace combos.
            nameCombo.setSelectedIndex(((QualifiedName) multiname.getBody()).getNameIndex());
            nsCombo.setSelectedIndex(((QualifiedName) multiname.getBody()).getNsIndex());
        } else if (kind == 15 || kind == 16) {
            nameCombo.setSelectedIndex(((RuntimeName) multiname.getBody()).getNameIndex());
        } else if (kind != 17 && kind != 18) {
            if (kind == 9 || kind == 14) {
                nameCombo.setSelectedIndex(((SimpleName) multiname.getBody()).getNameIndex());
                nsSetCombo.setSelectedIndex(((SimpleName) multiname.getBody()).getNsSetIndex());
            } else if (kind == 27 || kind == 28) {
                // Kinds 27 and 28 show only the set; nameCombo keeps its previous selection.
                nsSetCombo.setSelectedIndex(((NamespaceSetRef) multiname.getBody()).getIndex());
            }
        }
    }

    /**
     * Shows the current set's count from getCount and lists its namespace indices. The combo is
     * cleared first, so repeated calls don't pile up items; nsSet must be set.
     */
    public final void updateCountFields() {
        countField.setText(nsSet.getCount() + "");
        indexCombo.removeAllItems();
        // Adds the raw indices as Integer items, not the Namespace objects they refer to.
        for (Iterator<Integer> it =  nsSet.getNamespaceIndices().iterator(); it.hasNext();) {
            indexCombo.addItem(it.next());
        }
    }

    /**
     * Enables exactly the combos that updateSelections fills for the same kind. For example, kind
     * 9 or 14 turns name and namespace set on and namespace off. A kind outside these ten codes
     * leaves all three enabled states as they were.
     */
    public final void updateEnabledStates() {
        // The kind is taken from kindCombo's current text, so it follows the user's pick rather
        // than the stored multiname.
        int selectedKind = Multiname.lookupKind((String) kindCombo.getSelectedItem());
        if (selectedKind == 7 || selectedKind == 13) {
            nameCombo.setEnabled(true);
            nsCombo.setEnabled(true);
            nsSetCombo.setEnabled(false);
        } else if (selectedKind == 15 || selectedKind == 16) {
            nameCombo.setEnabled(true);
            nsCombo.setEnabled(false);
            nsSetCombo.setEnabled(false);
        } else if (selectedKind == 17 || selectedKind == 18) {
            nameCombo.setEnabled(false);
            nsCombo.setEnabled(false);
            nsSetCombo.setEnabled(false);
        } else if (selectedKind == 9 || selectedKind == 14) {
            nameCombo.setEnabled(true);
            nsCombo.setEnabled(false);
            nsSetCombo.setEnabled(true);
        } else if (selectedKind == 27 || selectedKind == 28) {
            nameCombo.setEnabled(false);
            nsCombo.setEnabled(false);
            nsSetCombo.setEnabled(true);
        }
    }
}
