/*
 * Builds a window that steps through the shared script list (ClassInfo2.entries) and edits the
 * selected script's init index and traits. populateCombos fills the script, trait-type and init
 * combos from static lists and selects the first script. That selection fires
 * ScriptSelectListener, which sets script and calls refreshFields. The init and traits_info radios
 * choose what the bottom buttons act on. Each trait edit listener changes script and then calls
 * refreshFields, while adding or removing a whole script calls populateCombos instead.
 */
package GUI.doABC;

import CyviVex.SwfReader;
import abc.ClassInfo2;
import abc.ConstantPool;
import abc.TraitInfo;

import java.awt.Color;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SpringLayout;

public final class ScriptInfoFrame extends JInternalFrame {
    private JLabel modificationLabel;
    private SpringLayout panelLayout;
    private JPanel bottomPanel;
    private JLabel scriptInfoLabel;
    private JButton removeScriptButton;
    private SpringLayout topLayout;
    private JButton addScriptButton;
    private JPanel topPanel;
    /**
     * Keeps initRadio and traitsRadio exclusive, so the listeners' if/else chains find at most one
     * mode checked.
     */
    private ButtonGroup modeGroup = new ButtonGroup();
    JRadioButton initRadio;
    JComboBox initCombo;
    /**
     * Mirrors script.getTraits() in order, so its positions are the indices passed to replaceTrait
     * and removeTrait.
     */
    JComboBox traitsCombo;
    JRadioButton traitsRadio;
    JButton addTraitButton;
    JButton replaceTraitButton;
    JButton removeTraitButton;
    /**
     * The script on display. It is null until ScriptSelectListener first runs, and refreshFields
     * dereferences it.
     */
    ClassInfo2 script;
    /**
     * Lists every TraitInfo.traits entry. The add and replace listeners take the trait object from
     * here.
     */
    JComboBox typeCombo;
    JComboBox scriptCombo;
    /**
     * Shows the script's stored trait count. AddScriptListener reads this text back when it builds
     * a new script.
     */
    JFormattedTextField traitCountField;
    /**
     * Both fields are read-only. initField holds the ConstantPool entry for the script's
     * init, and AddScriptListener reads its index back.
     */
    JFormattedTextField initField;
    private JLabel traitCountLabel;
    private SpringLayout mainLayout;

    public ScriptInfoFrame(SwfReader swfReader) {
        // The arguments are the title, then true for resizable, closable, maximizable and
        // iconifiable.
        super("script_info", true, true, true, true);
        this.mainLayout = new SpringLayout();
        getContentPane().setLayout(this.mainLayout);
        // Only the size is set, so the frame keeps the default 0,0 location unless something else
        // moves it.
        setSize(806, 565);
        this.traitCountLabel = new JLabel();
        this.traitCountLabel.setText("trait_count");
        getContentPane().add(this.traitCountLabel);
        this.mainLayout.putConstraint("South", this.traitCountLabel, 178, "North", getContentPane());
        this.mainLayout.putConstraint("North", this.traitCountLabel, 162, "North", getContentPane());
        this.mainLayout.putConstraint("East", this.traitCountLabel, 87, "West", getContentPane());
        this.mainLayout.putConstraint("West", this.traitCountLabel, 25, "West", getContentPane());
        this.initField = new JFormattedTextField();
        this.initField.setEditable(false);
        getContentPane().add(this.initField);
        this.mainLayout.putConstraint("East", this.initField, 395, "West", getContentPane());
        this.mainLayout.putConstraint("West", this.initField, 105, "West", getContentPane());
        // initField has only a bottom edge, at y 91, so SpringLayout takes its height from its
        // preferred size. initCombo (bottom 94) and initRadio (bottom 93) line up on the same row.
        this.mainLayout.putConstraint("South", this.initField, 91, "North", getContentPane());
        this.traitCountField = new JFormattedTextField();
        this.traitCountField.setEditable(false);
        getContentPane().add(this.traitCountField);
        this.mainLayout.putConstraint("East", this.traitCountField, 395, "West", getContentPane());
        this.mainLayout.putConstraint("West", this.traitCountField, 105, "West", getContentPane());
        // traitCountField's bottom at 180 keeps it level with traitCountLabel, which spans y 162
        // to 178.
        this.mainLayout.putConstraint("South", this.traitCountField, 180, "North", getContentPane());
        this.typeCombo = new JComboBox();
        getContentPane().add(this.typeCombo);
        this.mainLayout.putConstraint("East", this.typeCombo, 715, "West", getContentPane());
        this.mainLayout.putConstraint("West", this.typeCombo, 425, "West", getContentPane());
        this.mainLayout.putConstraint("North", this.typeCombo, 240, "North", getContentPane());
        this.traitsRadio = new JRadioButton();
        this.traitsRadio.addActionListener(new EnableButtonsListener2(this));
        this.modeGroup.add(this.traitsRadio);
        this.traitsRadio.setText("traits_info");
        getContentPane().add(this.traitsRadio);
        // traitsRadio's bottom follows typeCombo's bottom, so the radio stays on the type combo's
        // row whatever the combo's height.
        this.mainLayout.putConstraint("South", this.traitsRadio, 0, "South", this.typeCombo);
        this.mainLayout.putConstraint("West", this.traitsRadio, 10, "West", getContentPane());
        this.traitsCombo = new JComboBox();
        getContentPane().add(this.traitsCombo);
        this.mainLayout.putConstraint("South", this.traitsCombo, 265, "North", getContentPane());
        // traitsCombo takes traitCountField's West of 105 and adds 290 for its East, 395, matching
        // that field's right edge.
        this.mainLayout.putConstraint("East", this.traitsCombo, 290, "West", this.traitCountField);
        this.mainLayout.putConstraint("West", this.traitsCombo, 0, "West", this.traitCountField);
        this.initCombo = new JComboBox();
        getContentPane().add(this.initCombo);
        this.mainLayout.putConstraint("East", this.initCombo, 715, "West", getContentPane());
        this.mainLayout.putConstraint("West", this.initCombo, 425, "West", getContentPane());
        this.mainLayout.putConstraint("South", this.initCombo, 94, "North", getContentPane());
        this.initRadio = new JRadioButton();
        this.initRadio.addActionListener(new EnableEditButtonsListener2(this));
        this.modeGroup.add(this.initRadio);
        this.initRadio.setText("init");
        getContentPane().add(this.initRadio);
        this.mainLayout.putConstraint("East", this.initRadio, 0, "East", this.traitCountLabel);
        // initRadio starts 5 pixels right of traitsRadio, at x 15, and ends at traitCountLabel's
        // East of 87.
        this.mainLayout.putConstraint("West", this.initRadio, 5, "West", this.traitsRadio);
        this.mainLayout.putConstraint("South", this.initRadio, 93, "North", getContentPane());
        this.topPanel = new JPanel();
        this.topPanel.setBackground(Color.ORANGE);
        this.topLayout = new SpringLayout();
        this.topPanel.setLayout(this.topLayout);
        getContentPane().add(this.topPanel);
        this.mainLayout.putConstraint("East", this.topPanel, 791, "West", getContentPane());
        this.mainLayout.putConstraint("West", this.topPanel, 5, "West", getContentPane());
        // topPanel spans y 5 to 40 and nearly the full width, x 5 to 791.
        this.mainLayout.putConstraint("South", this.topPanel, 40, "North", getContentPane());
        this.mainLayout.putConstraint("North", this.topPanel, 5, "North", getContentPane());
        this.addScriptButton = new JButton();
        this.addScriptButton.addActionListener(new AddScriptListener(this, swfReader));
        this.addScriptButton.setText("Dodaj");
        this.addScriptButton.setText(SwfReader.messages.getString("add"));
        this.topPanel.add(this.addScriptButton);
        this.topLayout.putConstraint("South", this.addScriptButton, 30, "North", this.topPanel);
        this.topLayout.putConstraint("North", this.addScriptButton, 4, "North", this.topPanel);
        this.removeScriptButton = new JButton();
        this.removeScriptButton.addActionListener(new RemoveScriptListener(this));
        this.removeScriptButton.setText("Usu\u0144");
        this.removeScriptButton.setText(SwfReader.messages.getString("remove"));
        this.topPanel.add(this.removeScriptButton);
        this.topLayout.putConstraint("North", this.removeScriptButton, 4, "North", this.topPanel);
        // The West and East come from addScriptButton's East, which is set further down to x 160.
        // SpringLayout resolves these references at layout time, so the button spans 165 to 255.
        this.topLayout.putConstraint("East", this.removeScriptButton, 95, "East", this.addScriptButton);
        this.topLayout.putConstraint("West", this.removeScriptButton, 5, "East", this.addScriptButton);
        this.scriptCombo = new JComboBox();
        this.topPanel.add(this.scriptCombo);
        this.topLayout.putConstraint("East", this.scriptCombo, 781, "West", this.topPanel);
        this.topLayout.putConstraint("West", this.scriptCombo, 365, "West", this.topPanel);
        this.topLayout.putConstraint("South", this.scriptCombo, 30, "North", this.topPanel);
        // Fires on every selection, including the one populateCombos makes, and each time it
        // reloads script and the fields.
        this.scriptCombo.addActionListener(new ScriptSelectListener(this));
        this.scriptInfoLabel = new JLabel();
        this.scriptInfoLabel.setText("script_info");
        this.topPanel.add(this.scriptInfoLabel);
        this.topLayout.putConstraint("East", this.addScriptButton, 160, "West", this.topPanel);
        // addScriptButton starts 5 pixels after the script_info label ends, and the label's width
        // comes from its preferred size.
        this.topLayout.putConstraint("West", this.addScriptButton, 5, "East", this.scriptInfoLabel);
        this.topLayout.putConstraint("South", this.scriptInfoLabel, 25, "North", this.topPanel);
        this.topLayout.putConstraint("West", this.scriptInfoLabel, 5, "West", this.topPanel);
        this.bottomPanel = new JPanel();
        this.bottomPanel.setBackground(Color.GRAY);
        this.panelLayout = new SpringLayout();
        this.bottomPanel.setLayout(this.panelLayout);
        getContentPane().add(this.bottomPanel);
        this.mainLayout.putConstraint("East", this.bottomPanel, 610, "West", getContentPane());
        this.mainLayout.putConstraint("West", this.bottomPanel, 186, "West", getContentPane());
        this.mainLayout.putConstraint("South", this.bottomPanel, 525, "North", getContentPane());
        // bottomPanel spans x 186 to 610 and y 490 to 525, below all the edit rows.
        this.mainLayout.putConstraint("North", this.bottomPanel, 490, "North", getContentPane());
        this.addTraitButton = new JButton();
        this.bottomPanel.add(this.addTraitButton);
        this.panelLayout.putConstraint("East", this.addTraitButton, 195, "West", this.bottomPanel);
        this.panelLayout.putConstraint("West", this.addTraitButton, 100, "West", this.bottomPanel);
        this.panelLayout.putConstraint("South", this.addTraitButton, 31, "North", this.bottomPanel);
        this.panelLayout.putConstraint("North", this.addTraitButton, 5, "North", this.bottomPanel);
        // The three trait buttons start disabled. The init radio's listener enables add and
        // replace.
        this.addTraitButton.setEnabled(false);
        this.addTraitButton.addActionListener(new ApplyTraitSelectListener(this));
        this.addTraitButton.setText("Dodaj");
        this.addTraitButton.setText(SwfReader.messages.getString("add"));
        this.removeTraitButton = new JButton();
        this.bottomPanel.add(this.removeTraitButton);
        this.panelLayout.putConstraint("East", this.removeTraitButton, 295, "West", this.bottomPanel);
        this.panelLayout.putConstraint("West", this.removeTraitButton, 200, "West", this.bottomPanel);
        this.panelLayout.putConstraint("North", this.removeTraitButton, 5, "North", this.bottomPanel);
        this.removeTraitButton.setEnabled(false);
        this.removeTraitButton.addActionListener(new RemoveTraitListener(this));
        this.removeTraitButton.setText("Usu\u0144");
        this.removeTraitButton.setText(SwfReader.messages.getString("remove"));
        this.replaceTraitButton = new JButton();
        this.bottomPanel.add(this.replaceTraitButton);
        this.panelLayout.putConstraint("South", this.replaceTraitButton, 31, "North", this.bottomPanel);
        this.panelLayout.putConstraint("East", this.replaceTraitButton, 100, "East", this.removeTraitButton);
        // Placed from removeTraitButton's East at 295, so it spans 300 to 395 in the panel.
        this.panelLayout.putConstraint("West", this.replaceTraitButton, 5, "East", this.removeTraitButton);
        this.replaceTraitButton.setEnabled(false);
        this.replaceTraitButton.addActionListener(new ApplyTraitEditListener(this));
        this.replaceTraitButton.setText("Zamie\u0144");
        this.replaceTraitButton.setText(SwfReader.messages.getString("replace"));
        this.modificationLabel = new JLabel();
        this.modificationLabel.setText("Modyfikacje");
        this.modificationLabel.setText(SwfReader.messages.getString("modification"));
        this.bottomPanel.add(this.modificationLabel);
        this.panelLayout.putConstraint("East", this.modificationLabel, 75, "West", this.bottomPanel);
        this.panelLayout.putConstraint("North", this.modificationLabel, 10, "North", this.bottomPanel);
        // When at least one script exists, this also selects the first script, so the fields show
        // it as soon as the frame opens.
        populateCombos();
    }

    /**
     * Scripts are filled first. Selecting one runs refreshFields, which reads ConstantPool.entries
     * directly rather than initCombo.
     */
    public final void populateCombos() {
        // Empties the combos first, so that after an add or a remove each entry is listed once. A
        // new model empties scriptCombo without firing ScriptSelectListener on an empty selection.
        this.scriptCombo.setModel(new DefaultComboBoxModel());
        // No listeners are attached to typeCombo or initCombo, so clearing them fires nothing.
        this.typeCombo.removeAllItems();
        this.initCombo.removeAllItems();
        for (int i = 0; i < ClassInfo2.entries.size(); i++) {
            this.scriptCombo.addItem(ClassInfo2.entries.get(i));
        }
        // Fires ScriptSelectListener for the first script. With no scripts nothing is selected.
        if (this.scriptCombo.getItemCount() > 0) {
            this.scriptCombo.setSelectedIndex(0);
        }
        for (int i = 0; i < TraitInfo.traits.size(); i++) {
            this.typeCombo.addItem(TraitInfo.traits.get(i));
        }
        // initCombo positions equal ConstantPool.entries indices, and the trait listeners pass
        // that index to setInit.
        for (int i = 0; i < ConstantPool.entries.size(); i++) {
            // Each entry object is added as it is, and its position matches its index in
            // ConstantPool.entries.
            this.initCombo.addItem(ConstantPool.entries.get(i));
        }
    }

    public final void refreshFields() {
        // script.getInit() indexes ConstantPool.entries. The field holds the entry object itself,
        // and AddScriptListener later reads its index back from it.
        this.initField.setValue(ConstantPool.entries.get(this.script.getInit()));
        // The count comes from getTraitCount(), separately from getTraits(), which fills the combo
        // below.
        this.traitCountField.setText(new StringBuilder().append(this.script.getTraitCount()).toString());
        // Cleared first, so after a switch or an edit the combo holds exactly the current script's
        // traits in list order.
        this.traitsCombo.removeAllItems();
        for (int i = 0; i < this.script.getTraits().size(); i++) {
            this.traitsCombo.addItem(this.script.getTraits().get(i));
        }
    }
}
