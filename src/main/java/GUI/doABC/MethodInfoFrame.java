/*
 * Builds a Swing inspector for one entry of the static ConstantPool.entries list, resolving its
 * indexes through the AbcModel taken from the SwfReader. The constructor creates and places every
 * widget, attaches a listener object from the same package to each button, radio button and the
 * entry selector, passes each one this frame, and calls populateCombos last. updateFields copies
 * the values of currentMethod into the read-only fields and refills the two per-entry combos, so
 * currentMethod must be set before it runs. The non-private widget fields and currentMethod are
 * the state the frame shares with those listener classes.
 */
package GUI.doABC;

import CyviVex.SwfReader;

import abc.AbcModel;
import abc.ConstantPool;
import abc.MethodBodyInfo;
import app.abc.pool.Multiname;
import app.abc.pool.Utf8String;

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
import javax.swing.JTextField;
import javax.swing.SpringLayout;

/**
 * Internal frame that shows the fields of one entry chosen from ConstantPool.entries, in
 * read-only fields, beside combos listing the model's multinames, strings, flags and method
 * bodies. Every child is placed with SpringLayout offsets measured in pixels from the content
 * pane's west and north edges.
 */
public final class MethodInfoFrame extends JInternalFrame
{
    private SpringLayout bottomLayout;
    private JPanel bottomPanel;
    private JLabel modificationsLabel;
    private SpringLayout topLayout;
    private JPanel topPanel;
    private JButton removeParamButton;
    private JButton addParamButton;
    private JLabel methodInfoLabel;
    /**
     * The fields from here on have no access modifier, so they are package-private. The listener
     * classes built in the constructor sit in this package, because they are named without an
     * import, and each receives this frame, so they can reach these widgets; the private fields
     * above are used only inside this class.
     */
    JComboBox paramNamesCombo;
    JComboBox paramInfoCombo;
    JRadioButton paramInfoRadio;
    JComboBox optionInfoCombo;
    JFormattedTextField optionField;
    JRadioButton optionInfoRadio;
    JComboBox flagsCombo;
    JFormattedTextField flagsField;
    JRadioButton flagsRadio;
    JFormattedTextField nameField;
    JRadioButton paramTypeRadio;
    JRadioButton returnTypeRadio;
    JRadioButton nameRadio;
    JComboBox nameCombo;
    JButton replaceModButton;
    JButton removeModButton;
    JButton addModButton;
    /**
     * Initialised at declaration, so it already exists when the constructor body adds the six
     * radio buttons to it; within the group, selecting one radio button clears the other five.
     */
    private ButtonGroup radioGroup = new ButtonGroup();
    JComboBox paramTypeCombo;
    JComboBox paramTypesCombo;
    JComboBox returnTypeCombo;
    JFormattedTextField returnTypeField;
    /**
     * Stays null until the method selector reports a selection; updateFields dereferences it.
     */
    ConstantPool currentMethod;
    /**
     * Holds reader.abcModel as it was at construction; its multiname and string lists are indexed
     * by the integers that updateFields reads from currentMethod.
     */
    private AbcModel constantPool;
    JTextField paramCountField;
    JComboBox methodSelectCombo;
    /**
     * One SpringLayout serves the whole content pane; every contentLayout constraint below must
     * name the content pane or one of its direct children, never a child of topPanel or
     * bottomPanel.
     */
    private SpringLayout contentLayout;
    
    /**
     * populateCombos runs last because it fills combos created here, and it reads currentMethod,
     * set by the selector's listener.
     */
    public MethodInfoFrame(SwfReader reader){
        // JInternalFrame's five-argument constructor: title, then resizable, closable, maximizable
        // and iconifiable, all true.
        super("method_info", true, true, true, true);
        // reader is dereferenced here, so it must be non-null; later it is also handed to
        // CreateObjectListener.
        this.constantPool = reader.abcModel;
        this.contentLayout = new SpringLayout();
        // The layout is installed before any child is added, so every putConstraint call below
        // lands in this layout.
        this.getContentPane().setLayout(contentLayout);
        
        this.setSize(806, 589);
        // Kept only in a local variable, yet topPanel's west edge is tied to this label later, so
        // the label must stay in the content pane.
        JLabel paramCountLabel = new JLabel();
        {
            paramCountLabel.setText("param_count");
            this.getContentPane().add(paramCountLabel);
            contentLayout.putConstraint(SpringLayout.EAST, paramCountLabel,80,SpringLayout.WEST,this.getContentPane());
            // NORTH 46 and SOUTH 62 fix the height at 16 px. Only EAST (80) is set horizontally,
            // so SpringLayout derives the west edge as 80 minus the label's preferred width.
            contentLayout.putConstraint(SpringLayout.SOUTH, paramCountLabel,62,SpringLayout.NORTH,this.getContentPane());
            contentLayout.putConstraint(SpringLayout.NORTH, paramCountLabel,46,SpringLayout.NORTH,this.getContentPane());
        }
        {
            paramCountField = new JTextField();
            paramCountField.setEditable(false);
            this.getContentPane().add(paramCountField);
            // The left column runs from x=100 to x=405, a width of 305 px, and the left-hand
            // fields and combos below share it. Each sets only one vertical edge, so its height is
            // its preferred height; here the bottom edge sits at y=64.
            contentLayout.putConstraint(SpringLayout.EAST, paramCountField,405,SpringLayout.WEST,this.getContentPane());
            contentLayout.putConstraint(SpringLayout.WEST, paramCountField,100,SpringLayout.WEST,this.getContentPane());
            contentLayout.putConstraint(SpringLayout.SOUTH, paramCountField,64,SpringLayout.NORTH,this.getContentPane());
        }
        {
            returnTypeField = new JFormattedTextField();
            returnTypeField.setEditable(false);
            this.getContentPane().add(returnTypeField);
            contentLayout.putConstraint(SpringLayout.EAST, returnTypeField,405,SpringLayout.WEST,this.getContentPane());
            contentLayout.putConstraint(SpringLayout.WEST, returnTypeField,100,SpringLayout.WEST,this.getContentPane());
            contentLayout.putConstraint(SpringLayout.SOUTH, returnTypeField,130,SpringLayout.NORTH,this.getContentPane());
        }
        {
            returnTypeCombo = new JComboBox<>();
            this.getContentPane().add(returnTypeCombo);
            // The right-hand column runs from 460 to 765, also 305 px wide, so the upper combos
            // match the width of the left column.
            contentLayout.putConstraint(SpringLayout.EAST, returnTypeCombo,765,SpringLayout.WEST,this.getContentPane());
            contentLayout.putConstraint(SpringLayout.WEST, returnTypeCombo,460,SpringLayout.WEST,this.getContentPane());
            contentLayout.putConstraint(SpringLayout.NORTH, returnTypeCombo,108,SpringLayout.NORTH,this.getContentPane());
        }
        {
            paramTypesCombo = new JComboBox<>();
            this.getContentPane().add(paramTypesCombo);
            contentLayout.putConstraint(SpringLayout.EAST, paramTypesCombo,405,SpringLayout.WEST,this.getContentPane());
            contentLayout.putConstraint(SpringLayout.WEST, paramTypesCombo,100,SpringLayout.WEST,this.getContentPane());
            contentLayout.putConstraint(SpringLayout.SOUTH, paramTypesCombo,203,SpringLayout.NORTH,this.getContentPane());
        }
        {
            paramTypeCombo = new JComboBox<>();
            this.getContentPane().add(paramTypeCombo);
            contentLayout.putConstraint(SpringLayout.EAST, paramTypeCombo,765,SpringLayout.WEST,this.getContentPane());
            contentLayout.putConstraint(SpringLayout.WEST, paramTypeCombo,460,SpringLayout.WEST,this.getContentPane());
            contentLayout.putConstraint(SpringLayout.SOUTH, paramTypeCombo,203,SpringLayout.NORTH,this.getContentPane());
            // NORTH 178 and SOUTH 203 make this combo 25 px tall, and it shares its bottom edge at
            // 203 with paramTypesCombo in the left column.
            contentLayout.putConstraint(SpringLayout.NORTH, paramTypeCombo,178,SpringLayout.NORTH,this.getContentPane());
        }
        {
            nameCombo = new JComboBox<>();
            this.getContentPane().add(nameCombo);
            contentLayout.putConstraint(SpringLayout.EAST, nameCombo,765,SpringLayout.WEST,this.getContentPane());
            contentLayout.putConstraint(SpringLayout.WEST, nameCombo,460,SpringLayout.WEST,this.getContentPane());
            contentLayout.putConstraint(SpringLayout.NORTH, nameCombo,248,SpringLayout.NORTH,this.getContentPane());
        }
        {
            nameRadio = new JRadioButton();
            // Each of the six radio buttons gets a different listener class, and each is built
            // with this frame.
            nameRadio.addActionListener(new EnableDisableListener(this));
            radioGroup.add(nameRadio);
            nameRadio.setText("name");
            this.getContentPane().add(nameRadio);
            contentLayout.putConstraint(SpringLayout.SOUTH, nameRadio,272,SpringLayout.NORTH,this.getContentPane());
            contentLayout.putConstraint(SpringLayout.NORTH, nameRadio,248,SpringLayout.NORTH,this.getContentPane());
        }
        {
            returnTypeRadio = new JRadioButton();
            radioGroup.add(returnTypeRadio);
            returnTypeRadio.addActionListener(new EnableWithDisableListener(this));
            returnTypeRadio.setText("return_type");
            this.getContentPane().add(returnTypeRadio);
            contentLayout.putConstraint(SpringLayout.SOUTH, returnTypeRadio,132,SpringLayout.NORTH,this.getContentPane());
            contentLayout.putConstraint(SpringLayout.NORTH, returnTypeRadio,108,SpringLayout.NORTH,this.getContentPane());
            contentLayout.putConstraint(SpringLayout.EAST, returnTypeRadio,90,SpringLayout.WEST,this.getContentPane());
            // Spans from x=-1 to x=90, 91 px wide, starting one pixel past the pane's left edge;
            // paramTypeRadio and nameRadio reuse this west edge.
            contentLayout.putConstraint(SpringLayout.WEST, returnTypeRadio,-1,SpringLayout.WEST,this.getContentPane());
        }
        {
            paramTypeRadio = new JRadioButton();
            radioGroup.add(paramTypeRadio);
            paramTypeRadio.addActionListener(new EnableAllListener2(this));
            paramTypeRadio.setText("param_type");
            this.getContentPane().add(paramTypeRadio);
            contentLayout.putConstraint(SpringLayout.SOUTH, paramTypeRadio,202,SpringLayout.NORTH,this.getContentPane());
            contentLayout.putConstraint(SpringLayout.NORTH, paramTypeRadio,178,SpringLayout.NORTH,this.getContentPane());
        }
        {
            // This block must follow the creation of paramTypeRadio, because it names that button.
            // paramTypeRadio has no EAST constraint, so its width is its preferred width, and
            // nameRadio ends where paramTypeRadio ends; both begin at x=-1.
            contentLayout.putConstraint(SpringLayout.EAST, nameRadio,0,SpringLayout.EAST,paramTypeRadio);
            contentLayout.putConstraint(SpringLayout.WEST, nameRadio,-1,SpringLayout.WEST,this.getContentPane());
            contentLayout.putConstraint(SpringLayout.WEST, paramTypeRadio,0,SpringLayout.WEST,returnTypeRadio);
        }
        {
            nameField = new JFormattedTextField();
            nameField.setEditable(false);
            this.getContentPane().add(nameField);
            contentLayout.putConstraint(SpringLayout.EAST, nameField,405,SpringLayout.WEST,this.getContentPane());
            contentLayout.putConstraint(SpringLayout.WEST, nameField,100,SpringLayout.WEST,this.getContentPane());
            contentLayout.putConstraint(SpringLayout.SOUTH, nameField,270,SpringLayout.NORTH,this.getContentPane());
        }
        {
            flagsRadio = new JRadioButton();
            flagsRadio.addActionListener(new EnableAllPanelThreeListener(this));
            radioGroup.add(flagsRadio);
            flagsRadio.setText("flags");
            this.getContentPane().add(flagsRadio);
            contentLayout.putConstraint(SpringLayout.SOUTH, flagsRadio,342,SpringLayout.NORTH,this.getContentPane());
            contentLayout.putConstraint(SpringLayout.NORTH, flagsRadio,318,SpringLayout.NORTH,this.getContentPane());
            contentLayout.putConstraint(SpringLayout.EAST, flagsRadio,70,SpringLayout.WEST,this.getContentPane());
            // Runs from x=-1, taken from nameRadio, to x=70, so it is 71 px wide, narrower than
            // the 91 px return_type button.
            contentLayout.putConstraint(SpringLayout.WEST, flagsRadio,0,SpringLayout.WEST,nameRadio);
        }
        {
            flagsField = new JFormattedTextField();
            flagsField.setEditable(false);
            this.getContentPane().add(flagsField);
            contentLayout.putConstraint(SpringLayout.EAST, flagsField,405,SpringLayout.WEST,this.getContentPane());
            contentLayout.putConstraint(SpringLayout.WEST, flagsField,100,SpringLayout.WEST,this.getContentPane());
            contentLayout.putConstraint(SpringLayout.NORTH, flagsField,320,SpringLayout.NORTH,this.getContentPane());
        }
        {
            flagsCombo = new JComboBox<>();
            this.getContentPane().add(flagsCombo);
            // The lower three combos use 465..770: the same 305 px width as 460..765, shifted 5 px
            // to the right.
            contentLayout.putConstraint(SpringLayout.EAST, flagsCombo,770,SpringLayout.WEST,this.getContentPane());
            contentLayout.putConstraint(SpringLayout.WEST, flagsCombo,465,SpringLayout.WEST,this.getContentPane());
            contentLayout.putConstraint(SpringLayout.SOUTH, flagsCombo,343,SpringLayout.NORTH,this.getContentPane());
        }
        {
            optionInfoRadio = new JRadioButton();
            optionInfoRadio.addActionListener(new EnableAllPanelTwoListener(this));
            radioGroup.add(optionInfoRadio);
            optionInfoRadio.setText("option_info");
            this.getContentPane().add(optionInfoRadio);
            contentLayout.putConstraint(SpringLayout.NORTH, optionInfoRadio,388,SpringLayout.NORTH,this.getContentPane());
        }
        {
            optionField = new JFormattedTextField();
            optionField.setEditable(false);
            this.getContentPane().add(optionField);
            contentLayout.putConstraint(SpringLayout.EAST, optionField,405,SpringLayout.WEST,this.getContentPane());
            contentLayout.putConstraint(SpringLayout.WEST, optionField,100,SpringLayout.WEST,this.getContentPane());
            contentLayout.putConstraint(SpringLayout.NORTH, optionField,390,SpringLayout.NORTH,this.getContentPane());
        }
        {
            // This block comes after optionField is assigned, because that field is referenced
            // here. The east edge becomes 100 - 5 = 95 and the west edge -1, taken from
            // flagsRadio.
            contentLayout.putConstraint(SpringLayout.EAST, optionInfoRadio,-5,SpringLayout.WEST,optionField);
            contentLayout.putConstraint(SpringLayout.WEST, optionInfoRadio,0,SpringLayout.WEST,flagsRadio);
        }
        {
            optionInfoCombo = new JComboBox<>();
            this.getContentPane().add(optionInfoCombo);
            contentLayout.putConstraint(SpringLayout.EAST, optionInfoCombo,770,SpringLayout.WEST,this.getContentPane());
            contentLayout.putConstraint(SpringLayout.WEST, optionInfoCombo,465,SpringLayout.WEST,this.getContentPane());
            contentLayout.putConstraint(SpringLayout.NORTH, optionInfoCombo,388,SpringLayout.NORTH,this.getContentPane());
        }
        {
            paramInfoRadio = new JRadioButton();
            paramInfoRadio.addActionListener(new EnableAllPanelListener(this));
            radioGroup.add(paramInfoRadio);
            paramInfoRadio.setText("param_info");
            this.getContentPane().add(paramInfoRadio);
            contentLayout.putConstraint(SpringLayout.SOUTH, paramInfoRadio,482,SpringLayout.NORTH,this.getContentPane());
            contentLayout.putConstraint(SpringLayout.NORTH, paramInfoRadio,458,SpringLayout.NORTH,this.getContentPane());
            // The east edge is measured from optionInfoRadio's west edge, so it lands at -1 + 90 =
            // 89.
            contentLayout.putConstraint(SpringLayout.EAST, paramInfoRadio,90,SpringLayout.WEST,optionInfoRadio);
            contentLayout.putConstraint(SpringLayout.WEST, paramInfoRadio,0,SpringLayout.WEST,optionInfoRadio);
        }
        {
            paramInfoCombo = new JComboBox<>();
            this.getContentPane().add(paramInfoCombo);
            contentLayout.putConstraint(SpringLayout.EAST, paramInfoCombo,770,SpringLayout.WEST,this.getContentPane());
            contentLayout.putConstraint(SpringLayout.WEST, paramInfoCombo,465,SpringLayout.WEST,this.getContentPane());
            contentLayout.putConstraint(SpringLayout.NORTH, paramInfoCombo,458,SpringLayout.NORTH,this.getContentPane());
        }
        {
            paramNamesCombo = new JComboBox<>();
            this.getContentPane().add(paramNamesCombo);
            // The east edge follows optionField's east edge (405) instead of a fixed number, so it
            // stays aligned if that field is moved.
            contentLayout.putConstraint(SpringLayout.EAST, paramNamesCombo,0,SpringLayout.EAST,optionField);
            contentLayout.putConstraint(SpringLayout.WEST, paramNamesCombo,100,SpringLayout.WEST,this.getContentPane());
            contentLayout.putConstraint(SpringLayout.SOUTH, paramNamesCombo,483,SpringLayout.NORTH,this.getContentPane());
        }
        {
            topPanel = new JPanel();
            topPanel.setBackground(Color.ORANGE);
            topLayout = new SpringLayout();
            topPanel.setLayout(topLayout);
            // The layout sets this panel's bounds from its constraints, and the vertical ones give
            // the same height: 41 - 5 = 36 px.
            topPanel.setSize(626, 36);
            this.getContentPane().add(topPanel);
            contentLayout.putConstraint(SpringLayout.EAST, topPanel,791,SpringLayout.WEST,this.getContentPane());
            // The left edge follows paramCountLabel's derived west edge, so it moves with that
            // label's preferred width.
            contentLayout.putConstraint(SpringLayout.WEST, topPanel,0,SpringLayout.WEST,paramCountLabel);
            contentLayout.putConstraint(SpringLayout.SOUTH, topPanel,41,SpringLayout.NORTH,this.getContentPane());
            contentLayout.putConstraint(SpringLayout.NORTH, topPanel,5,SpringLayout.NORTH,this.getContentPane());
            {
                methodSelectCombo = new JComboBox<>();
                topPanel.add(methodSelectCombo);
                topLayout.putConstraint(SpringLayout.NORTH, methodSelectCombo,6,SpringLayout.NORTH,topPanel);
                // Within topPanel the selector spans 417..777, 360 px wide; topLayout offsets
                // count from topPanel's own edges, not the content pane's.
                topLayout.putConstraint(SpringLayout.EAST, methodSelectCombo,777,SpringLayout.WEST,topPanel);
                topLayout.putConstraint(SpringLayout.WEST, methodSelectCombo,417,SpringLayout.WEST,topPanel);
                methodSelectCombo.setName("comboBox_method_info");
                // The listener is attached here, before populateCombos runs at the end of the
                // constructor, so the selection made there reaches it.
                methodSelectCombo.addItemListener(new TypeSelectionListener(this));
            }
            {
                addParamButton = new JButton();
                // Unlike the other listeners, this one also receives the SwfReader.
                addParamButton.addActionListener(new CreateObjectListener(this,reader));
                topPanel.add(addParamButton);
                topLayout.putConstraint(SpringLayout.EAST, addParamButton,185,SpringLayout.WEST,topPanel);
                topLayout.putConstraint(SpringLayout.WEST, addParamButton,95,SpringLayout.WEST,topPanel);
                topLayout.putConstraint(SpringLayout.NORTH, addParamButton,5,SpringLayout.NORTH,topPanel);
                // The component name is not shown on screen. Of the two setText calls, the second
                // wins, so the button shows the text that SwfReader.messages gives for the key
                // "add".
                addParamButton.setName("dodajButton_1");
                addParamButton.setText("Dodaj");
                addParamButton.setText(SwfReader.messages.getString("add"));
            }
            {
                removeParamButton = new JButton();
                // This button runs ApplyCurrentListener, given only this frame.
                removeParamButton.addActionListener(new ApplyCurrentListener(this));
                topPanel.add(removeParamButton);
                topLayout.putConstraint(SpringLayout.EAST, removeParamButton,280,SpringLayout.WEST,topPanel);
                topLayout.putConstraint(SpringLayout.WEST, removeParamButton,190,SpringLayout.WEST,topPanel);
                topLayout.putConstraint(SpringLayout.SOUTH, removeParamButton,31,SpringLayout.NORTH,topPanel);
                removeParamButton.setName("usunButton_1");
                removeParamButton.setText("Usu\u0144");
                removeParamButton.setText(SwfReader.messages.getString("remove"));
            }
            {
                methodInfoLabel = new JLabel();
                topPanel.add(methodInfoLabel);
                topLayout.putConstraint(SpringLayout.NORTH,methodInfoLabel,10,SpringLayout.NORTH,topPanel);
                // Placed 10 px in from the panel's top and left edges. Its text is a literal and
                // is not looked up in SwfReader.messages.
                topLayout.putConstraint(SpringLayout.WEST,methodInfoLabel,10,SpringLayout.WEST,topPanel);
                methodInfoLabel.setName("method_infoLabel");
                methodInfoLabel.setText("method_info");
            }
        }
        {
            bottomPanel = new JPanel();
            bottomPanel.setBackground(Color.GRAY);
            bottomLayout = new SpringLayout();
            bottomPanel.setLayout(bottomLayout);
            this.getContentPane().add(bottomPanel);
            // The bottom strip spans x=192..605 (413 px) and y=516..551 (35 px), below the lowest
            // row of the form, which ends at 483.
            contentLayout.putConstraint(SpringLayout.EAST, bottomPanel,605,SpringLayout.WEST,this.getContentPane());
            contentLayout.putConstraint(SpringLayout.WEST, bottomPanel,192,SpringLayout.WEST,this.getContentPane());
            contentLayout.putConstraint(SpringLayout.SOUTH, bottomPanel,551,SpringLayout.NORTH,this.getContentPane());
            contentLayout.putConstraint(SpringLayout.NORTH, bottomPanel,516, SpringLayout.NORTH,this.getContentPane());
            // Buttons are chained right to left: each one is placed relative to the button created after it.
            {
                replaceModButton = new JButton();
                // All three modification buttons start disabled, and no code in this class enables
                // them, so anything that enables them lies outside the constructor.
                replaceModButton.setEnabled(false);
                bottomPanel.add(replaceModButton);
                bottomLayout.putConstraint(SpringLayout.NORTH, replaceModButton,4,SpringLayout.NORTH,bottomPanel);
                replaceModButton.addActionListener(new ApplyEditListener2(this));
                replaceModButton.setText("zamie\u0144");
                replaceModButton.setText(SwfReader.messages.getString("replace"));
            }
            {
                removeModButton = new JButton();
                removeModButton.setEnabled(false);
                bottomPanel.add(removeModButton);
                // replaceModButton's horizontal constraints are set here, not in its own block,
                // because they name removeModButton, which is assigned only just above.
                bottomLayout.putConstraint(SpringLayout.EAST, replaceModButton,95,SpringLayout.EAST,removeModButton);
                bottomLayout.putConstraint(SpringLayout.WEST, replaceModButton,5,SpringLayout.EAST,removeModButton);
                bottomLayout.putConstraint(SpringLayout.SOUTH, removeModButton,30,SpringLayout.NORTH,bottomPanel);
                removeModButton.addActionListener(new RemoveSelectedListener(this));
                removeModButton.setText("usu\u0144");
                removeModButton.setText(SwfReader.messages.getString("remove"));
            }
            {
                addModButton = new JButton();
                addModButton.setEnabled(false);
                bottomPanel.add(addModButton);
                bottomLayout.putConstraint(SpringLayout.EAST, removeModButton,95,SpringLayout.EAST,addModButton);
                bottomLayout.putConstraint(SpringLayout.WEST, removeModButton,5,SpringLayout.EAST,addModButton);
                bottomLayout.putConstraint(SpringLayout.SOUTH, addModButton,30,SpringLayout.NORTH,bottomPanel);
                // addModButton spans 105..195 within bottomPanel. From that, removeModButton spans
                // 200..290 and replaceModButton spans 295..385, leaving a 5 px gap between
                // neighbours and ending inside the 413 px strip.
                bottomLayout.putConstraint(SpringLayout.EAST, addModButton,195,SpringLayout.WEST,bottomPanel);
                bottomLayout.putConstraint(SpringLayout.WEST, addModButton,105,SpringLayout.WEST,bottomPanel);
                addModButton.addActionListener(new ActionDispatchListener(this));
                addModButton.setText("dodaj");
                addModButton.setText(SwfReader.messages.getString("add"));
            }
            {
                modificationsLabel = new JLabel();
                bottomPanel.add(modificationsLabel);
                bottomLayout.putConstraint(SpringLayout.WEST, modificationsLabel,5,SpringLayout.WEST,bottomPanel);
                bottomLayout.putConstraint(SpringLayout.SOUTH, modificationsLabel,25,SpringLayout.NORTH,bottomPanel);
                modificationsLabel.setText("Modyfikacje");
                // As with the buttons, the bundle text replaces the literal set on the line
                // before.
                modificationsLabel.setText(SwfReader.messages.getString("modification"));
            }
        }
        populateCombos();
    }

    /**
     * Fills every read-only field from currentMethod, which must be non-null. The integers that
     * currentMethod returns are used as positions in constantPool's multiname and string lists, so
     * each must lie inside the list it indexes.
     */
    public final void updateFields(){
        // Appending "" turns the count into its decimal text; a count of 3 shows "3".
        paramCountField.setText(currentMethod.getParamCount()+"");
        // Shows the resolved multiname object, not its index. populateCombos adds the multinames
        // to returnTypeCombo in list order, so, while the list is unchanged, a return type of 3
        // names the same entry as item 3 of that combo.
        returnTypeField.setValue(constantPool.getMultinames().get(currentMethod.getReturnType()));
        nameField.setValue(constantPool.getStrings().get(currentMethod.getName()));
        // The flags go in as text straight from currentMethod, whereas flagsCombo lists the values
        // of currentMethod's flag map.
        flagsField.setText(currentMethod.getFlags());
        optionField.setValue(currentMethod.getOptionInfo());
        paramNamesCombo.removeAllItems();
        // The cast requires getParamNames to return an ArrayList at runtime. Each element is an
        // index into the string list, and the combo is cleared first, so moving to another entry
        // does not keep the previous entry's names.
        for(Integer index : (ArrayList<Integer>) currentMethod.getParamNames()){
            paramNamesCombo.addItem(constantPool.getStrings().get(index));
        }
        paramTypesCombo.removeAllItems();
        // With no parameter types, the combo stays empty after removeAllItems.
        if(currentMethod.getParamTypes().size()>0){
            for(Integer index : (ArrayList<Integer>) currentMethod.getParamTypes()){
                paramTypesCombo.addItem(constantPool.getMultinames().get(index));
            }
        }
    }
    
    /**
     * Fills every selector, at construction and again after a method is added or removed. Each
     * combo is cleared first, so a second call lists each entry once.
     */
    public final void populateCombos(){
        // ConstantPool.entries is static, so the selector lists every entry held there.
        methodSelectCombo.removeAllItems();
        // Entries are added in list order, so item i of the selector is ConstantPool.entries item
        // i.
        for(ConstantPool method : ConstantPool.entries){
            methodSelectCombo.addItem(method);
        }
        // Selecting the first entry fires the item listener, which sets currentMethod. With no
        // methods nothing is selected.
        if(methodSelectCombo.getItemCount()>0){
            methodSelectCombo.setSelectedIndex(0);
        }
        paramTypeCombo.removeAllItems();
        returnTypeCombo.removeAllItems();
        // Both combos receive the same multiname objects in the same order, so an index chosen in
        // either one maps to the same position in constantPool's multiname list.
        for(Multiname n : constantPool.getMultinames()){
            paramTypeCombo.addItem(n);
            returnTypeCombo.addItem(n);
        }
        nameCombo.removeAllItems();
        paramInfoCombo.removeAllItems();
        // The same holds for the string list: item i of nameCombo and of paramInfoCombo is string
        // i of the model.
        for(Utf8String u : constantPool.getStrings()){
            nameCombo.addItem(u);
            paramInfoCombo.addItem(u);
        }
        flagsCombo.removeAllItems();
        // The flag choices come from the method currently selected, so this must follow the
        // selection above; with no method they stay empty.
        if(currentMethod!=null){
            // The flag choices follow the iteration order of the map's values, which depends on
            // the map class that getFlagMap returns.
            for(Object flag : currentMethod.getFlagMap().values()){
                flagsCombo.addItem(flag);
            }
        }
        optionInfoCombo.removeAllItems();
        // MethodBodyInfo.entries is static, so every method sees the same option choices.
        for(MethodBodyInfo body : MethodBodyInfo.entries){
            optionInfoCombo.addItem(body);
        }
    }
    
}
