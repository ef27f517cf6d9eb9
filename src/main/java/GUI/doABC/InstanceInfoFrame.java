/*
 * Builds a resizable, closable internal frame for viewing and editing one instance entry, placing
 * every control at fixed pixel offsets with SpringLayout: a left column of radio buttons and
 * read-only fields, a right column of combos, an orange header strip and a grey strip of edit
 * buttons. The controls are package-private so the listener objects, each handed this frame, can
 * read and drive them. populateComboBoxes fills the combos from the reader's AbcModel and from
 * static lists on CpoolInfoWriter, ConstantPool and TraitInfo. loadInstance then copies the
 * CpoolInfoWriter held in instance into the fields, so instance has to be set before it is called.
 */
package GUI.doABC;

import CyviVex.SwfReader;

import GUI.MainFrame;

import abc.AbcModel;
import abc.ConstantPool;
import abc.CpoolInfoWriter;
import abc.TraitInfo;

import app.abc.pool.Multiname;
import app.abc.pool.Namespace;

import java.awt.Color;
import java.util.ArrayList;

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

public final class InstanceInfoFrame extends JInternalFrame
{
    /**
     * Taken from the reader once in the constructor; its multiname and namespace lists supply the
     * combo contents and are also the lists that loadInstance indexes into.
     */
    private AbcModel model;
    /**
     * Holds all seven radio buttons, so selecting one clears whichever was selected before.
     */
    private ButtonGroup buttonGroup = new ButtonGroup();

    /**
     * Lays out the content pane; the two panels below each get their own SpringLayout, and
     * constraints for their children go to that layout instead.
     */
    private SpringLayout outerLayout;
    private JLabel traitCountLabel;
    /**
     * Fields left package-private can be reached by the listener classes in this package; private
     * ones are used only inside this class.
     */
    JFormattedTextField traitCountField;
    JComboBox propertyCombo;
    JRadioButton iinitRadio;
    JComboBox iinitCombo;
    JComboBox multinameCombo;
    JComboBox typeCombo;
    JComboBox flagsCombo;
    private JButton traitButton;
    JButton removeButton;
    private JLabel interfaceCountLabel;
    JFormattedTextField interfaceCountField;
    JComboBox slotNameCombo;
    JRadioButton nameRadio;
    private JButton addInstanceButton;
    JFormattedTextField nameField;
    JRadioButton superNameRadio;
    JFormattedTextField superNameField;
    JRadioButton flagsRadio;
    JFormattedTextField flagsField;
    JRadioButton protectedNsRadio;
    JFormattedTextField constantField;
    private JLabel instanceInfoLabel;
    private JPanel modificationsPanel;
    JComboBox classCombo;
    JComboBox instanceCombo;
    JButton addButton;
    JRadioButton traitsInfoRadio;
    private SpringLayout instancePanelLayout;
    private JPanel instancePanel;
    private JButton removeInstanceButton;
    JRadioButton interfaceRadio;
    JFormattedTextField iinitField;
    private SpringLayout modificationsLayout;
    private JLabel modificationsLabel;
    JButton replaceButton;
    JComboBox kindCombo;
    /**
     * Never assigned in this class; loadInstance reads every value from it, so it must be non-null
     * and hold indices that are valid for the lists they are looked up in.
     */
    CpoolInfoWriter instance;
    JComboBox scriptCombo;

    public InstanceInfoFrame(SwfReader reader, MainFrame mainFrame)
    {
        // Title, then resizable, closable, maximizable and iconifiable, all set to true.
        super("instance_info", true, true, true, true);
	    model = reader.abcModel;
	    outerLayout = new SpringLayout();
	    // SpringLayout places each child only through the constraints put on it, so each block
	    // below pins edges as offsets from the content pane or from a sibling, and an edge may be
	    // pinned in a later block than the one that creates the component.
	    getContentPane().setLayout(outerLayout);
	    // The offsets below are absolute pixels chosen for this size; the header strip, for
	    // example, ends at x 791 of the 806-pixel width.
	    this.setSize(806, 605);
	    {
	    	nameRadio = new JRadioButton();
	    	nameRadio.addActionListener(new NameRadioListener(this));
	    	buttonGroup.add(nameRadio);
	    	nameRadio.setText("name");
	    	getContentPane().add(nameRadio);
	    	// East 65 and west 8 give the button a width of 57 pixels; its top and bottom are
	    	// pinned later, to nameField.
	    	outerLayout.putConstraint(SpringLayout.EAST, nameRadio, 65, SpringLayout.WEST, getContentPane());
	    	outerLayout.putConstraint(SpringLayout.WEST, nameRadio, 8, SpringLayout.WEST, getContentPane());
	    }
	    {
	    	superNameRadio = new JRadioButton();
	    	superNameRadio.addActionListener(new SuperNameRadioListener(this));
	    	buttonGroup.add(superNameRadio);
	    	superNameRadio.setText("super_name");
	    	getContentPane().add(superNameRadio);
	    	outerLayout.putConstraint(SpringLayout.EAST, superNameRadio, 105, SpringLayout.WEST, getContentPane());
	    	outerLayout.putConstraint(SpringLayout.WEST, superNameRadio, 8, SpringLayout.WEST, getContentPane());
	    	// Rows on the left step by about 60 pixels: 98 to 122 here, then 158, 218, 278 for the
	    	// label, 330, 390 and 501.
	    	outerLayout.putConstraint(SpringLayout.SOUTH, superNameRadio, 122, SpringLayout.NORTH, getContentPane());
	    	outerLayout.putConstraint(SpringLayout.NORTH, superNameRadio, 98, SpringLayout.NORTH, getContentPane());
	    }
	    {
	    	flagsRadio = new JRadioButton();
	    	flagsRadio.addActionListener(new FlagsRadioListener(this));
	    	buttonGroup.add(flagsRadio);
	    	flagsRadio.setText("flags");
	    	getContentPane().add(flagsRadio);
	    	outerLayout.putConstraint(SpringLayout.EAST, flagsRadio, 61, SpringLayout.WEST, getContentPane());
	    	outerLayout.putConstraint(SpringLayout.WEST, flagsRadio, 8, SpringLayout.WEST, getContentPane());
	    	outerLayout.putConstraint(SpringLayout.SOUTH, flagsRadio, 182, SpringLayout.NORTH, getContentPane());
	    	outerLayout.putConstraint(SpringLayout.NORTH, flagsRadio, 158, SpringLayout.NORTH, getContentPane());
	    }
	    {
	    	protectedNsRadio = new JRadioButton();
	    	// Each radio button gets its own listener class, every one built with this frame; for
	    	// protectedNsRadio it is ValidateInputListener.
	    	protectedNsRadio.addActionListener(new ValidateInputListener(this));
	    	buttonGroup.add(protectedNsRadio);
	    	protectedNsRadio.setText("protectedNs");
	    	getContentPane().add(protectedNsRadio);
	    	outerLayout.putConstraint(SpringLayout.EAST, protectedNsRadio, 103, SpringLayout.WEST, getContentPane());
	    	outerLayout.putConstraint(SpringLayout.WEST, protectedNsRadio, 8, SpringLayout.WEST, getContentPane());
	    	outerLayout.putConstraint(SpringLayout.SOUTH, protectedNsRadio, 242, SpringLayout.NORTH, getContentPane());
	    	outerLayout.putConstraint(SpringLayout.NORTH, protectedNsRadio, 218, SpringLayout.NORTH, getContentPane());
	    }
	    {
	    	interfaceCountLabel = new JLabel();
	    	interfaceCountLabel.setText("intrf_count");
	    	getContentPane().add(interfaceCountLabel);
	    	outerLayout.putConstraint(SpringLayout.SOUTH, interfaceCountLabel, 294, SpringLayout.NORTH, getContentPane());
	    	// The label runs from y 278 to 294 and is indented to x 30, 22 pixels right of the
	    	// radio buttons at x 8; interfaceCountField sits on the same row with its top at 276.
	    	outerLayout.putConstraint(SpringLayout.NORTH, interfaceCountLabel, 278, SpringLayout.NORTH, getContentPane());
	    	outerLayout.putConstraint(SpringLayout.EAST, interfaceCountLabel, 92, SpringLayout.WEST, getContentPane());
	    	outerLayout.putConstraint(SpringLayout.WEST, interfaceCountLabel, 30, SpringLayout.WEST, getContentPane());
	    }
	    {
	    	interfaceRadio = new JRadioButton();
	    	interfaceRadio.addActionListener(new EnableAllListener(this));
	    	buttonGroup.add(interfaceRadio);
	    	interfaceRadio.setText("interface");
	    	getContentPane().add(interfaceRadio);
	    	outerLayout.putConstraint(SpringLayout.EAST, interfaceRadio, 84, SpringLayout.WEST, getContentPane());
	    	outerLayout.putConstraint(SpringLayout.WEST, interfaceRadio, 8, SpringLayout.WEST, getContentPane());
	    	outerLayout.putConstraint(SpringLayout.SOUTH, interfaceRadio, 354, SpringLayout.NORTH, getContentPane());
	    	outerLayout.putConstraint(SpringLayout.NORTH, interfaceRadio, 330, SpringLayout.NORTH, getContentPane());
	    }
	    {
	    	traitCountLabel = new JLabel();
	    	traitCountLabel.setText("trait_count");
	    	getContentPane().add(traitCountLabel);
	    	// Both horizontal edges follow interfaceCountLabel's west edge, so this label spans x
	    	// 30 to 92 exactly like it.
	    	outerLayout.putConstraint(SpringLayout.EAST, traitCountLabel, 62, SpringLayout.WEST, interfaceCountLabel);
	    	outerLayout.putConstraint(SpringLayout.WEST, traitCountLabel, 0, SpringLayout.WEST, interfaceCountLabel);
	    	// The label runs from y 449 to 465; traitCountField's bottom is later tied to this
	    	// label's bottom, so both end at 465.
	    	outerLayout.putConstraint(SpringLayout.SOUTH, traitCountLabel, 465, SpringLayout.NORTH, getContentPane());
	    	outerLayout.putConstraint(SpringLayout.NORTH, traitCountLabel, 449, SpringLayout.NORTH, getContentPane());
	    }
	    {
	    	traitsInfoRadio = new JRadioButton();
	    	traitsInfoRadio.addActionListener(new EnableAllEditsListener(this));
	    	buttonGroup.add(traitsInfoRadio);
	    	traitsInfoRadio.setText("traits_info");
	    	getContentPane().add(traitsInfoRadio);
	    	outerLayout.putConstraint(SpringLayout.EAST, traitsInfoRadio, 91, SpringLayout.WEST, getContentPane());
	    	outerLayout.putConstraint(SpringLayout.WEST, traitsInfoRadio, 8, SpringLayout.WEST, getContentPane());
	    	outerLayout.putConstraint(SpringLayout.SOUTH, traitsInfoRadio, 525, SpringLayout.NORTH, getContentPane());
	    	outerLayout.putConstraint(SpringLayout.NORTH, traitsInfoRadio, 501, SpringLayout.NORTH, getContentPane());
	    }
	    {
	    	nameField = new JFormattedTextField();
	    	// Read-only: loadInstance fills it through setValue, and the user cannot type into it.
	    	nameField.setEditable(false);
	    	getContentPane().add(nameField);
	    	// Only the bottom (70) is pinned, so SpringLayout derives the top from that bottom and
	    	// the field's preferred height.
	    	outerLayout.putConstraint(SpringLayout.SOUTH, nameField, 70, SpringLayout.NORTH, getContentPane());
	    	// nameRadio's top is tied to nameField's top and its bottom sits 26 pixels below it,
	    	// keeping the button level with the field whatever height the field ends up with.
	    	outerLayout.putConstraint(SpringLayout.SOUTH, nameRadio, 26, SpringLayout.NORTH, nameField);
	    	outerLayout.putConstraint(SpringLayout.NORTH, nameRadio, 0, SpringLayout.NORTH, nameField);
	    }
	    {
	    	superNameField = new JFormattedTextField();
	    	superNameField.setEditable(false);
	    	getContentPane().add(superNameField);
	    	// nameField is measured from superNameField's west edge: 130 + 0 to 130 + 290, so both
	    	// fields span x 130 to 420.
	    	outerLayout.putConstraint(SpringLayout.EAST, nameField, 290, SpringLayout.WEST, superNameField);
	    	outerLayout.putConstraint(SpringLayout.WEST, nameField, 0, SpringLayout.WEST, superNameField);
	    	outerLayout.putConstraint(SpringLayout.EAST, superNameField, 420, SpringLayout.WEST, getContentPane());
	    	outerLayout.putConstraint(SpringLayout.WEST, superNameField, 130, SpringLayout.WEST, getContentPane());
	    	// Top at 100 lines the field up with superNameRadio's row (98 to 122).
	    	outerLayout.putConstraint(SpringLayout.NORTH, superNameField, 100, SpringLayout.NORTH, getContentPane());
	    }
	    {
	    	flagsField = new JFormattedTextField();
	    	flagsField.setEditable(false);
	    	getContentPane().add(flagsField);
	    	// The whole left column of fields shares x 130 to 420; only their vertical edges
	    	// differ.
	    	outerLayout.putConstraint(SpringLayout.EAST, flagsField, 420, SpringLayout.WEST, getContentPane());
	    	outerLayout.putConstraint(SpringLayout.WEST, flagsField, 130, SpringLayout.WEST, getContentPane());
	    	outerLayout.putConstraint(SpringLayout.SOUTH, flagsField, 180, SpringLayout.NORTH, getContentPane());
	    }
	    {
	    	constantField = new JFormattedTextField();
	    	constantField.setEditable(false);
	    	getContentPane().add(constantField);
	    	outerLayout.putConstraint(SpringLayout.EAST, constantField, 420, SpringLayout.WEST, getContentPane());
	    	outerLayout.putConstraint(SpringLayout.WEST, constantField, 130, SpringLayout.WEST, getContentPane());
	    	// Top at 220 sits beside protectedNsRadio (218 to 242); loadInstance shows the
	    	// protected namespace here, or nothing when the index is -1.
	    	outerLayout.putConstraint(SpringLayout.NORTH, constantField, 220, SpringLayout.NORTH, getContentPane());
	    }
	    {
	    	interfaceCountField = new JFormattedTextField();
	    	interfaceCountField.setEditable(false);
	    	getContentPane().add(interfaceCountField);
	    	outerLayout.putConstraint(SpringLayout.EAST, interfaceCountField, 420, SpringLayout.WEST, getContentPane());
	    	outerLayout.putConstraint(SpringLayout.WEST, interfaceCountField, 130, SpringLayout.WEST, getContentPane());
	    	outerLayout.putConstraint(SpringLayout.NORTH, interfaceCountField, 276, SpringLayout.NORTH, getContentPane());
	    }
	    {
	    	slotNameCombo = new JComboBox();
	    	getContentPane().add(slotNameCombo);
	    	outerLayout.putConstraint(SpringLayout.EAST, slotNameCombo, 420, SpringLayout.WEST, getContentPane());
	    	outerLayout.putConstraint(SpringLayout.WEST, slotNameCombo, 130, SpringLayout.WEST, getContentPane());
	    	// Only the bottom (355) is pinned; loadInstance refills this combo with the multinames
	    	// named by the instance's interface indices.
	    	outerLayout.putConstraint(SpringLayout.SOUTH, slotNameCombo, 355, SpringLayout.NORTH, getContentPane());
	    }
	    {
	    	iinitField = new JFormattedTextField();
	    	iinitField.setEditable(false);
	    	getContentPane().add(iinitField);
	    	outerLayout.putConstraint(SpringLayout.EAST, iinitField, 420, SpringLayout.WEST, getContentPane());
	    	outerLayout.putConstraint(SpringLayout.WEST, iinitField, 130, SpringLayout.WEST, getContentPane());
	    	// Shows the ConstantPool entry picked by the instance's iinit index, on the row of
	    	// iinitRadio.
	    	outerLayout.putConstraint(SpringLayout.NORTH, iinitField, 391, SpringLayout.NORTH, getContentPane());
	    }
	    {
	    	traitCountField = new JFormattedTextField();
	    	traitCountField.setEditable(false);
	    	getContentPane().add(traitCountField);
	    	outerLayout.putConstraint(SpringLayout.EAST, traitCountField, 420, SpringLayout.WEST, getContentPane());
	    	outerLayout.putConstraint(SpringLayout.WEST, traitCountField, 130, SpringLayout.WEST, getContentPane());
	    	// Bottom tied to traitCountLabel's bottom rather than to a fixed number, so moving the
	    	// label moves the field with it.
	    	outerLayout.putConstraint(SpringLayout.SOUTH, traitCountField, 0, SpringLayout.SOUTH, traitCountLabel);
	    }
	    {
	    	// Its bottom is pinned further down, 5 pixels above modificationsPanel; loadInstance
	    	// fills it with the instance's traits.
	    	propertyCombo = new JComboBox();
	    	getContentPane().add(propertyCombo);
	    	outerLayout.putConstraint(SpringLayout.EAST, propertyCombo, 420, SpringLayout.WEST, getContentPane());
	    	outerLayout.putConstraint(SpringLayout.WEST, propertyCombo, 130, SpringLayout.WEST, getContentPane());
	    }
	    {
	    	classCombo = new JComboBox();
	    	getContentPane().add(classCombo);
	    	// The right column of combos shares x 470 to 760, with tops at 48, 98, 158, 218, 330,
	    	// 389 and 500.
	    	outerLayout.putConstraint(SpringLayout.EAST, classCombo, 760, SpringLayout.WEST, getContentPane());
	    	outerLayout.putConstraint(SpringLayout.WEST, classCombo, 470, SpringLayout.WEST, getContentPane());
	    	outerLayout.putConstraint(SpringLayout.NORTH, classCombo, 48, SpringLayout.NORTH, getContentPane());
	    }
	    {
	    	instanceCombo = new JComboBox();
	    	getContentPane().add(instanceCombo);
	    	outerLayout.putConstraint(SpringLayout.EAST, instanceCombo, 760, SpringLayout.WEST, getContentPane());
	    	outerLayout.putConstraint(SpringLayout.WEST, instanceCombo, 470, SpringLayout.WEST, getContentPane());
	    	outerLayout.putConstraint(SpringLayout.NORTH, instanceCombo, 98, SpringLayout.NORTH, getContentPane());
	    }
	    {
	    	flagsCombo = new JComboBox();
	    	getContentPane().add(flagsCombo);
	    	outerLayout.putConstraint(SpringLayout.EAST, flagsCombo, 760, SpringLayout.WEST, getContentPane());
	    	outerLayout.putConstraint(SpringLayout.WEST, flagsCombo, 470, SpringLayout.WEST, getContentPane());
	    	outerLayout.putConstraint(SpringLayout.NORTH, flagsCombo, 158, SpringLayout.NORTH, getContentPane());
	    }
	    {
	    	typeCombo = new JComboBox();
	    	getContentPane().add(typeCombo);
	    	outerLayout.putConstraint(SpringLayout.EAST, typeCombo, 760, SpringLayout.WEST, getContentPane());
	    	outerLayout.putConstraint(SpringLayout.WEST, typeCombo, 470, SpringLayout.WEST, getContentPane());
	    	outerLayout.putConstraint(SpringLayout.NORTH, typeCombo, 218, SpringLayout.NORTH, getContentPane());
	    }
	    {
	    	multinameCombo = new JComboBox();
	    	getContentPane().add(multinameCombo);
	    	outerLayout.putConstraint(SpringLayout.EAST, multinameCombo, 760, SpringLayout.WEST, getContentPane());
	    	outerLayout.putConstraint(SpringLayout.WEST, multinameCombo, 470, SpringLayout.WEST, getContentPane());
	    }
	    {
	    	iinitCombo = new JComboBox();
	    	getContentPane().add(iinitCombo);
	    	outerLayout.putConstraint(SpringLayout.EAST, iinitCombo, 760, SpringLayout.WEST, getContentPane());
	    	outerLayout.putConstraint(SpringLayout.WEST, iinitCombo, 470, SpringLayout.WEST, getContentPane());
	    	outerLayout.putConstraint(SpringLayout.NORTH, iinitCombo, 389, SpringLayout.NORTH, getContentPane());
	    }
	    {
	    	iinitRadio = new JRadioButton();
	    	buttonGroup.add(iinitRadio);
	    	// Its row, 390 to 413, sits beside iinitField (top 391) and iinitCombo (top 389).
	    	iinitRadio.addActionListener(new EnableFirstListener(this));
	    	iinitRadio.setText("iinit");
	    	getContentPane().add(iinitRadio);
	    	outerLayout.putConstraint(SpringLayout.EAST, iinitRadio, 53, SpringLayout.WEST, getContentPane());
	    	outerLayout.putConstraint(SpringLayout.WEST, iinitRadio, 8, SpringLayout.WEST, getContentPane());
	    	outerLayout.putConstraint(SpringLayout.SOUTH, iinitRadio, 413, SpringLayout.NORTH, getContentPane());
	    	outerLayout.putConstraint(SpringLayout.NORTH, iinitRadio, 390, SpringLayout.NORTH, getContentPane());
	    }
	    {
	    	modificationsPanel = new JPanel();
	    	modificationsPanel.setBackground(Color.GRAY);
	    	modificationsLayout = new SpringLayout();
	    	modificationsPanel.setLayout(modificationsLayout);
	    	getContentPane().add(modificationsPanel);
	    	outerLayout.putConstraint(SpringLayout.EAST, modificationsPanel, 653, SpringLayout.WEST, getContentPane());
	    	// Spans x 144 to 653, 509 pixels wide; its vertical edges hang from traitsInfoRadio's
	    	// bottom (525), giving y 530 to 567.
	    	outerLayout.putConstraint(SpringLayout.WEST, modificationsPanel, 144, SpringLayout.WEST, getContentPane());
	    	outerLayout.putConstraint(SpringLayout.NORTH, multinameCombo, 500, SpringLayout.NORTH, getContentPane());
	    	outerLayout.putConstraint(SpringLayout.SOUTH, modificationsPanel, 42, SpringLayout.SOUTH, traitsInfoRadio);
	    	outerLayout.putConstraint(SpringLayout.NORTH, modificationsPanel, 5, SpringLayout.SOUTH, traitsInfoRadio);
	    	// An offset of -5 from the panel's top puts propertyCombo's bottom at 530 - 5 = 525.
	    	outerLayout.putConstraint(SpringLayout.SOUTH, propertyCombo, -5, SpringLayout.NORTH, modificationsPanel);
	    	{
	    		addButton = new JButton();
	    		modificationsPanel.add(addButton);
	    		modificationsLayout.putConstraint(SpringLayout.EAST, addButton, 182, SpringLayout.WEST, modificationsPanel);
	    		// Inside the panel, offsets are from the panel's edges, not the content pane: this
	    		// button spans 92 to 182 of the panel's 509 pixels.
	    		modificationsLayout.putConstraint(SpringLayout.WEST, addButton, 92, SpringLayout.WEST, modificationsPanel);
	    		modificationsLayout.putConstraint(SpringLayout.NORTH, addButton, 5, SpringLayout.NORTH, modificationsPanel);
	    		// Starts disabled, and nothing in this class enables it; removeButton and
	    		// replaceButton start the same way.
	    		addButton.setEnabled(false);
	    		addButton.addActionListener(new ApplyEditListener(this));
	    		addButton.setText("Dodaj");
	    		// Replaces the literal set just above with the string stored under "add" in
	    		// SwfReader.messages, so only the looked-up text is shown; the same two-step
	    		// setText recurs below wherever a label is set twice.
	    		addButton.setText(SwfReader.messages.getString("add"));
	    	}
	    	{
	    		removeButton = new JButton();
	    		modificationsPanel.add(removeButton);
	    		modificationsLayout.putConstraint(SpringLayout.EAST, removeButton, 95, SpringLayout.EAST, addButton);
	    		// Each following button starts 5 pixels right of the previous one's east edge and
	    		// is 90 wide: remove 187 to 277, replace 282 to 372, trait 377 to 467.
	    		modificationsLayout.putConstraint(SpringLayout.WEST, removeButton, 5, SpringLayout.EAST, addButton);
	    		modificationsLayout.putConstraint(SpringLayout.SOUTH, removeButton, 31, SpringLayout.NORTH, modificationsPanel);
	    		removeButton.setEnabled(false);
	    		removeButton.addActionListener(new RemoveItemListener(this));
	    		removeButton.setText("Usuń");
	    		removeButton.setText(SwfReader.messages.getString("remove"));
	    	}
	    	{
	    		replaceButton = new JButton();
	    		modificationsPanel.add(replaceButton);
	    		modificationsLayout.putConstraint(SpringLayout.EAST, replaceButton, 95, SpringLayout.EAST, removeButton);
	    		modificationsLayout.putConstraint(SpringLayout.WEST, replaceButton, 5, SpringLayout.EAST, removeButton);
	    		modificationsLayout.putConstraint(SpringLayout.SOUTH, replaceButton, 31, SpringLayout.NORTH, modificationsPanel);
	    		replaceButton.setEnabled(false);
	    		replaceButton.addActionListener(new ReplaceListener(this));
	    		replaceButton.setText("Zamień");
	    		replaceButton.setText(SwfReader.messages.getString("replace"));
	    	}
	    	{
	    		modificationsLabel = new JLabel();
	    		modificationsPanel.add(modificationsLabel);
	    		modificationsLayout.putConstraint(SpringLayout.NORTH, modificationsLabel, 10, SpringLayout.NORTH, modificationsPanel);
	    		modificationsLayout.putConstraint(SpringLayout.WEST, modificationsLabel, 10, SpringLayout.WEST, modificationsPanel);
	    		modificationsLabel.setText("Modyfikacje");
	    		modificationsLabel.setText(SwfReader.messages.getString("modification"));
	    	}
	    	{
	    		traitButton = new JButton();
	    		// The only listener also given mainFrame, which the constructor uses nowhere else.
	    		traitButton.addActionListener(new ApplyBodyListener(this, mainFrame));
	    		traitButton.setText("Trait");
	    		modificationsPanel.add(traitButton);
	    		modificationsLayout.putConstraint(SpringLayout.EAST, traitButton, 95, SpringLayout.EAST, replaceButton);
	    		modificationsLayout.putConstraint(SpringLayout.WEST, traitButton, 5, SpringLayout.EAST, replaceButton);
	    		modificationsLayout.putConstraint(SpringLayout.SOUTH, traitButton, 31, SpringLayout.NORTH, modificationsPanel);
	    	}
	    }
	    {
	    	instancePanel = new JPanel();
	    	instancePanelLayout = new SpringLayout();
	    	instancePanel.setLayout(instancePanelLayout);
	    	instancePanel.setBackground(Color.ORANGE);
	    	getContentPane().add(instancePanel);
	    	outerLayout.putConstraint(SpringLayout.SOUTH, instancePanel, 40, SpringLayout.NORTH, getContentPane());
	    	// The orange header strip runs from y 5 to 40 and x 5 to 791, above nameField, whose
	    	// bottom is at 70.
	    	outerLayout.putConstraint(SpringLayout.NORTH, instancePanel, 5, SpringLayout.NORTH, getContentPane());
	    	outerLayout.putConstraint(SpringLayout.EAST, instancePanel, 791, SpringLayout.WEST, getContentPane());
	    	outerLayout.putConstraint(SpringLayout.WEST, instancePanel, 5, SpringLayout.WEST, getContentPane());
	    	{
	    		kindCombo = new JComboBox();
	    		instancePanel.add(kindCombo);
	    		instancePanelLayout.putConstraint(SpringLayout.EAST, kindCombo, 780, SpringLayout.WEST, instancePanel);
	    		// Measured from the header's own left edge, so kindCombo covers x 430 to 780
	    		// within a strip 786 wide.
	    		instancePanelLayout.putConstraint(SpringLayout.WEST, kindCombo, 430, SpringLayout.WEST, instancePanel);
	    		instancePanelLayout.putConstraint(SpringLayout.SOUTH, kindCombo, 30, SpringLayout.NORTH, instancePanel);
	    		// Receives the selections made among the CpoolInfoWriter entries that
	    		// populateComboBoxes loads into this combo.
	    		kindCombo.addActionListener(new SelectItemListener(this));
	    	}
	    	{
	    		addInstanceButton = new JButton();
	    		// Gets the reader as well as the frame, unlike removeInstanceButton's listener,
	    		// which gets only the frame.
	    		addInstanceButton.addActionListener(new AddInstanceListener(this, reader));
	    		addInstanceButton.setText("Dodaj");
	    		addInstanceButton.setText(SwfReader.messages.getString("add"));
	    		instancePanel.add(addInstanceButton);
	    		instancePanelLayout.putConstraint(SpringLayout.EAST, addInstanceButton, 180, SpringLayout.WEST, instancePanel);
	    		instancePanelLayout.putConstraint(SpringLayout.WEST, addInstanceButton, 95, SpringLayout.WEST, instancePanel);
	    		instancePanelLayout.putConstraint(SpringLayout.NORTH, addInstanceButton, 5, SpringLayout.NORTH, instancePanel);
	    	}
	    	{
	    		removeInstanceButton = new JButton();
	    		removeInstanceButton.addActionListener(new RemoveInstanceListener(this));
	    		removeInstanceButton.setText("Usuń");
	    		removeInstanceButton.setText(SwfReader.messages.getString("remove"));
	    		instancePanel.add(removeInstanceButton);
	    		instancePanelLayout.putConstraint(SpringLayout.EAST, removeInstanceButton, 270, SpringLayout.WEST, instancePanel);
	    		instancePanelLayout.putConstraint(SpringLayout.WEST, removeInstanceButton, 185, SpringLayout.WEST, instancePanel);
	    		instancePanelLayout.putConstraint(SpringLayout.SOUTH, removeInstanceButton, 31, SpringLayout.NORTH, instancePanel);
	    	}
	    	{
	    		instanceInfoLabel = new JLabel();
	    		instancePanel.add(instanceInfoLabel);
	    		instancePanelLayout.putConstraint(SpringLayout.SOUTH, instanceInfoLabel, 26, SpringLayout.NORTH, instancePanel);
	    		instancePanelLayout.putConstraint(SpringLayout.WEST, instanceInfoLabel, 10, SpringLayout.WEST, instancePanel);
	    		// Set once as a literal; unlike the buttons, this text is not looked up in
	    		// SwfReader.messages.
	    		instanceInfoLabel.setText("instance_info");
	    	}
	    }
	    {
			scriptCombo = new JComboBox();
			getContentPane().add(scriptCombo);
			// Shares iinitCombo's left and right edges (470..760).
			outerLayout.putConstraint(SpringLayout.EAST, scriptCombo, 0, SpringLayout.EAST, iinitCombo);
			outerLayout.putConstraint(SpringLayout.WEST, scriptCombo, 0, SpringLayout.WEST, iinitCombo);
			// Top at 330 puts it on the same row as interfaceRadio (330 to 354).
			outerLayout.putConstraint(SpringLayout.NORTH, scriptCombo, 330, SpringLayout.NORTH, getContentPane());
	    }
	    
	    // Must run last, because it fills the combos created above and can trigger
	    // SelectItemListener.
	    populateComboBoxes();
	}
    
    /**
     * Fills the combos, at construction and again after an instance is added or removed. Each
     * combo is emptied first, so a second call lists every entry once. kindCombo gets a new model,
     * since emptying it would hand its listener no instance.
     */
    public final void populateComboBoxes()
    {
    	ArrayList<Multiname> multinames = model.getMultinames();
    	ArrayList<Namespace> namespaces = model.getNamespaces();
    	// The new model is built from what CpoolInfoWriter.entries holds at this moment, so
    	// entries added later appear only after the next call.
    	kindCombo.setModel(new DefaultComboBoxModel(CpoolInfoWriter.entries.toArray()));
    	// With no instances nothing is selected.
    	if(kindCombo.getItemCount() > 0)
    		kindCombo.setSelectedIndex(0);
    	classCombo.removeAllItems();
    	instanceCombo.removeAllItems();
    	scriptCombo.removeAllItems();
    	// One pass fills all three combos in the same order, so index i in classCombo,
    	// instanceCombo and scriptCombo refers to the same multiname.
    	for(Multiname m : multinames)
    	{
    		classCombo.addItem(m);
    		instanceCombo.addItem(m);
    		scriptCombo.addItem(m);
    	}
    	
    	typeCombo.removeAllItems();
    	iinitCombo.removeAllItems();
    	multinameCombo.removeAllItems();
    	for(Namespace n : namespaces)
    		typeCombo.addItem(n);
    	for(ConstantPool c : ConstantPool.entries)
    		iinitCombo.addItem(c);
    	for(TraitInfo t : TraitInfo.traits)
    		multinameCombo.addItem(t);
    }
    
    /**
     * Copies the current instance into the read-only fields and the slot, property and flags
     * combos; model lookups go through ArrayList.get, so an index outside a list throws
     * IndexOutOfBoundsException.
     */
    public final void loadInstance()
    {
    	// Stores the Multiname found at the name index, so an index of 3 shows the fourth
    	// multiname; superNameField below does the same with the super-name index.
    	nameField.setValue(model.getMultinames().get(instance.getNameIndex()));
    	superNameField.setValue(model.getMultinames().get(instance.getSuperNameIndex()));
    	// The flags go in as plain text here, while flagsCombo at the end lists the values of the
    	// flag map.
    	flagsField.setText(instance.getFlags());
    	// -1 is not used as an index: constantField is then emptied.
    	if(instance.getProtectedNs() != -1)
    		constantField.setValue(model.getNamespaces().get(instance.getProtectedNs()));
    	else
    		constantField.setValue(null);
    	// Appending "" turns the count into text; the value comes from getInterfaceCount, not from
    	// the size of the list looped over below.
    	interfaceCountField.setText(instance.getInterfaceCount() + "");
    	// Each combo is emptied before it is refilled, so entries from the previously loaded
    	// instance do not remain.
    	slotNameCombo.removeAllItems();
    	// Each element is an index into model.getMultinames(), and a null element throws NullPointerException
    	// on unboxing.
    	for(Integer i : (ArrayList<Integer>)instance.getInterfaces())
    		slotNameCombo.addItem(model.getMultinames().get(i));
    	// The index is applied to the static ConstantPool.entries list, not to the model.
    	iinitField.setValue(ConstantPool.entries.get(instance.getIinit()));
    	traitCountField.setText(instance.getTraitCount() + "");
    	propertyCombo.removeAllItems();
    	// Adds the TraitInfo objects as they are, in the order getTraits returns them.
    	for(TraitInfo t : instance.getTraits())
    		propertyCombo.addItem(t);
    	flagsCombo.removeAllItems();
    	// Lists only the map's values, in the map's own iteration order; the keys are not shown.
    	for(Object o : instance.getFlagMap().values())
    		flagsCombo.addItem(o);
    	
    }
    
}
