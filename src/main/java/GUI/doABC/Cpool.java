/*
 * Builds a 700 by 520 internal frame with two tabs of constant-pool controls. "Extra" is arranged
 * with GroupLayout, and "Edit" is placed with absolute SpringLayout offsets in two columns: counts
 * and kinds on the left, info combos with Edit buttons on the right. The constructor only creates
 * and positions components; it registers no listeners and loads no data into the combos or fields.
 * main hands construction to the Swing event thread through a CpoolLauncher.
 */
package GUI.doABC;

import java.awt.BorderLayout;
import java.awt.EventQueue;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SpringLayout;

public class Cpool extends JInternalFrame 
{
	
	/**
	 * Combos and text fields of both tabs are held as fields, while labels and buttons stay local
	 * to the constructor.
	 */
	private JComboBox multinameInfoCombo;
	private JTextField multinameCountField;
	private JComboBox nsSetInfoCombo;
	private JTextField nsSetCountField;
	private JComboBox namespaceInfoCombo;
	private JTextField namespaceCountField;
	private JComboBox stringInfoCombo;
	private JTextField stringCountField;
	private JTextField stringValueField;
	private JTextField doubleValueField;
	private JTextField uintValueField;
	private JTextField doubleCountField;
	private JTextField uintCountField;
	private JTextField intCountField;
	private JComboBox multinameKindCombo;
	private JComboBox uintKindCombo;
	private JComboBox intKindCombo;
	/**
	 * Kept so that every putConstraint call on the Edit tab goes through the same SpringLayout the
	 * panel was given.
	 */
	private SpringLayout layout;
	private JTextField randomNamesField;
	private JTextField allNamesField;
	private JComboBox nameFilterCombo;
	

	/**
	 * invokeLater queues the CpoolLauncher to run on the event dispatch thread, where Swing
	 * components must be built, and main returns at once.
	 */
	public static void main(String[] args)
	{
		EventQueue.invokeLater(new CpoolLauncher());
	}

	public Cpool() 
	{

		// Places the frame at x 100, y 100 of its desktop, 700 wide and 520 high; the Edit tab's
		// right-hand buttons end near x 665, inside this width.
		setBounds(100, 100, 700, 520);

		
//STARTING EXTRA TAB
		
		JTabbedPane tabs = new JTabbedPane();
		// Nothing else goes into the content pane, so the tabbed pane in CENTER takes all of the
		// frame's space.
		getContentPane().add(tabs, BorderLayout.CENTER);

		JPanel panel = new JPanel();
		// The Extra tab holds the "Metody", "Zmienne", "Klasy" and "Wszystko" buttons, the "Nazwy"
		// combo, two checkbox rows with text fields, and a "Zmień" button.
		tabs.addTab("Extra", null, panel, null);
		
		// Starts empty; its horizontal spec lets it grow from 402 pixels without limit as the
		// frame widens.
		nameFilterCombo = new JComboBox();
		
		JLabel lblNazwy = new JLabel();
		lblNazwy.setText("Nazwy");
		
		JButton btnMetody = new JButton();
		btnMetody.setText("Metody");
		
		JButton btnZmienne = new JButton();
		btnZmienne.setText("Zmienne");
		
		JButton btnKlasy = new JButton();
		btnKlasy.setText("Klasy");
		
		JButton btnWszystko = new JButton();
		btnWszystko.setText("Wszystko");
		
		// The two checkboxes share no ButtonGroup, so both can be checked at once.
		JCheckBox chckbxWszystkie = new JCheckBox();
		chckbxWszystkie.setText("wszystkie");
		
		JCheckBox chckbxLosowe = new JCheckBox();
		chckbxLosowe.setText("losowe");
		
		allNamesField = new JTextField();
		
		randomNamesField = new JTextField();
		
		JButton btnZmie = new JButton();
		btnZmie.setText("Zmień");
		// GroupLayout is bound to the panel it lays out and is installed only after both axes are
		// defined.
		GroupLayout gl_panel = new GroupLayout(panel);
		// Horizontally, four rows sit in one parallel group: the checkboxes with their fields,
		// "Zmień" padded by 208 on each side, the four buttons padded by 76, and the label with
		// its combo padded by 17. The text-field column is created non-resizable (false), so
		// randomNamesField takes the 292-pixel width fixed for allNamesField. The gap before that
		// column (preferred 38, max Short.MAX_VALUE) absorbs any extra width.
		gl_panel.setHorizontalGroup(
			gl_panel.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_panel.createSequentialGroup()
					.addGap(61)
					.addGroup(gl_panel.createParallelGroup(Alignment.LEADING)
						.addComponent(chckbxWszystkie)
						.addComponent(chckbxLosowe))
					.addPreferredGap(ComponentPlacement.RELATED, 38, Short.MAX_VALUE)
					.addGroup(gl_panel.createParallelGroup(Alignment.LEADING, false)
						.addComponent(randomNamesField)
						.addComponent(allNamesField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 292, GroupLayout.PREFERRED_SIZE))
					.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addGroup(gl_panel.createSequentialGroup()
					.addGap(208)
					.addComponent(btnZmie)
					.addGap(208))
				.addGroup(gl_panel.createSequentialGroup()
					.addGap(76)
					.addComponent(btnMetody)
					.addPreferredGap(ComponentPlacement.RELATED)
					.addComponent(btnZmienne)
					.addPreferredGap(ComponentPlacement.RELATED)
					.addComponent(btnKlasy)
					.addPreferredGap(ComponentPlacement.RELATED)
					.addComponent(btnWszystko)
					.addGap(76))
				.addGroup(gl_panel.createSequentialGroup()
					.addGap(17)
					.addComponent(lblNazwy)
					.addPreferredGap(ComponentPlacement.RELATED)
					.addComponent(nameFilterCombo, 0, 402, Short.MAX_VALUE)
					.addGap(17))
		);
		// Vertically the rows stack as a single sequence: buttons on a shared baseline 44 from the
		// top, then 42 down to the label row, 45 to the "wszystkie" row, 21 to the "losowe" row,
		// then "Zmień" with 33 below it. GroupLayout requires every component in both the
		// horizontal and the vertical group.
		gl_panel.setVerticalGroup(
			gl_panel.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_panel.createSequentialGroup()
					.addGap(44)
					.addGroup(gl_panel.createParallelGroup(Alignment.BASELINE)
						.addComponent(btnMetody)
						.addComponent(btnZmienne)
						.addComponent(btnKlasy)
						.addComponent(btnWszystko))
					.addGap(42)
					.addGroup(gl_panel.createParallelGroup(Alignment.BASELINE)
						.addComponent(lblNazwy)
						.addComponent(nameFilterCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addGap(45)
					.addGroup(gl_panel.createParallelGroup(Alignment.BASELINE)
						.addComponent(chckbxWszystkie)
						.addComponent(allNamesField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addGap(21)
					.addGroup(gl_panel.createParallelGroup(Alignment.BASELINE)
						.addComponent(chckbxLosowe)
						.addComponent(randomNamesField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addComponent(btnZmie)
					.addGap(33))
		);
		// The panel's only layout; without this call the groups above would never take effect.
		panel.setLayout(gl_panel);
		
//STARTING EDIT TAB

		JPanel panel_edit = new JPanel();
		// One SpringLayout serves the whole Edit tab; every constraint below is set on this
		// instance, which the panel uses.
		layout = new SpringLayout();
		panel_edit.setLayout(layout);
		panel_edit.setSize(485,314);
		tabs.addTab("Edit", null, panel_edit, null);

//PANEL LABELS		
		JLabel lblInt = new JLabel();
		// Left labels form a column at x 15, each 16 high (top 34, bottom 50 for this one), with
		// rows every 109 pixels: 34, 143, 252 and 361.
		panel_edit.add(lblInt);
		layout.putConstraint(SpringLayout.SOUTH, lblInt, 50, SpringLayout.NORTH, panel_edit);
		layout.putConstraint(SpringLayout.NORTH, lblInt, 34, SpringLayout.NORTH, panel_edit);
		layout.putConstraint(SpringLayout.EAST, lblInt, 81, SpringLayout.WEST, panel_edit);
		layout.putConstraint(SpringLayout.WEST, lblInt, 15, SpringLayout.WEST, panel_edit);
		lblInt.setText("int_count");
		
		JLabel lblUint = new JLabel();
		panel_edit.add(lblUint);
		layout.putConstraint(SpringLayout.SOUTH, lblUint, 159, SpringLayout.NORTH, panel_edit);
		layout.putConstraint(SpringLayout.NORTH, lblUint, 143, SpringLayout.NORTH, panel_edit);
		// The east edge is 66 past lblInt's west edge, 15 + 66 = 81, giving the same right edge as
		// lblInt.
		layout.putConstraint(SpringLayout.EAST, lblUint, 66, SpringLayout.WEST, lblInt);
		layout.putConstraint(SpringLayout.WEST, lblUint, 0, SpringLayout.WEST, lblInt);
		lblUint.setText("uint_count");
		
		JLabel lblDouble = new JLabel();
		panel_edit.add(lblDouble);
		layout.putConstraint(SpringLayout.SOUTH, lblDouble, 268, SpringLayout.NORTH, panel_edit);
		layout.putConstraint(SpringLayout.NORTH, lblDouble, 252, SpringLayout.NORTH, panel_edit);
		// The west edge follows lblUint's 15 and the east edge is fixed at 115, so this label is
		// 100 wide.
		layout.putConstraint(SpringLayout.EAST, lblDouble, 115, SpringLayout.WEST, panel_edit);
		layout.putConstraint(SpringLayout.WEST, lblDouble, 0, SpringLayout.WEST, lblUint);
		lblDouble.setText("double_count");
		
		JLabel lblString = new JLabel();
		panel_edit.add(lblString);
		layout.putConstraint(SpringLayout.SOUTH, lblString, 377, SpringLayout.NORTH, panel_edit);
		layout.putConstraint(SpringLayout.NORTH, lblString, 361, SpringLayout.NORTH, panel_edit);
		layout.putConstraint(SpringLayout.EAST, lblString, 100, SpringLayout.WEST, panel_edit);
		// The west edge is 66 left of lblUint's east edge, 81 − 66 = 15, keeping the column; with
		// the east edge at 100 it is 85 wide.
		layout.putConstraint(SpringLayout.WEST, lblString, -66, SpringLayout.EAST, lblUint);
		lblString.setText("string_count");
		
//COMBO BOXES
		
		intKindCombo = new JComboBox();
		// Kind combos sit under the first three labels, each 25 high and 50 below its label's top:
		// int at 84–109, uint at 193–218, multiname at 302–327, all spanning x 15 to 145.
		panel_edit.add(intKindCombo);
		layout.putConstraint(SpringLayout.EAST, intKindCombo, 145, SpringLayout.WEST, panel_edit);
		layout.putConstraint(SpringLayout.WEST, intKindCombo, 0, SpringLayout.WEST, lblUint);
		layout.putConstraint(SpringLayout.SOUTH, intKindCombo, 109, SpringLayout.NORTH, panel_edit);
		layout.putConstraint(SpringLayout.NORTH, intKindCombo, 84, SpringLayout.NORTH, panel_edit);
		
		uintKindCombo = new JComboBox();
		panel_edit.add(uintKindCombo);
		// Copies intKindCombo's right edge, so changing intKindCombo's 145 widens the uint and
		// multiname combos too.
		layout.putConstraint(SpringLayout.EAST, uintKindCombo, 0, SpringLayout.EAST, intKindCombo);
		layout.putConstraint(SpringLayout.WEST, uintKindCombo, 0, SpringLayout.WEST, lblUint);
		layout.putConstraint(SpringLayout.SOUTH, uintKindCombo, 218, SpringLayout.NORTH, panel_edit);
		layout.putConstraint(SpringLayout.NORTH, uintKindCombo, 193, SpringLayout.NORTH, panel_edit);
		
		multinameKindCombo = new JComboBox();
		panel_edit.add(multinameKindCombo);
		layout.putConstraint(SpringLayout.EAST, multinameKindCombo, 0, SpringLayout.EAST, uintKindCombo);
		// Takes its left edge from lblDouble, which is also at x 15.
		layout.putConstraint(SpringLayout.WEST, multinameKindCombo, 0, SpringLayout.WEST, lblDouble);
		layout.putConstraint(SpringLayout.SOUTH, multinameKindCombo, 327, SpringLayout.NORTH, panel_edit);
		layout.putConstraint(SpringLayout.NORTH, multinameKindCombo, 302, SpringLayout.NORTH, panel_edit);
		
//INT AREA
	
		intCountField = new JTextField();
		// Each value field spans x 170 to 265 (95 wide). Only one vertical edge is fixed per
		// field, so SpringLayout uses the field's preferred height for the other.
		intCountField.setText("");
		panel_edit.add(intCountField);
		layout.putConstraint(SpringLayout.EAST, intCountField, 265, SpringLayout.WEST, panel_edit);
		layout.putConstraint(SpringLayout.WEST, intCountField, 170, SpringLayout.WEST, panel_edit);
		// A top of 32 sits beside lblInt's top of 34.
		layout.putConstraint(SpringLayout.NORTH, intCountField, 32, SpringLayout.NORTH, panel_edit);
		
		uintCountField = new JTextField();
		uintCountField.setText("");
		panel_edit.add(uintCountField);
		layout.putConstraint(SpringLayout.EAST, uintCountField, 265, SpringLayout.WEST, panel_edit);
		// The west edge chains to intCountField, and each later field chains to the one before, so
		// moving intCountField shifts the column; the east edge stays fixed at 265 separately.
		layout.putConstraint(SpringLayout.WEST, uintCountField, 0, SpringLayout.WEST, intCountField);
		// A top of 86 puts it beside intKindCombo's top of 84.
		layout.putConstraint(SpringLayout.NORTH, uintCountField, 86, SpringLayout.NORTH, panel_edit);
		
//UINT AREA
		
		doubleCountField = new JTextField();
		doubleCountField.setText("");
		panel_edit.add(doubleCountField);
		layout.putConstraint(SpringLayout.EAST, doubleCountField, 265, SpringLayout.WEST, panel_edit);
		layout.putConstraint(SpringLayout.WEST, doubleCountField, 0, SpringLayout.WEST, uintCountField);
		// Anchored by its bottom at 161, two pixels below lblUint's bottom of 159.
		layout.putConstraint(SpringLayout.SOUTH, doubleCountField, 161, SpringLayout.NORTH, panel_edit);
		
		uintValueField = new JTextField();
		uintValueField.setText("");
		panel_edit.add(uintValueField);
		layout.putConstraint(SpringLayout.EAST, uintValueField, 265, SpringLayout.WEST, panel_edit);
		layout.putConstraint(SpringLayout.WEST, uintValueField, 0, SpringLayout.WEST, doubleCountField);
		// A bottom of 215 sits beside uintKindCombo's bottom of 218.
		layout.putConstraint(SpringLayout.SOUTH, uintValueField, 215, SpringLayout.NORTH, panel_edit);
		
//DOUBLE AREA
		
		doubleValueField = new JTextField();
		doubleValueField.setText("");
		panel_edit.add(doubleValueField);
		layout.putConstraint(SpringLayout.EAST, doubleValueField, 265, SpringLayout.WEST, panel_edit);
		layout.putConstraint(SpringLayout.WEST, doubleValueField, 0, SpringLayout.WEST, uintValueField);
		// A top of 250 sits beside lblDouble's top of 252.
		layout.putConstraint(SpringLayout.NORTH, doubleValueField, 250, SpringLayout.NORTH, panel_edit);
		
		stringValueField = new JTextField();
		stringValueField.setText("");
		panel_edit.add(stringValueField);
		layout.putConstraint(SpringLayout.EAST, stringValueField, 265, SpringLayout.WEST, panel_edit);
		layout.putConstraint(SpringLayout.WEST, stringValueField, 0, SpringLayout.WEST, doubleValueField);
		// A bottom of 324 sits beside multinameKindCombo's bottom of 327.
		layout.putConstraint(SpringLayout.SOUTH, stringValueField, 324, SpringLayout.NORTH, panel_edit);		
		
//STRING AREA
		
		stringCountField = new JTextField();
		// Unlike the other value fields it gets no setText, so it starts with JTextField's default
		// text.
		panel_edit.add(stringCountField);
		layout.putConstraint(SpringLayout.EAST, stringCountField, 265, SpringLayout.WEST, panel_edit);
		layout.putConstraint(SpringLayout.WEST, stringCountField, 0, SpringLayout.WEST, stringValueField);
		// A bottom of 379 sits beside lblString's bottom of 377.
		layout.putConstraint(SpringLayout.SOUTH, stringCountField, 379, SpringLayout.NORTH, panel_edit);

//STRING INFO STUFF
		
		JLabel lblStringinfo = new JLabel();
		// Right-hand labels share this label's west edge at x 315, and their fields and combos
		// span x 440 to about 590.
		lblStringinfo.setText("string_info");
		panel_edit.add(lblStringinfo);
		layout.putConstraint(SpringLayout.NORTH, lblStringinfo, 34, SpringLayout.NORTH, panel_edit);
		layout.putConstraint(SpringLayout.WEST, lblStringinfo, 315, SpringLayout.WEST, panel_edit);
		
		stringInfoCombo = new JComboBox();
		panel_edit.add(stringInfoCombo);
		// Only its top is set here; its horizontal edges are set after namespaceCountField is
		// declared, because they refer to that field.
		layout.putConstraint(SpringLayout.NORTH, stringInfoCombo, 30, SpringLayout.NORTH, panel_edit);
		
		JButton stringEditButton = new JButton();
		stringEditButton.setText("Edit");
		panel_edit.add(stringEditButton);
		layout.putConstraint(SpringLayout.SOUTH, stringEditButton, 55, SpringLayout.NORTH, panel_edit);
		// Its left edge is fixed at 610 and its bottom at 55, and it keeps its preferred width.
		// The later Edit buttons take their column from this button's right edge.
		layout.putConstraint(SpringLayout.WEST, stringEditButton, 610, SpringLayout.WEST, panel_edit);
		
//NAMESPACE INFO STUFF
		JLabel lblNamespaceCount = new JLabel();
		lblNamespaceCount.setText("namespace_count");
		panel_edit.add(lblNamespaceCount);
		layout.putConstraint(SpringLayout.SOUTH, lblNamespaceCount, 104, SpringLayout.NORTH, panel_edit);
		// Right edge at 315 + 106 = 421, left edge on the shared x 315 column.
		layout.putConstraint(SpringLayout.EAST, lblNamespaceCount, 106, SpringLayout.WEST, lblStringinfo);
		layout.putConstraint(SpringLayout.WEST, lblNamespaceCount, 0, SpringLayout.WEST, lblStringinfo);
		
		namespaceCountField = new JTextField();
		panel_edit.add(namespaceCountField);
		// Places stringInfoCombo at x 440 to 440 + 145 = 585, the same span as
		// namespaceCountField.
		layout.putConstraint(SpringLayout.EAST, stringInfoCombo, 145, SpringLayout.WEST, namespaceCountField);
		layout.putConstraint(SpringLayout.WEST, stringInfoCombo, 0, SpringLayout.WEST, namespaceCountField);
		layout.putConstraint(SpringLayout.EAST, namespaceCountField, 585, SpringLayout.WEST, panel_edit);
		layout.putConstraint(SpringLayout.WEST, namespaceCountField, 440, SpringLayout.WEST, panel_edit);
		layout.putConstraint(SpringLayout.SOUTH, namespaceCountField, 106, SpringLayout.NORTH, panel_edit);
		// The field spans y 86 to 106, 20 high, and x 440 to 585.
		layout.putConstraint(SpringLayout.NORTH, namespaceCountField, 86, SpringLayout.NORTH, panel_edit);
		
		JLabel lblNamespaceInfo = new JLabel();
		lblNamespaceInfo.setText("namespace_info");
		panel_edit.add(lblNamespaceInfo);
		layout.putConstraint(SpringLayout.EAST, lblNamespaceInfo, 95, SpringLayout.WEST, lblNamespaceCount);
		layout.putConstraint(SpringLayout.WEST, lblNamespaceInfo, 0, SpringLayout.WEST, lblNamespaceCount);
		layout.putConstraint(SpringLayout.NORTH, lblNamespaceInfo, 143, SpringLayout.NORTH, panel_edit);
		
		namespaceInfoCombo = new JComboBox();
		panel_edit.add(namespaceInfoCombo);
		layout.putConstraint(SpringLayout.SOUTH, namespaceInfoCombo, 0, SpringLayout.SOUTH, lblNamespaceInfo);
		// The combo's bottom equals the label's bottom and its top is 25 above it, so the two stay
		// bottom-aligned whatever the label's height.
		layout.putConstraint(SpringLayout.NORTH, namespaceInfoCombo, -25, SpringLayout.SOUTH, lblNamespaceInfo);
		layout.putConstraint(SpringLayout.EAST, namespaceInfoCombo, 590, SpringLayout.WEST, panel_edit);
		// Spans x 440 to 590, five pixels wider than namespaceCountField; the ns-set and
		// multiname-info combos copy this right edge.
		layout.putConstraint(SpringLayout.WEST, namespaceInfoCombo, 0, SpringLayout.WEST, namespaceCountField);
		
		JButton namespaceEditButton = new JButton();
		namespaceEditButton.setText("Edit");
		panel_edit.add(namespaceEditButton);
		layout.putConstraint(SpringLayout.EAST, namespaceEditButton, 0, SpringLayout.EAST, stringEditButton);
		// The button is 55 wide, from 55 left of stringEditButton's right edge to that edge, and
		// sits at y 133–159.
		layout.putConstraint(SpringLayout.WEST, namespaceEditButton, -55, SpringLayout.EAST, stringEditButton);
		layout.putConstraint(SpringLayout.SOUTH, namespaceEditButton, 159, SpringLayout.NORTH, panel_edit);
		layout.putConstraint(SpringLayout.NORTH, namespaceEditButton, 133, SpringLayout.NORTH, panel_edit);
		
//NS SET INFO STUFF
		JLabel lblNsSetCount = new JLabel();
		lblNsSetCount.setText("ns_set_count");
		panel_edit.add(lblNsSetCount);
		layout.putConstraint(SpringLayout.SOUTH, lblNsSetCount, 213, SpringLayout.NORTH, panel_edit);
		layout.putConstraint(SpringLayout.EAST, lblNsSetCount, 78, SpringLayout.WEST, lblNamespaceInfo);
		layout.putConstraint(SpringLayout.WEST, lblNsSetCount, 0, SpringLayout.WEST, lblNamespaceInfo);
		
		nsSetCountField = new JTextField();
		panel_edit.add(nsSetCountField);
		layout.putConstraint(SpringLayout.EAST, nsSetCountField, 0, SpringLayout.EAST, namespaceInfoCombo);
		// Copies namespaceInfoCombo's span, x 440–590, with its bottom at 215.
		layout.putConstraint(SpringLayout.WEST, nsSetCountField, 0, SpringLayout.WEST, namespaceInfoCombo);
		layout.putConstraint(SpringLayout.SOUTH, nsSetCountField, 215, SpringLayout.NORTH, panel_edit);
		
		JLabel lblNsSetInfo = new JLabel();
		lblNsSetInfo.setText("ns_set_info");
		panel_edit.add(lblNsSetInfo);
		layout.putConstraint(SpringLayout.EAST, lblNsSetInfo, 400, SpringLayout.WEST, panel_edit);
		layout.putConstraint(SpringLayout.WEST, lblNsSetInfo, 0, SpringLayout.WEST, lblNsSetCount);
		layout.putConstraint(SpringLayout.SOUTH, lblNsSetInfo, 268, SpringLayout.NORTH, panel_edit);
		
		nsSetInfoCombo = new JComboBox();
		panel_edit.add(nsSetInfoCombo);
		// Same x 440–590 span as nsSetCountField, bottom at 273, level with nsSetEditButton's
		// bottom.
		layout.putConstraint(SpringLayout.EAST, nsSetInfoCombo, 0, SpringLayout.EAST, nsSetCountField);
		layout.putConstraint(SpringLayout.WEST, nsSetInfoCombo, 0, SpringLayout.WEST, nsSetCountField);
		layout.putConstraint(SpringLayout.SOUTH, nsSetInfoCombo, 273, SpringLayout.NORTH, panel_edit);
		
		JButton nsSetEditButton = new JButton();
		nsSetEditButton.setText("Edit");
		panel_edit.add(nsSetEditButton);
		layout.putConstraint(SpringLayout.SOUTH, nsSetEditButton, 273, SpringLayout.NORTH, panel_edit);
		// The right edge is 55 past namespaceEditButton's left edge, keeping the 55 width in the
		// same column.
		layout.putConstraint(SpringLayout.EAST, nsSetEditButton, 55, SpringLayout.WEST, namespaceEditButton);
		layout.putConstraint(SpringLayout.WEST, nsSetEditButton, 0, SpringLayout.WEST, namespaceEditButton);
		
//MULTINAME INFO STUFF
		JLabel lblMultinameCount = new JLabel();
		lblMultinameCount.setText("multiname_count");
		panel_edit.add(lblMultinameCount);
		layout.putConstraint(SpringLayout.EAST, lblMultinameCount, 99, SpringLayout.WEST, lblNsSetInfo);
		layout.putConstraint(SpringLayout.WEST, lblMultinameCount, 0, SpringLayout.WEST, lblNsSetInfo);
		layout.putConstraint(SpringLayout.NORTH, lblMultinameCount, 306, SpringLayout.NORTH, panel_edit);
		
		multinameCountField = new JTextField();
		panel_edit.add(multinameCountField);
		// Bottom-aligned with its label; horizontally it runs 145 back from namespaceCountField's
		// right edge, 585 − 145 = 440.
		layout.putConstraint(SpringLayout.SOUTH, multinameCountField, 0, SpringLayout.SOUTH, lblMultinameCount);
		layout.putConstraint(SpringLayout.EAST, multinameCountField, 0, SpringLayout.EAST, namespaceCountField);
		layout.putConstraint(SpringLayout.WEST, multinameCountField, -145, SpringLayout.EAST, namespaceCountField);
		
		JLabel lblMultinameInfo = new JLabel();
		lblMultinameInfo.setText("multiname_info");
		panel_edit.add(lblMultinameInfo);
		layout.putConstraint(SpringLayout.SOUTH, lblMultinameInfo, 377, SpringLayout.NORTH, panel_edit);;
		layout.putConstraint(SpringLayout.EAST, lblMultinameInfo, 88, SpringLayout.WEST, lblMultinameCount);
		layout.putConstraint(SpringLayout.WEST, lblMultinameInfo, 0, SpringLayout.WEST, lblMultinameCount);
		
		multinameInfoCombo = new JComboBox();
		panel_edit.add(multinameInfoCombo);
		layout.putConstraint(SpringLayout.EAST, multinameInfoCombo, 0, SpringLayout.EAST, nsSetInfoCombo);
		// Spans from multinameCountField's left edge (440) to nsSetInfoCombo's right edge (590),
		// top at 357.
		layout.putConstraint(SpringLayout.WEST, multinameInfoCombo, 0, SpringLayout.WEST, multinameCountField);
		layout.putConstraint(SpringLayout.NORTH, multinameInfoCombo, 357, SpringLayout.NORTH, panel_edit);
		
		JButton multinameEditButton = new JButton();
		multinameEditButton.setText("Edit");
		panel_edit.add(multinameEditButton);
		layout.putConstraint(SpringLayout.SOUTH, multinameEditButton, 382, SpringLayout.NORTH, panel_edit);
		// Continues the Edit-button column from nsSetEditButton, 55 wide, with its bottom at 382.
		layout.putConstraint(SpringLayout.EAST, multinameEditButton, 55, SpringLayout.WEST, nsSetEditButton);
		layout.putConstraint(SpringLayout.WEST, multinameEditButton, 0, SpringLayout.WEST, nsSetEditButton);
		
	}
}
