/*
 * Builds an internal window for class entries. A top bar picks a class and holds add and remove
 * buttons; the middle shows the selected class's cinit constant, trait count and traits; a bottom
 * panel holds add, remove and replace buttons for traits. Choosing a class stores it in
 * selectedClass and refreshes the fields, and the listeners read and write the package-private
 * fields directly. populateCombos reloads every combo from the static ClassInfo, ConstantPool and
 * TraitInfo lists and must be called again after those lists change.
 */
package GUI.doABC;

import CyviVex.SwfReader;

import abc.ClassInfo;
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

/**
 * Class ClassInfoFrame.
 */
public final class ClassInfoFrame extends JInternalFrame {
	private SpringLayout rootLayout;
	private JLabel modificationLabel;
	private SpringLayout modificationLayout;
	private JPanel modificationPanel;
	private JButton removeFieldButton;
	private JButton addFieldButton;
	private JLabel classInfoLabel;
	private SpringLayout topLayout;
	private JPanel topPanel;
	/**
	 * Shows the constant pool entry found at the selected class's cinit position; refreshFields
	 * sets it with setValue.
	 */
	JFormattedTextField constantField;
	/**
	 * Lists every ClassInfo entry. Selecting one fires ChangeClassListener, which sets
	 * selectedClass and refreshes the fields.
	 */
	JComboBox classCombo;
	/**
	 * Shares radioGroup with cinitRadio, so at most one of the two is selected. Selecting it
	 * enables the three trait buttons.
	 */
	JRadioButton traitsRadio;
	/**
	 * Read-only; shows the selected class's trait count as text.
	 */
	JFormattedTextField sizeField;
	/**
	 * Holds the traits of the selected class and is refilled by every refreshFields call.
	 */
	JComboBox typeCombo;
	private JLabel traitCountLabel;
	JComboBox constantCombo;
	JButton removeTraitButton;
	JButton addTraitButton;
	/**
	 * Null until a class is selected in classCombo. refreshFields dereferences it, so it must be
	 * set before that method runs.
	 */
	ClassInfo selectedClass;
	private ButtonGroup radioGroup = new ButtonGroup();
	JRadioButton cinitRadio;
	JButton replaceButton;
	/**
	 * Lists every TraitInfo. ApplyTraitListener adds its selected item to selectedClass.
	 */
	JComboBox traitCombo;

	/**
	 * Constructor method.
	 * @param sr swf-reader
	 */
	public ClassInfoFrame(final SwfReader sr) {
		// Arguments are the title, then resizable, closable, maximizable and iconifiable.
		super("class_info", true, true, true, true);
		
		// Each child is pinned with SpringLayout constraints given in pixels from the content
		// pane's west and north edges. For example, cinitRadio spans x 15 to 64 and y 117 to 141.
		rootLayout = new SpringLayout();
		getContentPane().setLayout(rootLayout);
		setSize(806, 565);
		{
			cinitRadio = new JRadioButton();
			cinitRadio.addActionListener(new ResetButtonsListener(this));
			radioGroup.add(cinitRadio);
			cinitRadio.setText("cinit");
			getContentPane().add(cinitRadio);
			rootLayout.putConstraint(SpringLayout.EAST, cinitRadio, 64, SpringLayout.WEST, getContentPane());
			rootLayout.putConstraint(SpringLayout.WEST, cinitRadio, 15, SpringLayout.WEST, getContentPane());
			rootLayout.putConstraint(SpringLayout.SOUTH, cinitRadio, 141, SpringLayout.NORTH, getContentPane());
			rootLayout.putConstraint(SpringLayout.NORTH, cinitRadio, 117, SpringLayout.NORTH, getContentPane());
		}
		{
			traitCountLabel = new JLabel();
			traitCountLabel.setText("trait_count");
			getContentPane().add(traitCountLabel);
			rootLayout.putConstraint(SpringLayout.EAST, traitCountLabel, 77, SpringLayout.WEST, getContentPane());
			rootLayout.putConstraint(SpringLayout.WEST, traitCountLabel, 15, SpringLayout.WEST, getContentPane());
			rootLayout.putConstraint(SpringLayout.NORTH, traitCountLabel, 258, SpringLayout.NORTH, getContentPane());
		}
		{
			traitsRadio = new JRadioButton();
			// This listener enables addTraitButton, removeTraitButton and replaceButton, which
			// start disabled.
			traitsRadio.addActionListener(new EnableClassTraitButtonsListener(this));
			radioGroup.add(traitsRadio);
			traitsRadio.setText("traits_info");
			getContentPane().add(traitsRadio);
			// Only the north edge is set here. The west and east edges depend on cinitRadio and
			// typeCombo, so they are set in the typeCombo block.
			rootLayout.putConstraint(SpringLayout.NORTH, traitsRadio, 391, SpringLayout.NORTH, getContentPane());
		}
		{
			sizeField = new JFormattedTextField();
			// Read-only, because only refreshFields writes the count.
			sizeField.setEditable(false);
			getContentPane().add(sizeField);
			rootLayout.putConstraint(SpringLayout.EAST, sizeField, 400, SpringLayout.WEST, getContentPane());
			rootLayout.putConstraint(SpringLayout.WEST, sizeField, 110, SpringLayout.WEST, getContentPane());
			rootLayout.putConstraint(SpringLayout.SOUTH, sizeField, 276, SpringLayout.NORTH, getContentPane());
		}
		{
			typeCombo = new JComboBox<TraitInfo>();
			getContentPane().add(typeCombo);
			rootLayout.putConstraint(SpringLayout.EAST, typeCombo, 400, SpringLayout.WEST, getContentPane());
			rootLayout.putConstraint(SpringLayout.WEST, typeCombo, 110, SpringLayout.WEST, getContentPane());
			// traitsRadio ends 5 pixels before typeCombo's west edge at x 110, so the radio spans
			// x 15 to 105 and sits left of the combo.
			rootLayout.putConstraint(SpringLayout.EAST, traitsRadio, -5, SpringLayout.WEST, typeCombo);
			rootLayout.putConstraint(SpringLayout.WEST, traitsRadio, 0, SpringLayout.WEST, cinitRadio);
			rootLayout.putConstraint(SpringLayout.NORTH, typeCombo, 391, SpringLayout.NORTH, getContentPane());
		}
		{
			constantCombo = new JComboBox<ConstantPool>();
			getContentPane().add(constantCombo);
			rootLayout.putConstraint(SpringLayout.EAST, constantCombo, 760, SpringLayout.WEST, getContentPane());
			rootLayout.putConstraint(SpringLayout.WEST, constantCombo, 470, SpringLayout.WEST, getContentPane());
			rootLayout.putConstraint(SpringLayout.SOUTH, constantCombo, 142, SpringLayout.NORTH, getContentPane());
		}
		{
			traitCombo = new JComboBox<TraitInfo>();
			getContentPane().add(traitCombo);
			rootLayout.putConstraint(SpringLayout.EAST, traitCombo, 760, SpringLayout.WEST, getContentPane());
			rootLayout.putConstraint(SpringLayout.WEST, traitCombo, 470, SpringLayout.WEST, getContentPane());
			rootLayout.putConstraint(SpringLayout.SOUTH, traitCombo, 416, SpringLayout.NORTH, getContentPane());
		}
		{
			constantField = new JFormattedTextField();
			getContentPane().add(constantField);
			rootLayout.putConstraint(SpringLayout.EAST, constantField, 400, SpringLayout.WEST, getContentPane());
			// Follows sizeField's west edge, so both fields start at x 110.
			rootLayout.putConstraint(SpringLayout.WEST, constantField, 0, SpringLayout.WEST, sizeField);
			rootLayout.putConstraint(SpringLayout.NORTH, constantField, 119, SpringLayout.NORTH, getContentPane());
		}
		{
			topPanel = new JPanel();
			topPanel.setBackground(Color.ORANGE);
			topLayout = new SpringLayout();
			topPanel.setLayout(topLayout);
			getContentPane().add(topPanel);
			rootLayout.putConstraint(SpringLayout.EAST, topPanel, 791, SpringLayout.WEST, getContentPane());
			rootLayout.putConstraint(SpringLayout.WEST, topPanel, 5, SpringLayout.WEST, getContentPane());
			// The top bar runs from y 5 to 40, which makes it 35 pixels high.
			rootLayout.putConstraint(SpringLayout.SOUTH, topPanel, 40, SpringLayout.NORTH, getContentPane());
			rootLayout.putConstraint(SpringLayout.NORTH, topPanel, 5, SpringLayout.NORTH, getContentPane());
			{
				classCombo = new JComboBox<ClassInfo>();
				topPanel.add(classCombo);
				topLayout.putConstraint(SpringLayout.SOUTH, classCombo, 30, SpringLayout.NORTH, topPanel);
				topLayout.putConstraint(SpringLayout.NORTH, classCombo, 5, SpringLayout.NORTH, topPanel);
				topLayout.putConstraint(SpringLayout.EAST, classCombo, 780, SpringLayout.WEST, topPanel);
				topLayout.putConstraint(SpringLayout.WEST, classCombo, 355, SpringLayout.WEST, topPanel);
				// Added after the combo is placed. The setSelectedIndex call in populateCombos
				// then fires it, which loads the first class into the fields.
				classCombo.addActionListener(new ChangeClassListener(this));
			}
			{
				classInfoLabel = new JLabel();
				classInfoLabel.setText("class_info");
				topPanel.add(classInfoLabel);
				topLayout.putConstraint(SpringLayout.SOUTH, classInfoLabel, 25, SpringLayout.NORTH, topPanel);
				topLayout.putConstraint(SpringLayout.WEST, classInfoLabel, 5, SpringLayout.WEST, topPanel);
			}
			{
				addFieldButton = new JButton();
				addFieldButton.addActionListener(new ExportActionListener(this, sr));
				addFieldButton.setText("Dodaj");
				// Replaces the text from the line before with the localized one from the messages
				// bundle under the key "add". getString throws MissingResourceException if the key
				// is absent.
				addFieldButton.setText(SwfReader.messages.getString("add"));
				topPanel.add(addFieldButton);
				topLayout.putConstraint(SpringLayout.EAST, addFieldButton, 155, SpringLayout.WEST, topPanel);
				// Chained 5 pixels right of classInfoLabel, so it moves with the label.
				topLayout.putConstraint(SpringLayout.WEST, addFieldButton, 5, SpringLayout.EAST, classInfoLabel);
				topLayout.putConstraint(SpringLayout.SOUTH, addFieldButton, 30, SpringLayout.NORTH, topPanel);
			}
			{
				removeFieldButton = new JButton();
				removeFieldButton.addActionListener(new RemoveClassListener(this));
				removeFieldButton.setText("Usuń");
				removeFieldButton.setText(SwfReader.messages.getString("remove"));
				topPanel.add(removeFieldButton);
				topLayout.putConstraint(SpringLayout.SOUTH, removeFieldButton, 30, SpringLayout.NORTH, topPanel);
				// Spans from 5 to 90 pixels right of addFieldButton's east edge.
				topLayout.putConstraint(SpringLayout.EAST, removeFieldButton, 90, SpringLayout.EAST, addFieldButton);
				topLayout.putConstraint(SpringLayout.WEST, removeFieldButton, 5, SpringLayout.EAST, addFieldButton);
			}
		}
		{
			modificationPanel = new JPanel();
			modificationPanel.setBackground(Color.GRAY);
			modificationLayout = new SpringLayout();
			modificationPanel.setLayout(modificationLayout);
			getContentPane().add(modificationPanel);
			// The bottom panel spans x 171 to 625 and y 490 to 525.
			rootLayout.putConstraint(SpringLayout.EAST, modificationPanel, 625, SpringLayout.WEST, getContentPane());
			rootLayout.putConstraint(SpringLayout.WEST, modificationPanel, 171, SpringLayout.WEST, getContentPane());
			rootLayout.putConstraint(SpringLayout.SOUTH, modificationPanel, 525, SpringLayout.NORTH, getContentPane());
			rootLayout.putConstraint(SpringLayout.NORTH, modificationPanel, 490, SpringLayout.NORTH, getContentPane());
			{
				addTraitButton = new JButton();
				modificationPanel.add(addTraitButton);
				modificationLayout.putConstraint(SpringLayout.EAST, addTraitButton, 195, SpringLayout.WEST, modificationPanel);
				modificationLayout.putConstraint(SpringLayout.WEST, addTraitButton, 95, SpringLayout.WEST, modificationPanel);
				modificationLayout.putConstraint(SpringLayout.SOUTH, addTraitButton, 31, SpringLayout.NORTH, modificationPanel);
				modificationLayout.putConstraint(SpringLayout.NORTH, addTraitButton, 5, SpringLayout.NORTH, modificationPanel);
				addTraitButton.addActionListener(new ApplyTraitListener(this));
				// Starts disabled; EnableClassTraitButtonsListener turns it on when traitsRadio is
				// selected.
				addTraitButton.setEnabled(false);
				addTraitButton.setText("Dodaj");
				addTraitButton.setText(SwfReader.messages.getString("add"));
			}
			{
				removeTraitButton = new JButton();
				modificationPanel.add(removeTraitButton);
				// Each trait button is chained to the one before it, so moving addTraitButton
				// moves the whole row.
				modificationLayout.putConstraint(SpringLayout.EAST, removeTraitButton, 105, SpringLayout.EAST, addTraitButton);
				modificationLayout.putConstraint(SpringLayout.WEST, removeTraitButton, 5, SpringLayout.EAST, addTraitButton);
				modificationLayout.putConstraint(SpringLayout.SOUTH, removeTraitButton, 31, SpringLayout.NORTH, modificationPanel);
				modificationLayout.putConstraint(SpringLayout.NORTH, removeTraitButton, 5, SpringLayout.NORTH, modificationPanel);
				removeTraitButton.addActionListener(new UpdateSelectionListener(this));
				removeTraitButton.setEnabled(false);
				removeTraitButton.setText("Usuń");
				removeTraitButton.setText(SwfReader.messages.getString("remove"));
			}
			{
				replaceButton = new JButton();
				modificationPanel.add(replaceButton);
				modificationLayout.putConstraint(SpringLayout.EAST, replaceButton, 105, SpringLayout.EAST, removeTraitButton);
				modificationLayout.putConstraint(SpringLayout.WEST, replaceButton, 5, SpringLayout.EAST, removeTraitButton);
				modificationLayout.putConstraint(SpringLayout.SOUTH, replaceButton, 31, SpringLayout.NORTH, modificationPanel);
				modificationLayout.putConstraint(SpringLayout.NORTH, replaceButton, 5, SpringLayout.NORTH, modificationPanel);
				replaceButton.addActionListener(new ApplyEditListener3(this));
				replaceButton.setEnabled(false);
				replaceButton.setText("Zamień");
				// As with the other buttons, the bundle text under "replace" overwrites the fixed
				// text set just before.
				replaceButton.setText(SwfReader.messages.getString("replace"));
			}
			{
				modificationLabel = new JLabel();
				modificationLabel.setText("Modyfikacje");
				modificationLabel.setText(SwfReader.messages.getString("modification"));
				modificationPanel.add(modificationLabel);
				modificationLayout.putConstraint(SpringLayout.WEST, modificationLabel, 5, SpringLayout.WEST, modificationPanel);
				modificationLayout.putConstraint(SpringLayout.SOUTH, modificationLabel, 26, SpringLayout.NORTH, modificationPanel);
			}
		}		
		
		// Called last, so every combo and field exists before it fills them and before the class
		// selection triggers refreshFields.
		populateCombos();
	}

	/**
	 * Populate combos.
	 */
	public final void populateCombos() {
		// Empties the combos first, so that after an add or a remove each entry is listed once. A
		// new model empties classCombo without firing ChangeClassListener on an empty selection.
		classCombo.setModel(new DefaultComboBoxModel());
		constantCombo.removeAllItems();
		traitCombo.removeAllItems();
		// The order of ClassInfo.entries sets the combo order, and entry 0 becomes the selection
		// below.
		for (ClassInfo ci : ClassInfo.entries) {
			classCombo.addItem(ci);
		}
		// Fires the class combo's action listener even when index 0 is already selected. With no
		// classes there is no index 0, and nothing is selected.
		if (classCombo.getItemCount() > 0) {
			classCombo.setSelectedIndex(0);
		}
		for (ConstantPool cp : ConstantPool.entries) {
			constantCombo.addItem(cp);
		}
		// Every TraitInfo is listed, not only those of the selected class; the class's own traits
		// go to typeCombo in refreshFields.
		for (TraitInfo ti : TraitInfo.traits) {
			traitCombo.addItem(ti);
		}
	}

	/**
	 * Refresh fields.
	 */
	public final void refreshFields() {
		// Needs selectedClass set. getCinit() is used directly as a position in
		// ConstantPool.entries.
		constantField.setValue(ConstantPool.entries.get(selectedClass.getCinit()));
		// Concatenating with an empty string turns the int count into text; a class with no traits
		// shows "0".
		sizeField.setText("" + selectedClass.getTraitCount());
		
		// Cleared first so that switching classes does not keep the previous class's traits.
		typeCombo.removeAllItems();
		// The list follows getTraits order; an empty list leaves typeCombo empty.
		for (TraitInfo ti : selectedClass.getTraits()) {
			typeCombo.addItem(ti);
		}
	}
}
