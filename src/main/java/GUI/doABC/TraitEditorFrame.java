/*
 * Builds a Swing internal window that shows one trait entry of an AbcModel and fills its controls
 * from that trait. The constructor places every control with SpringLayout offsets, wires listeners
 * that receive this frame, and then calls initComboBoxes. initComboBoxes loads the selection lists
 * from the model's multinames, the static TraitInfo.traits, ClassInfo.entries and
 * ConstantPool.entries lists, and the trait's type map. loadTrait then reads the trait field: it
 * splits the flags into a kind and attribute bits, casts the body to the type that kind implies,
 * shows its indices or pool values, and enables only the controls that apply to that kind. Combo
 * positions follow the order of the lists they were filled from, which is the order the lookups in
 * loadTrait index into.
 */
package GUI.doABC;

import CyviVex.SwfReader;

import abc.AbcModel;
import abc.ClassInfo;
import abc.ConstantPool;
import abc.TraitInfo;
import app.abc.pool.Namespace;
import app.abc.pool.Utf8String;
import abc.traits.ClassTrait;
import abc.traits.MethodTrait;
import abc.traits.SlotTrait;
import abc.traits.TraitDetails;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SpringLayout;

/**
 * Every control is a field created once in the constructor. Later calls change only contents,
 * selection and enabled state, never the layout constraints.
 */
public final class TraitEditorFrame extends JInternalFrame {
   /**
    * A single group for every radio button added below, so selecting any one of them clears
    * whichever was selected before.
    */
   private ButtonGroup radioGroup = new ButtonGroup();
   private JRadioButton kindRadio;
   private JComboBox typeCombo;
   private JComboBox extraCombo;
   private JFormattedTextField dispIdField;
   private JLabel dispIdLabel;
   private JFormattedTextField textValueField;
   /**
    * Refilled by loadTrait with the pool that the trait's value kind reads from, and left empty
    * for value kinds that have no pool. Package-private, so other classes in GUI.doABC can read it
    * directly.
    */
   JComboBox valueCombo;
   private JLabel metadataCountLabel;
   private JRadioButton vkindRadio;
   /**
    * Filled with ConstantPool.entries in list order, alongside namespaceCombo, so the same index
    * selects the same entry in both.
    */
   JComboBox poolValueCombo;
   private JFormattedTextField indexField;
   JRadioButton functionRadio;
   JComboBox namespaceCombo;
   private JFormattedTextField multinameField;
   JRadioButton methodRadio;
   JComboBox nsKindCombo;
   private JFormattedTextField classField;
   JRadioButton classRadio;
   /**
    * Lists the values of the trait's type map in that map's iteration order. It is rebuilt on
    * every initComboBoxes call.
    */
   private JComboBox traitNameCombo;
   private JFormattedTextField indexValueField;
   JRadioButton vindexRadio;
   /**
    * Receives the same multinames, in the same order, as ownerCombo.
    */
   JComboBox ownerListCombo;
   private JFormattedTextField ownerField;
   JRadioButton typeNameRadio;
   private JFormattedTextField slotIdField;
   private JLabel slotIdLabel;
   private JCheckBox metadataCheck;
   private JCheckBox overrideCheck;
   private JCheckBox finalCheck;
   private SpringLayout modificationLayout;
   private JLabel modificationLabel;
   private JPanel modificationPanel;
   private SpringLayout headerLayout;
   private JLabel traitsInfoLabel;
   private JButton addButton;
   private JButton removeButton;
   private JPanel headerPanel;
   JButton replaceButton;
   JButton deleteButton;
   JButton addModButton;
   /**
    * The model passed to the constructor. loadTrait reads its multiname, int, uint, double, string
    * and namespace lists by position.
    */
   private AbcModel abcFile;
   /**
    * The trait that the controls display. initComboBoxes and loadTrait both dereference it, so it
    * must be non-null whenever either of them runs. Package-private, so classes in the same
    * package can set it.
    */
   TraitInfo trait;
   private JComboBox listCombo;
   private JTextField countField;
   private JTextField nameField;
   private JTextField idField;
   /**
    * Lists the model's multinames, so item i here is entry i of getMultinames.
    */
   JComboBox ownerCombo;
   /**
    * Lists TraitInfo.traits. Because initComboBoxes only appends the entries past the current item
    * count, this combo is never emptied here.
    */
   JComboBox traitKindCombo;
   JRadioButton metadataRadio;
   JRadioButton nameRadio;
   private SpringLayout mainLayout;

   /**
    * Creates every control and its listener, then fills the lists through initComboBoxes as the
    * very last step, once every combo exists. instanceFrame and methodFrame are not stored by this
    * frame; they are only handed to the add, remove and replace listeners.
    */
   public TraitEditorFrame(AbcModel model, InstanceInfoFrame instanceFrame, MethodBodyFrame methodFrame) {
      // The title, followed by the resizable, closable, maximizable and iconifiable flags, which
      // are the four booleans JInternalFrame takes in that order.
      super("traits_info", true, true, true, true);
      this.abcFile = model;
      this.mainLayout = new SpringLayout();
      this.getContentPane().setLayout(this.mainLayout);
      // Initial position 100,100 and size 789 by 640. The widest constraint below, headerPanel
      // ending at x 774, fits inside this width.
      this.setBounds(100, 100, 789, 640);
      this.nameRadio = new JRadioButton();
      this.nameRadio.addActionListener(new EnableReplaceButtonListenerA(this));
      this.radioGroup.add(this.nameRadio);
      this.nameRadio.setText("name");
      this.getContentPane().add(this.nameRadio);
      // Vertical span from y 43 to 74. Its horizontal edges are set further down against
      // headerPanel; SpringLayout accepts this because both components end up in the same content
      // pane.
      this.mainLayout.putConstraint("South", this.nameRadio, 74, "North", this.getContentPane());
      this.mainLayout.putConstraint("North", this.nameRadio, 43, "North", this.getContentPane());
      this.metadataRadio = new JRadioButton();
      // Created disabled, and loadTrait never changes its enabled state.
      this.metadataRadio.setEnabled(false);
      this.radioGroup.add(this.metadataRadio);
      this.metadataRadio.addActionListener(new EnableAllButtonsListener(this));
      this.metadataRadio.setText("metadata");
      this.getContentPane().add(this.metadataRadio);
      this.ownerCombo = new JComboBox();
      this.getContentPane().add(this.ownerCombo);
      // Right-hand column from x 460 to 760. ownerListCombo and the chain of combos anchored to it
      // further down share these same edges.
      this.mainLayout.putConstraint("East", this.ownerCombo, 760, "West", this.getContentPane());
      this.mainLayout.putConstraint("West", this.ownerCombo, 460, "West", this.getContentPane());
      this.idField = new JTextField();
      // Read-only, because loadTrait writes the trait index here and it is only for display.
      // countField below is read-only for the same reason.
      this.idField.setEditable(false);
      this.getContentPane().add(this.idField);
      this.mainLayout.putConstraint("East", this.idField, 425, "West", this.getContentPane());
      this.mainLayout.putConstraint("West", this.idField, 125, "West", this.getContentPane());
      this.mainLayout.putConstraint("North", this.idField, 50, "North", this.getContentPane());
      this.nameField = new JTextField();
      this.getContentPane().add(this.nameField);
      this.mainLayout.putConstraint("East", this.nameField, 425, "West", this.getContentPane());
      this.mainLayout.putConstraint("West", this.nameField, 125, "West", this.getContentPane());
      // Placed 5 to 25 px below nameRadio's bottom edge, so it moves whenever nameRadio moves.
      this.mainLayout.putConstraint("South", this.nameField, 25, "South", this.nameRadio);
      this.mainLayout.putConstraint("North", this.nameField, 5, "South", this.nameRadio);
      this.countField = new JTextField();
      this.countField.setEditable(false);
      this.getContentPane().add(this.countField);
      this.mainLayout.putConstraint("South", this.countField, 513, "North", this.getContentPane());
      this.mainLayout.putConstraint("North", this.countField, 493, "North", this.getContentPane());
      this.listCombo = new JComboBox();
      this.getContentPane().add(this.listCombo);
      this.mainLayout.putConstraint("South", this.listCombo, 558, "North", this.getContentPane());
      this.mainLayout.putConstraint("North", this.listCombo, 533, "North", this.getContentPane());
      // Anchored 5 to 305 px right of metadataRadio. metadataRadio's left edge follows a chain
      // through metadataCountLabel, methodRadio, functionRadio, classRadio, vkindRadio,
      // vindexRadio and typeNameRadio that ends at nameRadio, which sits 5 px inside headerPanel
      // at x 5. That puts metadataRadio at x 10 to 120 and this combo at x 125 to 425, the same
      // span as the left column of fields.
      this.mainLayout.putConstraint("East", this.listCombo, 305, "East", this.metadataRadio);
      this.mainLayout.putConstraint("West", this.listCombo, 5, "East", this.metadataRadio);
      this.headerPanel = new JPanel();
      this.headerPanel.setBackground(Color.ORANGE);
      this.headerLayout = new SpringLayout();
      this.headerPanel.setLayout(this.headerLayout);
      this.getContentPane().add(this.headerPanel);
      this.mainLayout.putConstraint("East", this.nameRadio, 85, "West", this.headerPanel);
      this.mainLayout.putConstraint("West", this.nameRadio, 5, "West", this.headerPanel);
      // Header strip across the top, from y 0 to 35 and x 5 to 774. It has its own SpringLayout,
      // so constraints for its children use headerLayout with headerPanel as the reference.
      this.mainLayout.putConstraint("South", this.headerPanel, 35, "North", this.getContentPane());
      this.mainLayout.putConstraint("North", this.headerPanel, 0, "North", this.getContentPane());
      this.mainLayout.putConstraint("East", this.headerPanel, 774, "West", this.getContentPane());
      this.mainLayout.putConstraint("West", this.headerPanel, 5, "West", this.getContentPane());
      this.traitsInfoLabel = new JLabel();
      this.traitsInfoLabel.setText("traits_info");
      this.headerPanel.add(this.traitsInfoLabel);
      this.headerLayout.putConstraint("South", this.traitsInfoLabel, 26, "North", this.headerPanel);
      this.headerLayout.putConstraint("North", this.traitsInfoLabel, 10, "North", this.headerPanel);
      this.headerLayout.putConstraint("East", this.traitsInfoLabel, 71, "West", this.headerPanel);
      this.headerLayout.putConstraint("West", this.traitsInfoLabel, 5, "West", this.headerPanel);
      this.addButton = new JButton();
      // Unlike the remove listener, this one also receives the model as well as both companion
      // frames.
      this.addButton.addActionListener(new SaveAndRefreshListener(this, model, instanceFrame, methodFrame));
      this.addButton.setText("Dodaj");
      // The second setText replaces the literal set just before it, so the caption shown comes
      // from SwfReader.messages under the key "add". The same pattern applies to every button and
      // label below that is set twice.
      this.addButton.setText(SwfReader.messages.getString("add"));
      this.headerPanel.add(this.addButton);
      this.headerLayout.putConstraint("East", this.addButton, 166, "West", this.headerPanel);
      this.headerLayout.putConstraint("West", this.addButton, 76, "West", this.headerPanel);
      this.headerLayout.putConstraint("South", this.addButton, 31, "North", this.headerPanel);
      this.headerLayout.putConstraint("North", this.addButton, 5, "North", this.headerPanel);
      this.removeButton = new JButton();
      this.removeButton.addActionListener(new RemoveAndRefreshListener(this, instanceFrame, methodFrame));
      this.removeButton.setText("Usuń");
      this.removeButton.setText(SwfReader.messages.getString("remove"));
      this.headerPanel.add(this.removeButton);
      // Placed 5 to 95 px right of addButton's east edge at 166, which gives x 171 to 261 inside
      // the header.
      this.headerLayout.putConstraint("East", this.removeButton, 95, "East", this.addButton);
      this.headerLayout.putConstraint("West", this.removeButton, 5, "East", this.addButton);
      this.headerLayout.putConstraint("South", this.removeButton, 31, "North", this.headerPanel);
      this.headerLayout.putConstraint("North", this.removeButton, 5, "North", this.headerPanel);
      this.traitKindCombo = new JComboBox();
      this.headerPanel.add(this.traitKindCombo);
      this.headerLayout.putConstraint("South", this.traitKindCombo, 31, "North", this.headerPanel);
      this.headerLayout.putConstraint("North", this.traitKindCombo, 6, "North", this.headerPanel);
      this.headerLayout.putConstraint("East", this.traitKindCombo, 764, "West", this.headerPanel);
      this.headerLayout.putConstraint("West", this.traitKindCombo, 315, "West", this.headerPanel);
      // The listener is registered before initComboBoxes fills this combo. Adding the first item
      // to an empty JComboBox selects it automatically, which already fires this listener during
      // construction.
      this.traitKindCombo.addActionListener(new SelectComboListener(this));
      this.modificationPanel = new JPanel();
      this.modificationPanel.setBackground(Color.GRAY);
      this.modificationLayout = new SpringLayout();
      this.modificationPanel.setLayout(this.modificationLayout);
      this.getContentPane().add(this.modificationPanel);
      this.mainLayout.putConstraint("East", this.modificationPanel, 587, "West", this.getContentPane());
      this.mainLayout.putConstraint("West", this.modificationPanel, 192, "West", this.getContentPane());
      this.mainLayout.putConstraint("South", this.metadataRadio, 557, "North", this.getContentPane());
      // Top edge 29 px above modificationPanel's top at 563, so y 534, with the bottom at 557.
      // This keeps it level with listCombo, which spans 533 to 558.
      this.mainLayout.putConstraint("North", this.metadataRadio, -29, "North", this.modificationPanel);
      // Bottom strip from y 563 to 602 and x 192 to 587, holding the add, delete and replace
      // buttons.
      this.mainLayout.putConstraint("South", this.modificationPanel, 602, "North", this.getContentPane());
      this.mainLayout.putConstraint("North", this.modificationPanel, 563, "North", this.getContentPane());
      this.modificationLabel = new JLabel();
      this.modificationLabel.setText("Modyfikacje");
      this.modificationLabel.setText(SwfReader.messages.getString("modification"));
      this.modificationPanel.add(this.modificationLabel);
      this.modificationLayout.putConstraint("South", this.modificationLabel, 26, "North", this.modificationPanel);
      this.modificationLayout.putConstraint("North", this.modificationLabel, 10, "North", this.modificationPanel);
      this.addModButton = new JButton();
      this.addModButton.setEnabled(false);
      this.modificationPanel.add(this.addModButton);
      // The label ends 5 px before addModButton starts at x 95, so it spans x 7 to 90 inside the
      // panel.
      this.modificationLayout.putConstraint("East", this.modificationLabel, -5, "West", this.addModButton);
      this.modificationLayout.putConstraint("West", this.modificationLabel, 7, "West", this.modificationPanel);
      this.modificationLayout.putConstraint("East", this.addModButton, 185, "West", this.modificationPanel);
      this.modificationLayout.putConstraint("West", this.addModButton, 95, "West", this.modificationPanel);
      this.modificationLayout.putConstraint("South", this.addModButton, 31, "North", this.modificationPanel);
      this.modificationLayout.putConstraint("North", this.addModButton, 5, "North", this.modificationPanel);
      this.addModButton.addActionListener(new ActionNoOpA(this));
      this.addModButton.setActionCommand("");
      this.addModButton.setText("Dodaj");
      this.addModButton.setText(SwfReader.messages.getString("add"));
      this.deleteButton = new JButton();
      this.modificationPanel.add(this.deleteButton);
      // Placed 5 to 96 px right of addModButton's east edge at 185, which gives x 190 to 281.
      // replaceButton sits at the fixed span 284 to 375, just after it.
      this.modificationLayout.putConstraint("East", this.deleteButton, 96, "East", this.addModButton);
      this.modificationLayout.putConstraint("West", this.deleteButton, 5, "East", this.addModButton);
      this.modificationLayout.putConstraint("South", this.deleteButton, 31, "North", this.modificationPanel);
      this.modificationLayout.putConstraint("North", this.deleteButton, 5, "North", this.modificationPanel);
      this.deleteButton.setEnabled(false);
      this.deleteButton.addActionListener(new ActionNoOpB(this));
      this.deleteButton.setText("Usuń");
      this.deleteButton.setText(SwfReader.messages.getString("remove"));
      this.replaceButton = new JButton();
      // All three modification buttons start disabled. Only the listeners on the radio buttons can
      // turn them on.
      this.replaceButton.setEnabled(false);
      this.modificationPanel.add(this.replaceButton);
      this.modificationLayout.putConstraint("South", this.replaceButton, 31, "North", this.modificationPanel);
      this.modificationLayout.putConstraint("North", this.replaceButton, 5, "North", this.modificationPanel);
      this.modificationLayout.putConstraint("East", this.replaceButton, 375, "West", this.modificationPanel);
      this.modificationLayout.putConstraint("West", this.replaceButton, 284, "West", this.modificationPanel);
      // Like the header's add and remove listeners, this one receives both companion frames so it
      // can act on them.
      this.replaceButton.addActionListener(new ApplyChangeListener(this, instanceFrame, methodFrame));
      this.replaceButton.setText("Zamień");
      this.replaceButton.setText(SwfReader.messages.getString("replace"));
      // Only the top edge is fixed, at y 48, so the combo takes its preferred height. typeCombo is
      // hung 5 to 30 px below this combo's bottom edge.
      this.mainLayout.putConstraint("North", this.ownerCombo, 48, "North", this.getContentPane());
      this.finalCheck = new JCheckBox();
      this.finalCheck.setText("ATTR_Final");
      this.getContentPane().add(this.finalCheck);
      this.mainLayout.putConstraint("West", this.finalCheck, 125, "West", this.getContentPane());
      // Only the left edge and the bottom edge, at y 127, are fixed, so the box grows upward by
      // its preferred height.
      this.mainLayout.putConstraint("South", this.finalCheck, 127, "North", this.getContentPane());
      this.overrideCheck = new JCheckBox();
      this.overrideCheck.setText("ATTR_Override");
      this.getContentPane().add(this.overrideCheck);
      // overrideCheck and metadataCheck each occupy the 24 px directly below the previous box and
      // share its left edge at x 125.
      this.mainLayout.putConstraint("South", this.overrideCheck, 24, "South", this.finalCheck);
      this.mainLayout.putConstraint("North", this.overrideCheck, 0, "South", this.finalCheck);
      this.mainLayout.putConstraint("East", this.overrideCheck, 118, "West", this.finalCheck);
      this.mainLayout.putConstraint("West", this.overrideCheck, 0, "West", this.finalCheck);
      this.metadataCheck = new JCheckBox();
      this.metadataCheck.setText("ATTR_Metadata");
      this.getContentPane().add(this.metadataCheck);
      this.mainLayout.putConstraint("South", this.metadataCheck, 24, "South", this.overrideCheck);
      this.mainLayout.putConstraint("North", this.metadataCheck, 0, "South", this.overrideCheck);
      this.mainLayout.putConstraint("East", this.metadataCheck, 118, "West", this.overrideCheck);
      this.mainLayout.putConstraint("West", this.metadataCheck, 0, "West", this.overrideCheck);
      this.slotIdLabel = new JLabel();
      this.slotIdLabel.setText("slot_id");
      this.getContentPane().add(this.slotIdLabel);
      this.mainLayout.putConstraint("South", this.slotIdLabel, 204, "North", this.getContentPane());
      this.mainLayout.putConstraint("North", this.slotIdLabel, 188, "North", this.getContentPane());
      this.slotIdField = new JFormattedTextField();
      // Pressing Enter in a JFormattedTextField fires its action listeners, so this listener runs
      // on Enter.
      this.slotIdField.addActionListener(new ApplyVisibleListener(this));
      this.getContentPane().add(this.slotIdField);
      this.mainLayout.putConstraint("East", this.slotIdField, 425, "West", this.getContentPane());
      this.mainLayout.putConstraint("West", this.slotIdField, 125, "West", this.getContentPane());
      this.mainLayout.putConstraint("North", this.slotIdField, 186, "North", this.getContentPane());
      this.typeNameRadio = new JRadioButton();
      this.radioGroup.add(this.typeNameRadio);
      this.typeNameRadio.addActionListener(new EnableReplaceButtonListenerB(this));
      this.typeNameRadio.setText("type_name");
      this.getContentPane().add(this.typeNameRadio);
      // The label's edges come from typeNameRadio, which shares nameRadio's left edge at x 10, so
      // the label spans x 15 to 53.
      this.mainLayout.putConstraint("East", this.slotIdLabel, 43, "West", this.typeNameRadio);
      this.mainLayout.putConstraint("West", this.slotIdLabel, 5, "West", this.typeNameRadio);
      // Shares nameRadio's left edge. vindexRadio, vkindRadio, classRadio, functionRadio,
      // methodRadio and metadataCountLabel each chain off the radio before them, so the whole left
      // column of radios moves with nameRadio.
      this.mainLayout.putConstraint("East", this.typeNameRadio, 88, "West", this.nameRadio);
      this.mainLayout.putConstraint("West", this.typeNameRadio, 0, "West", this.nameRadio);
      this.mainLayout.putConstraint("South", this.typeNameRadio, 247, "North", this.getContentPane());
      this.mainLayout.putConstraint("North", this.typeNameRadio, 223, "North", this.getContentPane());
      this.ownerField = new JFormattedTextField();
      this.getContentPane().add(this.ownerField);
      this.mainLayout.putConstraint("East", this.ownerField, 425, "West", this.getContentPane());
      this.mainLayout.putConstraint("West", this.ownerField, 125, "West", this.getContentPane());
      this.mainLayout.putConstraint("North", this.ownerField, 225, "North", this.getContentPane());
      this.ownerListCombo = new JComboBox();
      this.getContentPane().add(this.ownerListCombo);
      this.mainLayout.putConstraint("East", this.ownerListCombo, 760, "West", this.getContentPane());
      this.mainLayout.putConstraint("West", this.ownerListCombo, 460, "West", this.getContentPane());
      this.mainLayout.putConstraint("South", this.ownerListCombo, 248, "North", this.getContentPane());
      this.vindexRadio = new JRadioButton();
      this.radioGroup.add(this.vindexRadio);
      this.vindexRadio.addActionListener(new EnableReplaceButtonListenerB(this));
      this.vindexRadio.setText("vindex");
      this.getContentPane().add(this.vindexRadio);
      this.mainLayout.putConstraint("South", this.vindexRadio, 292, "North", this.getContentPane());
      this.mainLayout.putConstraint("North", this.vindexRadio, 257, "North", this.getContentPane());
      this.mainLayout.putConstraint("East", this.vindexRadio, 62, "West", this.typeNameRadio);
      this.mainLayout.putConstraint("West", this.vindexRadio, 0, "West", this.typeNameRadio);
      this.indexValueField = new JFormattedTextField();
      this.getContentPane().add(this.indexValueField);
      this.mainLayout.putConstraint("East", this.indexValueField, 425, "West", this.getContentPane());
      this.mainLayout.putConstraint("West", this.indexValueField, 125, "West", this.getContentPane());
      this.traitNameCombo = new JComboBox();
      this.getContentPane().add(this.traitNameCombo);
      this.mainLayout.putConstraint("South", this.traitNameCombo, 323, "North", this.getContentPane());
      this.mainLayout.putConstraint("North", this.traitNameCombo, 298, "North", this.getContentPane());
      // Only the top, at y 264, is fixed for indexValueField, so its height is its preferred
      // height. Its horizontal edges at 125 to 425 anchor textValueField, classField, indexField,
      // countField, dispIdField and multinameField.
      this.mainLayout.putConstraint("North", this.indexValueField, 264, "North", this.getContentPane());
      this.classRadio = new JRadioButton();
      this.radioGroup.add(this.classRadio);
      this.classRadio.addActionListener(new EnableReplaceButtonListenerC(this));
      this.classRadio.setText("classi");
      this.getContentPane().add(this.classRadio);
      this.mainLayout.putConstraint("South", this.classRadio, 361, "North", this.getContentPane());
      this.mainLayout.putConstraint("North", this.classRadio, 340, "North", this.getContentPane());
      this.classField = new JFormattedTextField();
      this.getContentPane().add(this.classField);
      // Top-aligned with classRadio and 20 px tall, so the field stays beside its radio.
      this.mainLayout.putConstraint("South", this.classField, 20, "North", this.classRadio);
      this.mainLayout.putConstraint("North", this.classField, 0, "North", this.classRadio);
      this.nsKindCombo = new JComboBox();
      this.getContentPane().add(this.nsKindCombo);
      this.mainLayout.putConstraint("East", this.nsKindCombo, 300, "West", this.traitNameCombo);
      this.mainLayout.putConstraint("West", this.nsKindCombo, 0, "West", this.traitNameCombo);
      this.mainLayout.putConstraint("South", this.nsKindCombo, 364, "North", this.getContentPane());
      this.mainLayout.putConstraint("North", this.nsKindCombo, 337, "North", this.getContentPane());
      this.methodRadio = new JRadioButton();
      this.radioGroup.add(this.methodRadio);
      this.methodRadio.addActionListener(new EnableReplaceButtonListenerD(this));
      this.methodRadio.setText("method");
      this.getContentPane().add(this.methodRadio);
      this.multinameField = new JFormattedTextField();
      this.getContentPane().add(this.multinameField);
      // Takes its x span from countField. countField takes its span from indexField, which
      // ultimately follows indexValueField at x 125 to 425.
      this.mainLayout.putConstraint("East", this.multinameField, 300, "West", this.countField);
      this.mainLayout.putConstraint("West", this.multinameField, 0, "West", this.countField);
      this.mainLayout.putConstraint("South", this.multinameField, 473, "North", this.getContentPane());
      this.mainLayout.putConstraint("North", this.multinameField, 453, "North", this.getContentPane());
      this.namespaceCombo = new JComboBox();
      this.getContentPane().add(this.namespaceCombo);
      this.mainLayout.putConstraint("North", this.namespaceCombo, 451, "North", this.getContentPane());
      this.mainLayout.putConstraint("South", this.methodRadio, 475, "North", this.getContentPane());
      this.functionRadio = new JRadioButton();
      this.radioGroup.add(this.functionRadio);
      this.functionRadio.addActionListener(new EnableReplaceButtonListenerE(this));
      this.functionRadio.setText("function");
      this.getContentPane().add(this.functionRadio);
      this.mainLayout.putConstraint("East", this.methodRadio, 68, "West", this.functionRadio);
      this.mainLayout.putConstraint("West", this.methodRadio, 0, "West", this.functionRadio);
      this.mainLayout.putConstraint("East", this.functionRadio, 71, "West", this.classRadio);
      this.mainLayout.putConstraint("West", this.functionRadio, 0, "West", this.classRadio);
      this.mainLayout.putConstraint("South", this.functionRadio, 401, "North", this.getContentPane());
      this.mainLayout.putConstraint("North", this.functionRadio, 379, "North", this.getContentPane());
      this.indexField = new JFormattedTextField();
      this.getContentPane().add(this.indexField);
      this.mainLayout.putConstraint("East", this.countField, 300, "West", this.indexField);
      this.mainLayout.putConstraint("West", this.countField, 0, "West", this.indexField);
      this.mainLayout.putConstraint("South", this.indexField, 400, "North", this.getContentPane());
      this.mainLayout.putConstraint("East", this.indexField, 300, "West", this.classField);
      this.mainLayout.putConstraint("West", this.indexField, 0, "West", this.classField);
      this.poolValueCombo = new JComboBox();
      this.getContentPane().add(this.poolValueCombo);
      // Takes its x span from poolValueCombo, which follows nsKindCombo, traitNameCombo,
      // valueCombo and finally ownerListCombo at x 460 to 760.
      this.mainLayout.putConstraint("East", this.namespaceCombo, 300, "West", this.poolValueCombo);
      this.mainLayout.putConstraint("West", this.namespaceCombo, 0, "West", this.poolValueCombo);
      this.mainLayout.putConstraint("South", this.poolValueCombo, 403, "North", this.getContentPane());
      this.mainLayout.putConstraint("East", this.poolValueCombo, 300, "West", this.nsKindCombo);
      this.mainLayout.putConstraint("West", this.poolValueCombo, 0, "West", this.nsKindCombo);
      this.vkindRadio = new JRadioButton();
      // Starts disabled. loadTrait enables it only for kinds 0 and 6 when the value index is
      // positive.
      this.vkindRadio.setEnabled(false);
      this.radioGroup.add(this.vkindRadio);
      this.vkindRadio.addActionListener(new DisableAllButtonsListener(this));
      this.vkindRadio.setText("vkind");
      this.getContentPane().add(this.vkindRadio);
      this.mainLayout.putConstraint("East", this.classRadio, 81, "West", this.vkindRadio);
      this.mainLayout.putConstraint("West", this.classRadio, 0, "West", this.vkindRadio);
      this.mainLayout.putConstraint("South", this.vkindRadio, 324, "North", this.getContentPane());
      this.mainLayout.putConstraint("North", this.vkindRadio, 297, "North", this.getContentPane());
      this.mainLayout.putConstraint("East", this.vkindRadio, 55, "West", this.vindexRadio);
      this.mainLayout.putConstraint("West", this.vkindRadio, 0, "West", this.vindexRadio);
      this.metadataCountLabel = new JLabel();
      this.metadataCountLabel.setText("metadata_count");
      this.getContentPane().add(this.metadataCountLabel);
      this.mainLayout.putConstraint("East", this.metadataRadio, 110, "West", this.metadataCountLabel);
      this.mainLayout.putConstraint("West", this.metadataRadio, 0, "West", this.metadataCountLabel);
      this.mainLayout.putConstraint("East", this.metadataCountLabel, 93, "West", this.methodRadio);
      this.mainLayout.putConstraint("West", this.metadataCountLabel, 0, "West", this.methodRadio);
      this.mainLayout.putConstraint("North", this.metadataCountLabel, 495, "North", this.getContentPane());
      this.valueCombo = new JComboBox();
      this.getContentPane().add(this.valueCombo);
      this.mainLayout.putConstraint("East", this.valueCombo, 300, "West", this.ownerListCombo);
      this.mainLayout.putConstraint("West", this.valueCombo, 0, "West", this.ownerListCombo);
      this.mainLayout.putConstraint("East", this.traitNameCombo, 300, "West", this.valueCombo);
      this.mainLayout.putConstraint("West", this.traitNameCombo, 0, "West", this.valueCombo);
      this.mainLayout.putConstraint("South", this.valueCombo, 287, "North", this.getContentPane());
      this.textValueField = new JFormattedTextField();
      this.getContentPane().add(this.textValueField);
      this.mainLayout.putConstraint("East", this.classField, 300, "West", this.textValueField);
      this.mainLayout.putConstraint("West", this.classField, 0, "West", this.textValueField);
      this.mainLayout.putConstraint("South", this.textValueField, 320, "North", this.getContentPane());
      this.mainLayout.putConstraint("North", this.textValueField, 300, "North", this.getContentPane());
      this.mainLayout.putConstraint("East", this.textValueField, 300, "West", this.indexValueField);
      this.mainLayout.putConstraint("West", this.textValueField, 0, "West", this.indexValueField);
      this.dispIdLabel = new JLabel();
      this.dispIdLabel.setText("disp_id");
      this.getContentPane().add(this.dispIdLabel);
      this.mainLayout.putConstraint("North", this.dispIdLabel, 422, "North", this.getContentPane());
      this.mainLayout.putConstraint("West", this.dispIdLabel, 5, "West", this.functionRadio);
      this.dispIdField = new JFormattedTextField();
      this.dispIdField.addActionListener(new ActionNoOpC(this));
      this.getContentPane().add(this.dispIdField);
      this.mainLayout.putConstraint("South", this.dispIdField, 440, "North", this.getContentPane());
      this.mainLayout.putConstraint("East", this.dispIdField, 300, "West", this.indexField);
      this.mainLayout.putConstraint("West", this.dispIdField, 0, "West", this.indexField);
      this.extraCombo = new JComboBox();
      this.getContentPane().add(this.extraCombo);
      // Zero offsets make its left and right edges identical to namespaceCombo's.
      this.mainLayout.putConstraint("East", this.extraCombo, 0, "East", this.namespaceCombo);
      this.mainLayout.putConstraint("West", this.extraCombo, 0, "West", this.namespaceCombo);
      this.mainLayout.putConstraint("North", this.extraCombo, 533, "North", this.getContentPane());
      this.typeCombo = new JComboBox();
      this.getContentPane().add(this.typeCombo);
      // Exactly as wide as ownerCombo and stacked under it. loadTrait fills it from the trait's
      // type map.
      this.mainLayout.putConstraint("East", this.typeCombo, 0, "East", this.ownerCombo);
      this.mainLayout.putConstraint("West", this.typeCombo, 0, "West", this.ownerCombo);
      this.mainLayout.putConstraint("South", this.typeCombo, 30, "South", this.ownerCombo);
      this.mainLayout.putConstraint("North", this.typeCombo, 5, "South", this.ownerCombo);
      this.kindRadio = new JRadioButton();
      this.radioGroup.add(this.kindRadio);
      this.kindRadio.addActionListener(new DisableButtonsListener(this));
      this.kindRadio.setText("kind");
      this.getContentPane().add(this.kindRadio);
      this.mainLayout.putConstraint("South", this.kindRadio, 24, "South", this.nameRadio);
      this.mainLayout.putConstraint("North", this.kindRadio, 0, "South", this.nameRadio);
      this.mainLayout.putConstraint("East", this.kindRadio, 49, "West", this.nameRadio);
      this.mainLayout.putConstraint("West", this.kindRadio, 0, "West", this.nameRadio);
      // Runs last because it fills combos that are created throughout the constructor.
      this.initComboBoxes();
   }

   /**
    * Fills the selection combos from the model, the trait's type map and the static lists. Each is
    * emptied first, but traitKindCombo gets only the traits added since the last call
    * (RemoveAndRefreshListener takes a removed one out), so a second call lists each entry once.
    */
   public final void initComboBoxes() {
      // Read once and reused for both owner combos, so both receive the same entries in the same
      // order.
      ArrayList multinames = this.abcFile.getMultinames();

      int i;
      this.ownerCombo.removeAllItems();
      this.ownerListCombo.removeAllItems();
      // ownerCombo and ownerListCombo receive the multinames in the same order. A given index
      // therefore names the same multiname in both combos and in the list from getMultinames.
      for(i = 0; i < multinames.size(); ++i) {
         this.ownerCombo.addItem(multinames.get(i));
         this.ownerListCombo.addItem(multinames.get(i));
      }

      // With an empty multiname list, ownerCombo is left with no selection, because
      // setSelectedIndex(0) on an empty JComboBox throws IllegalArgumentException.
      if (this.ownerCombo.getItemCount() > 0) {
         this.ownerCombo.setSelectedIndex(0);
      }

      // Starts at the current item count. With 3 items already listed and 5 traits in the list,
      // only positions 3 and 4 are appended.
      for(i = this.traitKindCombo.getItemCount(); i < TraitInfo.traits.size(); ++i) {
         this.traitKindCombo.addItem(TraitInfo.traits.get(i));
      }

      // Takes the same type-map values that loadTrait later puts into typeCombo. Both follow the
      // map's iteration order.
      Iterator iterator = this.trait.getTypeMap().values().iterator();
      this.traitNameCombo.removeAllItems();

      while(iterator.hasNext()) {
         this.traitNameCombo.addItem(iterator.next());
      }

      // ClassInfo.entries goes in list order, so combo position i matches the
      // ClassInfo.entries.get(i) lookup that loadTrait does for slot traits.
      iterator = ClassInfo.entries.iterator();
      this.nsKindCombo.removeAllItems();

      while(iterator.hasNext()) {
         ClassInfo classInfo = (ClassInfo)iterator.next();
         this.nsKindCombo.addItem(classInfo);
      }

      // One pass fills both combos, so they stay identical and in the same order as the
      // ConstantPool.entries lookups in loadTrait.
      iterator = ConstantPool.entries.iterator();
      this.poolValueCombo.removeAllItems();
      this.namespaceCombo.removeAllItems();

      while(iterator.hasNext()) {
         ConstantPool pool = (ConstantPool)iterator.next();
         this.poolValueCombo.addItem(pool);
         this.namespaceCombo.addItem(pool);
      }

   }

   /**
    * Copies the current trait into the controls and sets which of them are enabled. It reads trait
    * and abcFile only; any index out of range of the list it reads throws
    * IndexOutOfBoundsException partway through, leaving earlier controls already updated.
    */
   public final void loadTrait() {
      Iterator iterator = this.trait.getTypeMap().values().iterator();
      // Emptied before refilling, so calling loadTrait again does not duplicate entries.
      this.typeCombo.removeAllItems();

      while(iterator.hasNext()) {
         this.typeCombo.addItem(iterator.next());
      }

      // Concatenating with an empty string turns the index into its decimal text.
      this.idField.setText("" + this.trait.getIndex());
      this.nameField.setText(this.trait.getName());
      // low nibble holds the trait kind, high nibble the attribute flags
      int kind = this.trait.getFlags() & 15;
      // Masking with 240 (0xF0) keeps bits 4 to 7. Only bits 16, 32 and 64 have a box. Flags 0xF0
      // give kind 0 and check all three boxes, while bit 128 is shown nowhere.
      int attributes = this.trait.getFlags() & 240;
      // All three boxes are cleared first so a flag from the previously loaded trait cannot stay
      // checked.
      this.finalCheck.setSelected(false);
      this.overrideCheck.setSelected(false);
      this.metadataCheck.setSelected(false);
      // A box is checked when its flag bit is set, so combined flags check several boxes. Flags
      // 0x21 (33) give kind 1 and attributes 32, so only Override is checked. Flags 0x32 (50)
      // give kind 2 and attributes 48, so Final and Override are both checked.
      if ((attributes & 16) != 0) {
         this.finalCheck.setSelected(true);
      }

      if ((attributes & 32) != 0) {
         this.overrideCheck.setSelected(true);
      }

      if ((attributes & 64) != 0) {
         this.metadataCheck.setSelected(true);
      }

      // Kinds 0 and 6 are read as TraitDetails, 1 to 3 as MethodTrait, 4 as SlotTrait and 5 as
      // ClassTrait. Each cast requires getBody to return the type that matches the kind. Kinds
      // 7 to 15 match no branch, so every field and its enabled state stay as the previous load
      // left them.
      if (kind != 0 && kind != 6) {
         if (kind != 1 && kind != 2 && kind != 3) {
            if (kind == 4) {
               SlotTrait slotTrait = (SlotTrait)this.trait.getBody();
               this.slotIdField.setText("" + slotTrait.getSlotId());
               // getClassIndex must be a valid position in ClassInfo.entries. The field is given
               // the ClassInfo object, not the number.
               this.classField.setValue(ClassInfo.entries.get(slotTrait.getClassIndex()));
               // Each branch enables its own controls and explicitly disables the others, because
               // enabled state carries over from the previous load.
               this.slotIdField.setEnabled(true);
               this.classField.setEnabled(true);
               this.classRadio.setEnabled(true);
               this.ownerField.setEnabled(false);
               this.typeNameRadio.setEnabled(false);
               this.indexValueField.setEnabled(false);
               this.vindexRadio.setEnabled(false);
               this.textValueField.setEnabled(false);
               this.vkindRadio.setEnabled(false);
               this.indexField.setEnabled(false);
               this.functionRadio.setEnabled(false);
               this.dispIdField.setEnabled(false);
               this.multinameField.setEnabled(false);
               this.methodRadio.setEnabled(false);
            } else if (kind == 5) {
               ClassTrait classTrait = (ClassTrait)this.trait.getBody();
               // ClassTrait uses the same slotIdField as the slot and detail branches.
               this.slotIdField.setText("" + classTrait.getSlotId());
               // The class index selects an entry of ConstantPool.entries, so it must lie within
               // that list.
               this.indexField.setValue(ConstantPool.entries.get(classTrait.getFunctionIndex()));
               this.slotIdField.setEnabled(true);
               this.indexField.setEnabled(true);
               this.functionRadio.setEnabled(true);
               this.ownerField.setEnabled(false);
               this.typeNameRadio.setEnabled(false);
               this.indexValueField.setEnabled(false);
               this.vindexRadio.setEnabled(false);
               this.textValueField.setEnabled(false);
               this.vkindRadio.setEnabled(false);
               this.classField.setEnabled(false);
               this.classRadio.setEnabled(false);
               this.dispIdField.setEnabled(false);
               this.multinameField.setEnabled(false);
               this.methodRadio.setEnabled(false);
            }
         } else {
            MethodTrait methodTrait = (MethodTrait)this.trait.getBody();
            // Only method-type kinds 1 to 3 fill and enable dispIdField.
            this.dispIdField.setText("" + methodTrait.getDispId());
            // The method index is also looked up in ConstantPool.entries, not in the class list, and
            // must lie within it.
            this.multinameField.setValue(ConstantPool.entries.get(methodTrait.getMethodIndex()));
            this.dispIdField.setEnabled(true);
            this.multinameField.setEnabled(true);
            this.methodRadio.setEnabled(true);
            this.slotIdField.setEnabled(false);
            this.ownerField.setEnabled(false);
            this.typeNameRadio.setEnabled(false);
            this.indexValueField.setEnabled(false);
            this.vindexRadio.setEnabled(false);
            this.textValueField.setEnabled(false);
            this.vkindRadio.setEnabled(false);
            this.classField.setEnabled(false);
            this.classRadio.setEnabled(false);
            this.indexField.setEnabled(false);
            this.functionRadio.setEnabled(false);
         }
      } else {
         TraitDetails details = (TraitDetails)this.trait.getBody();
         // Kinds 0 and 6 share slotIdField with kinds 4 and 5.
         this.slotIdField.setText("" + details.getSlotId());
         // The owner index refers to the list from getMultinames, which initComboBoxes copies into
         // ownerCombo and ownerListCombo in the same order.
         this.ownerField.setValue(this.abcFile.getMultinames().get(details.getTypeName()));
         int valueKind = details.getValueKind();
         // Set for every value kind, before the kind is examined.
         this.textValueField.setText(details.getTextValue());
         this.indexValueField.setEnabled(true);
         this.vindexRadio.setEnabled(true);
         // Only a positive value index enables textValueField and vkindRadio. With index 0, this
         // branch does not change their enabled state.
         if (details.getValueIndex() > 0) {
            this.textValueField.setEnabled(true);
            this.vkindRadio.setEnabled(true);
         }

         this.slotIdField.setEnabled(true);
         this.ownerField.setEnabled(true);
         this.typeNameRadio.setEnabled(true);
         this.classField.setEnabled(false);
         this.classRadio.setEnabled(false);
         this.indexField.setEnabled(false);
         this.functionRadio.setEnabled(false);
         this.multinameField.setEnabled(false);
         this.methodRadio.setEnabled(false);
         this.dispIdField.setEnabled(false);
         // The raw index is written first. Pool-backed kinds then overwrite it with the looked-up
         // value.
         this.indexValueField.setText("" + details.getValueIndex());
         // The value kind decides which pool the index reads from: 3 reads the int values, 4 the
         // uint values, 6 the doubles, 1 the UTF-8 strings, and 5, 8 and 22 to 26 the namespaces.
         // For 3, 4 and 6 the field shows the value as text. For strings and namespaces, setValue
         // stores the entry object itself. In every case the index must lie within the list it
         // reads. Any other value kind keeps the raw index shown just above. valueCombo is emptied
         // first, so it lists only the pool of this value kind.
         this.valueCombo.removeAllItems();
         if (valueKind == 3) {
            // Example: with value kind 3, value index 2 and int values [0, 5, -3], the field shows
            // "-3" and valueCombo lists all three ints.
            this.indexValueField.setText("" + this.abcFile.getIntValues().get(details.getValueIndex()));
            this.valueCombo.removeAllItems();
            iterator = this.abcFile.getIntValues().iterator();

            while(iterator.hasNext()) {
               Integer intValue = (Integer)iterator.next();
               this.valueCombo.addItem(intValue);
            }
         } else if (valueKind == 4) {
            this.valueCombo.removeAllItems();
            iterator = this.abcFile.getUintValues().iterator();

            while(iterator.hasNext()) {
               Long uintValue = (Long)iterator.next();
               this.valueCombo.addItem(uintValue);
            }

            // The uint list is read twice, once to fill the combo and once for the index. An index
            // past its end throws only after the combo is already filled.
            this.indexValueField.setText("" + this.abcFile.getUintValues().get(details.getValueIndex()));
         } else if (valueKind == 6) {
            iterator = this.abcFile.getDoubleValues().iterator();

            while(iterator.hasNext()) {
               Double doubleValue = (Double)iterator.next();
               this.valueCombo.addItem(doubleValue);
            }

            this.indexValueField.setText("" + this.abcFile.getDoubleValues().get(details.getValueIndex()));
         } else if (valueKind == 1) {
            iterator = this.abcFile.getStrings().iterator();

            while(iterator.hasNext()) {
               Utf8String utf8String = (Utf8String)iterator.next();
               this.valueCombo.addItem(utf8String);
            }

            this.indexValueField.setValue(this.abcFile.getStrings().get(details.getValueIndex()));
         } else if (valueKind == 11) {
            this.valueCombo.removeAllItems();
            // Kinds 11, 10, 12 and 0 do the same thing. For example, value index 7 shows "7" and
            // leaves valueCombo empty.
            this.indexValueField.setText("" + details.getValueIndex());
         } else if (valueKind == 10) {
            this.valueCombo.removeAllItems();
            this.indexValueField.setText("" + details.getValueIndex());
         } else if (valueKind == 12) {
            this.valueCombo.removeAllItems();
            this.indexValueField.setText("" + details.getValueIndex());
         } else if (valueKind == 0) {
            this.valueCombo.removeAllItems();
            this.indexValueField.setText("" + details.getValueIndex());
         } else if (valueKind == 8) {
            // Kinds 8, 22, 23, 24, 25, 26 and 5 all run this same code: they list every namespace
            // and look the index up in getNamespaces.
            iterator = this.abcFile.getNamespaces().iterator();

            while(iterator.hasNext()) {
               Namespace namespace = (Namespace)iterator.next();
               this.valueCombo.addItem(namespace);
            }

            this.indexValueField.setValue(this.abcFile.getNamespaces().get(details.getValueIndex()));
         } else if (valueKind == 22) {
            iterator = this.abcFile.getNamespaces().iterator();

            while(iterator.hasNext()) {
               Namespace namespace = (Namespace)iterator.next();
               this.valueCombo.addItem(namespace);
            }

            this.indexValueField.setValue(this.abcFile.getNamespaces().get(details.getValueIndex()));
         } else if (valueKind == 23) {
            iterator = this.abcFile.getNamespaces().iterator();

            while(iterator.hasNext()) {
               Namespace namespace = (Namespace)iterator.next();
               this.valueCombo.addItem(namespace);
            }

            this.indexValueField.setValue(this.abcFile.getNamespaces().get(details.getValueIndex()));
         } else if (valueKind == 24) {
            iterator = this.abcFile.getNamespaces().iterator();

            while(iterator.hasNext()) {
               Namespace namespace = (Namespace)iterator.next();
               this.valueCombo.addItem(namespace);
            }

            this.indexValueField.setValue(this.abcFile.getNamespaces().get(details.getValueIndex()));
         } else if (valueKind == 25) {
            iterator = this.abcFile.getNamespaces().iterator();

            while(iterator.hasNext()) {
               Namespace namespace = (Namespace)iterator.next();
               this.valueCombo.addItem(namespace);
            }

            this.indexValueField.setValue(this.abcFile.getNamespaces().get(details.getValueIndex()));
         } else if (valueKind == 26) {
            iterator = this.abcFile.getNamespaces().iterator();

            while(iterator.hasNext()) {
               Namespace namespace = (Namespace)iterator.next();
               this.valueCombo.addItem(namespace);
            }

            this.indexValueField.setValue(this.abcFile.getNamespaces().get(details.getValueIndex()));
         } else if (valueKind == 5) {
            iterator = this.abcFile.getNamespaces().iterator();

            while(iterator.hasNext()) {
               Namespace namespace = (Namespace)iterator.next();
               this.valueCombo.addItem(namespace);
            }

            this.indexValueField.setValue(this.abcFile.getNamespaces().get(details.getValueIndex()));
         }
      }

      // The metadata list is rebuilt on every load. countField shows getMetadataCount, which is read
      // separately from the size of getMetadata.
      this.countField.setText("" + this.trait.getMetadataCount());
      this.listCombo.removeAllItems();

      for(int i = 0; i < this.trait.getMetadata().size(); ++i) {
         // getMetadata is called again on each pass. Its size bounds the loop, whatever count
         // countField shows.
         this.listCombo.addItem(this.trait.getMetadata().get(i));
      }

   }

}
