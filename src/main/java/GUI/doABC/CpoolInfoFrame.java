/*
 * Builds an internal window showing seven constant pool kinds of an AbcModel in rows: integer,
 * unsigned integer, double, string, namespace, namespace set and multiname. Each row has a count
 * field and a combo listing the current entries, and a right-hand column holds a text field or
 * combo for the new value. The seven radios share one ButtonGroup and pick which row the buttons
 * act on, and listeners in this package read the package-private fields directly. refreshFields
 * and refreshLists reload the widgets from the model after a change, and the constructor calls
 * refreshFields once every widget it fills exists.
 */
package GUI.doABC;

import CyviVex.SwfReader;
import abc.AbcModel;
import app.abc.pool.Multiname;
import app.abc.pool.Namespace;
import app.abc.pool.NamespaceSet;
import app.abc.pool.Utf8String;
import GUI.MainFrame;

import java.awt.Color;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SpringLayout;

/**
 * Internal frame for viewing and editing the constant pool.
 *
 */
public final class CpoolInfoFrame extends JInternalFrame{

	/**
	 * Holds all seven pool radios, so at most one is selected; none is selected when the frame
	 * opens, and a listener testing them in turn then matches no branch.
	 */
	private ButtonGroup		modeGroup = new ButtonGroup();

	/**
	 * Lays out only the modification panel; mainLayout places everything else on the content pane.
	 */
	private SpringLayout	panelLayout;
	private JLabel			modLabel;
	private JPanel			modPanel;
	private JButton			namesButton;
	/**
	 * Source of every count and list shown; the same instance is handed to the add, remove and
	 * replace listeners, so their edits and these refreshes work on one model.
	 */
	private AbcModel		model;
	/**
	 * The right-hand column: multinameCombo, nsSetCombo, nsCombo and stringCombo supply the value
	 * that replaces an entry, chosen from existing entries, and ItemEditListener reads them
	 * directly.
	 */
	JComboBox				multinameCombo;
	JComboBox				nsSetCombo;
	JComboBox				nsCombo;
	JComboBox				stringCombo;
	/**
	 * Typed input for a new double; ItemEditListener parses it with Double.parseDouble, so text
	 * such as 1e3 arrives as 1000.0.
	 */
	JTextField				doubleField;
	/**
	 * Typed input for a new unsigned value, parsed as unsigned but passed on as an int.
	 */
	JTextField				uintField;
	/**
	 * Typed input for a new integer; text outside the int range throws NumberFormatException in
	 * ItemEditListener.
	 */
	JTextField				intField;
	/**
	 * The three action buttons are disabled in the constructor, and nothing in this class enables
	 * them again.
	 */
	JButton					replaceButton;
	JButton					addButton;
	JButton					removeButton;
	/**
	 * Lists the multinames; its selected index is the multiname position that gets replaced.
	 */
	JComboBox				multinameEditCombo;
	/**
	 * Count fields are made non-editable in the constructor; only refreshFields and refreshLists
	 * write to them, from the model's counts.
	 */
	private JTextField		multinameCountField;
	JComboBox				nsSetEditCombo;
	private JTextField		nsSetCountField;
	JComboBox				nsEditCombo;
	private JTextField		nsCountField;
	JComboBox				stringEditCombo;
	/**
	 * Each read-only count field shows the count for the label on its row, and each combo lists
	 * the values for the radio on its row.
	 */
	private JTextField		stringCountField;
	/**
	 * Middle-column combo for doubles; it plays the same role as the other middle combos, its
	 * selected index being the double entry that is replaced.
	 */
	JComboBox				doubleCombo;
	private JTextField		doubleCountField;
	JComboBox				uintEditCombo;
	private JTextField		uintCountField;
	JComboBox				intEditCombo;
	/**
	 * Read-only count for the integer row, not to be confused with intField, the editable input in
	 * the right column.
	 */
	private JTextField		intFieldCount;
	/**
	 * Each radio sits on the lower line of its row, below its count label, and gets its own
	 * listener class.
	 */
	JRadioButton			multinameRadio;
	private JLabel			multinameCountLabel;
	JRadioButton			nsSetRadio;
	private JLabel			nsSetCountLabel;
	JRadioButton			nsRadio;
	private JLabel			nsCountLabel;
	JRadioButton			stringRadio;
	private JLabel			stringCountLabel;
	JRadioButton			doubleRadio;
	private JLabel			doubleCountLabel;
	JRadioButton			uintRadio;
	private JLabel			uintCountLabel;
	JRadioButton			intRadio;
	private JLabel			intCountLabel;
	/**
	 * Content-pane layout; every widget outside modPanel is placed with it, mostly by fixed
	 * offsets from the pane's North and West edges.
	 */
	private SpringLayout	mainLayout;

	/**
	 * Builds the left column first, because later widgets anchor to nsRadio and multinameRadio,
	 * then the middle and right columns, then fills them, then the button panel. The MainFrame is
	 * only passed on to NamesButtonListener.
	 */
	public CpoolInfoFrame(AbcModel model, MainFrame frame){

		// Title, then resizable, closable, maximizable and iconifiable all turned on.
		super("cpool_info", true, true, true, true);
		this.model = model;
		
		mainLayout = new SpringLayout();
		getContentPane().setLayout(mainLayout);
		// Sized so the right column, ending at x 735, and the panel, ending at y 620, fit inside
		// 876 by 661.
		setSize(876, 661);

		// Rows step 78 pixels apart: the count label spans y 19 to 35 and the radio 54 to 78, the
		// next row starts at 97, then 175, 253 and so on down to the multiname row at 487 and 522.
		intCountLabel = new JLabel();
		intCountLabel.setText("int_count");
		getContentPane().add(intCountLabel);
		mainLayout.putConstraint("South", intCountLabel, 35, "North", getContentPane());
		mainLayout.putConstraint("North", intCountLabel, 19, "North", getContentPane());
		mainLayout.putConstraint("East", intCountLabel, 63, "West", getContentPane());
		mainLayout.putConstraint("West", intCountLabel, 10, "West", getContentPane());

		intRadio = new JRadioButton();
		modeGroup.add(intRadio);
		// Each radio listener receives this frame so it can reach the package-private widgets.
		intRadio.addActionListener(new EnableInputsListenerC(this));
		intRadio.setText("integer");
		getContentPane().add(intRadio);
		mainLayout.putConstraint("South", intRadio, 78, "North", getContentPane());
		mainLayout.putConstraint("North", intRadio, 54, "North", getContentPane());
		mainLayout.putConstraint("East", intRadio, 75, "West", getContentPane());
		mainLayout.putConstraint("West", intRadio, 10, "West", getContentPane());

		uintCountLabel = new JLabel();
		uintCountLabel.setText("uint_count");
		getContentPane().add(uintCountLabel);
		mainLayout.putConstraint("South", uintCountLabel, 113, "North", getContentPane());
		mainLayout.putConstraint("North", uintCountLabel, 97, "North", getContentPane());
		mainLayout.putConstraint("East", uintCountLabel, 70, "West", getContentPane());
		mainLayout.putConstraint("West", uintCountLabel, 10, "West", getContentPane());

		uintRadio = new JRadioButton();
		modeGroup.add(uintRadio);
		uintRadio.addActionListener(new EnableControlsListener(this));
		uintRadio.setText("uinteger");
		getContentPane().add(uintRadio);
		mainLayout.putConstraint("South", uintRadio, 156, "North", getContentPane());
		mainLayout.putConstraint("North", uintRadio, 132, "North", getContentPane());
		mainLayout.putConstraint("East", uintRadio, 80, "West", getContentPane());
		// uintRadio, and doubleCountLabel below, start at x 8 rather than 10, two pixels left of
		// the rest of the column.
		mainLayout.putConstraint("West", uintRadio, 8, "West", getContentPane());

		doubleCountLabel = new JLabel();
		doubleCountLabel.setText("double_count");
		getContentPane().add(doubleCountLabel);
		mainLayout.putConstraint("South", doubleCountLabel, 191, "North", getContentPane());
		mainLayout.putConstraint("North", doubleCountLabel, 175, "North", getContentPane());
		mainLayout.putConstraint("East", doubleCountLabel, 85, "West", getContentPane());
		mainLayout.putConstraint("West", doubleCountLabel, 8, "West", getContentPane());

		doubleRadio = new JRadioButton();
		modeGroup.add(doubleRadio);
		doubleRadio.addActionListener(new EnableSecondControlsListener(this));
		doubleRadio.setText("double");
		getContentPane().add(doubleRadio);
		mainLayout.putConstraint("South", doubleRadio, 234, "North", getContentPane());
		mainLayout.putConstraint("North", doubleRadio, 210, "North", getContentPane());
		mainLayout.putConstraint("East", doubleRadio, 73, "West", getContentPane());
		mainLayout.putConstraint("West", doubleRadio, 10, "West", getContentPane());

		stringCountLabel = new JLabel();
		stringCountLabel.setText("string_count");
		getContentPane().add(stringCountLabel);
		mainLayout.putConstraint("South", stringCountLabel, 269, "North", getContentPane());
		mainLayout.putConstraint("North", stringCountLabel, 253, "North", getContentPane());
		mainLayout.putConstraint("East", stringCountLabel, 82, "West", getContentPane());
		mainLayout.putConstraint("West", stringCountLabel, 10, "West", getContentPane());

		stringRadio = new JRadioButton();
		modeGroup.add(stringRadio);
		stringRadio.addActionListener(new EnableInputsListenerD(this));
		stringRadio.setText("string_info");
		getContentPane().add(stringRadio);
		mainLayout.putConstraint("South", stringRadio, 312, "North", getContentPane());
		mainLayout.putConstraint("North", stringRadio, 288, "North", getContentPane());
		mainLayout.putConstraint("East", stringRadio, 96, "West", getContentPane());
		mainLayout.putConstraint("West", stringRadio, 10, "West", getContentPane());

		nsCountLabel = new JLabel();
		nsCountLabel.setText("namespace_count");
		getContentPane().add(nsCountLabel);
		mainLayout.putConstraint("South", nsCountLabel, 347, "North", getContentPane());
		mainLayout.putConstraint("North", nsCountLabel, 331, "North", getContentPane());
		mainLayout.putConstraint("East", nsCountLabel, 116, "West", getContentPane());
		mainLayout.putConstraint("West", nsCountLabel, 10, "West", getContentPane());

		nsRadio = new JRadioButton();
		modeGroup.add(nsRadio);
		nsRadio.addActionListener(new EnableInputsListenerE(this));
		nsRadio.setText("namespace_info");
		getContentPane().add(nsRadio);
		mainLayout.putConstraint("South", nsRadio, 390, "North", getContentPane());
		mainLayout.putConstraint("North", nsRadio, 366, "North", getContentPane());
		mainLayout.putConstraint("East", nsRadio, 130, "West", getContentPane());
		mainLayout.putConstraint("West", nsRadio, 10, "West", getContentPane());

		nsSetCountLabel = new JLabel();
		nsSetCountLabel.setText("ns_set_count");
		getContentPane().add(nsSetCountLabel);
		mainLayout.putConstraint("South", nsSetCountLabel, 425, "North", getContentPane());
		mainLayout.putConstraint("North", nsSetCountLabel, 409, "North", getContentPane());
		mainLayout.putConstraint("East", nsSetCountLabel, 88, "West", getContentPane());
		mainLayout.putConstraint("West", nsSetCountLabel, 10, "West", getContentPane());

		nsSetRadio = new JRadioButton();
		modeGroup.add(nsSetRadio);
		nsSetRadio.addActionListener(new EnableInputsListenerB(this));
		nsSetRadio.setText("ns_set_info");
		getContentPane().add(nsSetRadio);
		mainLayout.putConstraint("South", nsSetRadio, 468, "North", getContentPane());
		mainLayout.putConstraint("North", nsSetRadio, 444, "North", getContentPane());
		mainLayout.putConstraint("East", nsSetRadio, 102, "West", getContentPane());
		mainLayout.putConstraint("West", nsSetRadio, 10, "West", getContentPane());

		multinameCountLabel = new JLabel();
		multinameCountLabel.setText("multiname_count");
		getContentPane().add(multinameCountLabel);
		mainLayout.putConstraint("South", multinameCountLabel, 503, "North", getContentPane());
		mainLayout.putConstraint("North", multinameCountLabel, 487, "North", getContentPane());
		mainLayout.putConstraint("East", multinameCountLabel, 109, "West", getContentPane());
		mainLayout.putConstraint("West", multinameCountLabel, 10, "West", getContentPane());

		multinameRadio = new JRadioButton();
		modeGroup.add(multinameRadio);
		multinameRadio.addActionListener(new EnableInputsListenerA(this));
		multinameRadio.setText("multiname_info");
		getContentPane().add(multinameRadio);
		mainLayout.putConstraint("South", multinameRadio, 546, "North", getContentPane());
		mainLayout.putConstraint("North", multinameRadio, 522, "North", getContentPane());
		// With no East edge the radio keeps its preferred width; multinameEditCombo starts 5 pixels
		// to its right.
		mainLayout.putConstraint("West", multinameRadio, 10, "West", getContentPane());

		// The middle column starts at nsRadio's East edge, x 130, the largest East offset given to
		// any radio, so the radios that have one do not overlap it; each count field and combo
		// below copies this West edge through the chain.
		intFieldCount = new JTextField();
		intFieldCount.setEditable(false);
		getContentPane().add(intFieldCount);
		// Only a South edge is set, so SpringLayout takes the top from the preferred height; the
		// same holds for every widget here given a single vertical edge.
		mainLayout.putConstraint("South", intFieldCount, 37, "North", getContentPane());
		// East at 415 fixes the column width at 285 pixels; later count fields reproduce it as the
		// West edge of the combo above plus 285.
		mainLayout.putConstraint("East", intFieldCount, 415, "West", getContentPane());
		mainLayout.putConstraint("West", intFieldCount, 0, "East", nsRadio);

		intEditCombo = new JComboBox();
		getContentPane().add(intEditCombo);
		// Most middle combos copy the East and West edges of the count field above them, so each
		// pair stays the same width.
		mainLayout.putConstraint("East", intEditCombo, 0, "East", intFieldCount);
		mainLayout.putConstraint("West", intEditCombo, 0, "West", intFieldCount);
		mainLayout.putConstraint("South", intEditCombo, 79, "North", getContentPane());

		// Shows the uint count.
		uintCountField = new JTextField();
		uintCountField.setEditable(false);
		getContentPane().add(uintCountField);
		mainLayout.putConstraint("South", uintCountField, 115, "North", getContentPane());
		// 130 plus 285 gives 415 again, matching intFieldCount's East edge.
		mainLayout.putConstraint("East", uintCountField, 285, "West", intEditCombo);
		mainLayout.putConstraint("West", uintCountField, 0, "West", intEditCombo);

		uintEditCombo = new JComboBox();
		getContentPane().add(uintEditCombo);
		mainLayout.putConstraint("East", uintEditCombo, 0, "East", uintCountField);
		mainLayout.putConstraint("West", uintEditCombo, 0, "West", uintCountField);
		mainLayout.putConstraint("South", uintEditCombo, 157, "North", getContentPane());

		doubleCountField = new JTextField();
		doubleCountField.setEditable(false);
		getContentPane().add(doubleCountField);
		mainLayout.putConstraint("South", doubleCountField, 193, "North", getContentPane());
		mainLayout.putConstraint("East", doubleCountField, 285, "West", uintEditCombo);
		mainLayout.putConstraint("West", doubleCountField, 0, "West", uintEditCombo);

		doubleCombo = new JComboBox();
		getContentPane().add(doubleCombo);
		mainLayout.putConstraint("East", doubleCombo, 0, "East", doubleCountField);
		mainLayout.putConstraint("West", doubleCombo, 0, "West", doubleCountField);
		mainLayout.putConstraint("North", doubleCombo, 210, "North", getContentPane());

		stringCountField = new JTextField();
		stringCountField.setEditable(false);
		getContentPane().add(stringCountField);
		mainLayout.putConstraint("East", stringCountField, 285, "West", doubleCombo);
		mainLayout.putConstraint("West", stringCountField, 0, "West", doubleCombo);
		mainLayout.putConstraint("North", stringCountField, 251, "North", getContentPane());

		stringEditCombo = new JComboBox();
		getContentPane().add(stringEditCombo);
		mainLayout.putConstraint("East", stringEditCombo, 0, "East", stringCountField);
		mainLayout.putConstraint("West", stringEditCombo, 0, "West", stringCountField);
		mainLayout.putConstraint("North", stringEditCombo, 288, "North", getContentPane());

		nsCountField = new JTextField();
		nsCountField.setEditable(false);
		getContentPane().add(nsCountField);
		mainLayout.putConstraint("East", nsCountField, 285, "West", stringEditCombo);
		mainLayout.putConstraint("West", nsCountField, 0, "West", stringEditCombo);
		mainLayout.putConstraint("North", nsCountField, 329, "North", getContentPane());

		nsEditCombo = new JComboBox();
		getContentPane().add(nsEditCombo);
		// Reaches x 415 through nsCountField, which is itself 285 past stringEditCombo's West
		// edge.
		mainLayout.putConstraint("East", nsEditCombo, 0, "East", nsCountField);
		// Pinned to nsRadio directly; nsCountField's West edge chains back to the same point, so
		// the column stays aligned.
		mainLayout.putConstraint("West", nsEditCombo, 0, "East", nsRadio);
		mainLayout.putConstraint("North", nsEditCombo, 366, "North", getContentPane());

		nsSetCountField = new JTextField();
		nsSetCountField.setEditable(false);
		getContentPane().add(nsSetCountField);
		mainLayout.putConstraint("South", nsSetCountField, 427, "North", getContentPane());
		mainLayout.putConstraint("East", nsSetCountField, 285, "West", nsEditCombo);
		mainLayout.putConstraint("West", nsSetCountField, 0, "West", nsEditCombo);

		nsSetEditCombo = new JComboBox();
		getContentPane().add(nsSetEditCombo);
		mainLayout.putConstraint("East", nsSetEditCombo, 0, "East", nsSetCountField);
		mainLayout.putConstraint("West", nsSetEditCombo, 0, "West", nsSetCountField);
		mainLayout.putConstraint("South", nsSetEditCombo, 469, "North", getContentPane());

		multinameCountField = new JTextField();
		multinameCountField.setEditable(false);
		getContentPane().add(multinameCountField);
		mainLayout.putConstraint("South", multinameCountField, 505, "North", getContentPane());
		// 287 puts this field's right edge at 417, two pixels past the other count fields.
		mainLayout.putConstraint("East", multinameCountField, 287, "West", nsSetEditCombo);
		mainLayout.putConstraint("West", multinameCountField, 0, "West", nsSetEditCombo);

		multinameEditCombo = new JComboBox();
		getContentPane().add(multinameEditCombo);
		// Aligns right with nsSetEditCombo at 415, while its left edge follows multinameRadio's
		// preferred width instead of the 130 column.
		mainLayout.putConstraint("East", multinameEditCombo, 0, "East", nsSetEditCombo);
		mainLayout.putConstraint("West", multinameEditCombo, 5, "East", multinameRadio);
		mainLayout.putConstraint("South", multinameEditCombo, 547, "North", getContentPane());

		// The right column runs from x 445 to 730, with intField reaching 735; every later entry
		// copies intField's West edge through the chain.
		intField = new JTextField();
		getContentPane().add(intField);
		mainLayout.putConstraint("South", intField, 76, "North", getContentPane());
		mainLayout.putConstraint("East", intField, 735, "West", getContentPane());
		mainLayout.putConstraint("West", intField, 445, "West", getContentPane());

		uintField = new JTextField();
		getContentPane().add(uintField);
		mainLayout.putConstraint("East", uintField, 730, "West", getContentPane());
		mainLayout.putConstraint("West", uintField, 0, "West", intField);
		mainLayout.putConstraint("South", uintField, 154, "North", getContentPane());

		doubleField = new JTextField();
		getContentPane().add(doubleField);
		mainLayout.putConstraint("East", doubleField, 730, "West", getContentPane());
		mainLayout.putConstraint("West", doubleField, 0, "West", uintField);
		mainLayout.putConstraint("South", doubleField, 232, "North", getContentPane());

		// From here down the right column holds combos, because strings, namespaces, sets and
		// multinames are picked from entries already in the model rather than typed.
		stringCombo = new JComboBox();
		getContentPane().add(stringCombo);
		mainLayout.putConstraint("East", stringCombo, 730, "West", getContentPane());
		mainLayout.putConstraint("West", stringCombo, 0, "West", doubleField);
		mainLayout.putConstraint("North", stringCombo, 288, "North", getContentPane());

		nsCombo = new JComboBox();
		getContentPane().add(nsCombo);
		mainLayout.putConstraint("East", nsCombo, 730, "West", getContentPane());
		mainLayout.putConstraint("West", nsCombo, 0, "West", stringCombo);
		mainLayout.putConstraint("North", nsCombo, 366, "North", getContentPane());

		nsSetCombo = new JComboBox();
		getContentPane().add(nsSetCombo);
		mainLayout.putConstraint("East", nsSetCombo, 730, "West", getContentPane());
		mainLayout.putConstraint("West", nsSetCombo, 0, "West", nsCombo);
		mainLayout.putConstraint("South", nsSetCombo, 469, "North", getContentPane());

		multinameCombo = new JComboBox();
		getContentPane().add(multinameCombo);
		mainLayout.putConstraint("East", multinameCombo, 730, "West", getContentPane());
		mainLayout.putConstraint("West", multinameCombo, 0, "West", nsSetCombo);
		mainLayout.putConstraint("South", multinameCombo, 547, "North", getContentPane());

		// Must run after every combo and count field above exists, because refreshFields writes to
		// all of them and would throw NullPointerException on a widget not yet built; the panel
		// and buttons it does not touch come afterwards.
		refreshFields();

		// Grey strip from x 257 to 770 and y 585 to 620, below the multiname row, holding the
		// label and the four buttons placed by panelLayout.
		modPanel = new JPanel();
		modPanel.setBackground(Color.GRAY);
		panelLayout = new SpringLayout();
		modPanel.setLayout(panelLayout);
		
		/* glowny layout */
		getContentPane().add(modPanel);
		mainLayout.putConstraint("East", modPanel, 770, "West", getContentPane());
		mainLayout.putConstraint("West", modPanel, 257, "West", getContentPane());
		mainLayout.putConstraint("South", modPanel, 620, "North", getContentPane());
		mainLayout.putConstraint("North", modPanel, 585, "North", getContentPane());

		modLabel = new JLabel();
		modLabel.setText("Modyfikacje");
		// The text from SwfReader.messages replaces the literal set just before it; each button
		// below follows the same pattern.
		modLabel.setText(SwfReader.messages.getString("modification"));
		modPanel.add(modLabel);
		panelLayout.putConstraint("South", modLabel, 26, "North", modPanel);
		panelLayout.putConstraint("North", modLabel, 10, "North", modPanel);
		panelLayout.putConstraint("East", modLabel, 73, "West", modPanel);
		panelLayout.putConstraint("West", modLabel, 5, "West", modPanel);

		addButton = new JButton();
		modPanel.add(addButton);
		// Add spans x 85 to 175 and remove 180 to 270 inside the panel; replace and names are each
		// chained 5 pixels after the previous button's East edge and 90 pixels wide, ending at 365
		// and 460.
		panelLayout.putConstraint("East", addButton, 175, "West", modPanel);
		panelLayout.putConstraint("West", addButton, 85, "West", modPanel);
		panelLayout.putConstraint("South", addButton, 31, "North", modPanel);
		panelLayout.putConstraint("North", addButton, 5, "North", modPanel);
		// ApplyValueListener and ApplyIndexChoiceListener get the same model this frame displays.
		addButton.addActionListener(new ApplyValueListener(this, model));
		addButton.setEnabled(false);
		addButton.setText("Dodaj");
		addButton.setText(SwfReader.messages.getString("add"));

		removeButton = new JButton();
		modPanel.add(removeButton);
		panelLayout.putConstraint("East", removeButton, 270, "West", modPanel);
		panelLayout.putConstraint("West", removeButton, 180, "West", modPanel);
		panelLayout.putConstraint("South", removeButton, 31, "North", modPanel);
		panelLayout.putConstraint("North", removeButton, 5, "North", modPanel);
		removeButton.addActionListener(new ApplyIndexChoiceListener(this, model));
		removeButton.setEnabled(false);
		removeButton.setText("Usuń");
		removeButton.setText(SwfReader.messages.getString("remove"));

		replaceButton = new JButton();
		modPanel.add(replaceButton);
		panelLayout.putConstraint("East", replaceButton, 95, "East", removeButton);
		panelLayout.putConstraint("West", replaceButton, 5, "East", removeButton);
		panelLayout.putConstraint("South", replaceButton, 31, "North", modPanel);
		panelLayout.putConstraint("North", replaceButton, 5, "North", modPanel);
		// Runs ItemEditListener, which reads the selected radio together with the matching middle
		// and right widgets.
		replaceButton.addActionListener(new ItemEditListener(this, model));
		replaceButton.setEnabled(false);
		replaceButton.setText("Zamień");
		replaceButton.setText(SwfReader.messages.getString("replace"));

		namesButton = new JButton();
		modPanel.add(namesButton);
		// Only a North edge is set, so the button keeps its preferred height; unlike the other
		// three it is never disabled.
		panelLayout.putConstraint("North", namesButton, 5, "North", modPanel);
		panelLayout.putConstraint("East", namesButton, 95, "East", replaceButton);
		panelLayout.putConstraint("West", namesButton, 5, "East", replaceButton);
		// NamesButtonListener uses only the MainFrame, opening its name editor.
		namesButton.addActionListener(new NamesButtonListener(this, frame));
		namesButton.setText("Nazwy");
		namesButton.setText(SwfReader.messages.getString("names"));

	}

	/**
	 * Reloads the namespace, namespace set and multiname counts and the four right-hand combos.
	 * Each of those combos is cleared and filled twice and only the second pass remains, so
	 * stringCombo ends up holding Utf8String objects from getStrings, the type ItemEditListener
	 * casts its selection to. The int, uint, double and string count fields and the middle combos
	 * are left unchanged.
	 */
	public final void refreshLists(){
		stringCombo.removeAllItems();
		for(final String stringValue : model.getStringValues())
			stringCombo.addItem(stringValue);
		nsCountField.setText(model.getNamespaceCount() + "");
		nsCombo.removeAllItems();
		for(final Namespace namespace : model.getNamespaces())
			nsCombo.addItem(namespace);
		nsSetCountField.setText(model.getNamespaceSetCount() + "");
		nsSetCombo.removeAllItems();
		for(final NamespaceSet nsSet : model.getNamespaceSets())
			nsSetCombo.addItem(nsSet);
		multinameCountField.setText(model.getMultinameCount() + "");
		multinameCombo.removeAllItems();
		for(final Multiname multiname : model.getMultinames())
			multinameCombo.addItem(multiname);
		
		stringCombo.removeAllItems();
		for(final Utf8String stringValue : model.getStrings())
			stringCombo.addItem(stringValue);
		nsCombo.removeAllItems();
		for(final Namespace namespace : model.getNamespaces())
			nsCombo.addItem(namespace);
		nsSetCombo.removeAllItems();
		for(final NamespaceSet nsSet : model.getNamespaceSets())
			nsSetCombo.addItem(nsSet);
		multinameCombo.removeAllItems();
		for(final Multiname multiname : model.getMultinames())
			multinameCombo.addItem(multiname);
	}

	/**
	 * Reloads every count field and middle combo in row order, then the four right-hand combos.
	 * Clearing before filling keeps each combo equal to the model's list, so a combo index is the
	 * entry index ItemEditListener passes to the replace methods. With the default combo model the
	 * first added item becomes selected, so after replacing entry 3 the edit combo shows entry 0.
	 */
	public final void refreshFields(){
		intFieldCount.setText(model.getIntCount() + "");
		intEditCombo.removeAllItems();
		for(final Integer integer : model.getIntValues())
			intEditCombo.addItem(integer);
		uintCountField.setText(model.getUintCount() + "");
		uintEditCombo.removeAllItems();
		for(final Long integer : model.getUintValues())
			uintEditCombo.addItem(integer);
		doubleCountField.setText(model.getDoubleCount() + "");
		doubleCombo.removeAllItems();
		for(final Double doubleValue : model.getDoubleValues())
			doubleCombo.addItem(doubleValue);
		// stringEditCombo takes plain String values, while stringCombo below takes Utf8String
		// entries, so the two string combos hold different types.
		stringCountField.setText(model.getStringCount() + "");
		stringEditCombo.removeAllItems();
		for(final String stringValue : model.getStringValues())
			stringEditCombo.addItem(stringValue);
		nsCountField.setText(model.getNamespaceCount() + "");
		nsEditCombo.removeAllItems();
		for(final Namespace namespace : model.getNamespaces())
			nsEditCombo.addItem(namespace);
		nsSetCountField.setText(model.getNamespaceSetCount() + "");
		nsSetEditCombo.removeAllItems();
		for(final NamespaceSet nsSet : model.getNamespaceSets())
			nsSetEditCombo.addItem(nsSet);
		multinameCountField.setText(model.getMultinameCount() + "");
		multinameEditCombo.removeAllItems();
		for(final Multiname multiname : model.getMultinames())
			multinameEditCombo.addItem(multiname);
		
		// Same four combos and order as the end of refreshLists; ItemEditListener calls both
		// methods, so these combos are rebuilt more than once per replace.
		stringCombo.removeAllItems();
		for(final Utf8String stringValue : model.getStrings())
			stringCombo.addItem(stringValue);
		nsCombo.removeAllItems();
		for(final Namespace namespace : model.getNamespaces())
			nsCombo.addItem(namespace);
		nsSetCombo.removeAllItems();
		for(final NamespaceSet nsSet : model.getNamespaceSets())
			nsSetCombo.addItem(nsSet);
		multinameCombo.removeAllItems();
		for(final Multiname multiname : model.getMultinames())
			multinameCombo.addItem(multiname);
	}
}
