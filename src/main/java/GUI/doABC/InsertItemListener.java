/*
 * Creates new constant-pool entries in the AbcModel from the EditorFrame form: a string,
 * namespace, multiname or namespace set, depending on the selected radio. Each new namespace,
 * multiname or set gets the current size of its model list as its id, so with 4 namespaces present
 * the new one gets 4. For multinames, the kind picks a body type that carries only the indices
 * that kind uses. Afterwards populateCombos rebuilds the frame's lists from the model.
 */
package GUI.doABC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import abc.AbcModel;
import app.abc.multiname.NamespaceSetRef;
import app.abc.multiname.QualifiedName;
import app.abc.multiname.RuntimeName;
import app.abc.multiname.SimpleName;
import app.abc.multiname.ZeroName;
import app.abc.pool.Multiname;
import app.abc.pool.Namespace;
import app.abc.pool.NamespaceSet;

final class InsertItemListener implements ActionListener 
{
	private EditorFrame owner;
	private final AbcModel model;
	
	InsertItemListener(EditorFrame owner, AbcModel model)
	{
		this.owner = owner;
		this.model = model;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		if(owner.stringRadio.isSelected())
		{
			// The string is built from the field's raw text; no trimming or duplicate check is
			// done here.
			model.addString(owner.stringField.getText());
		}
		else if(owner.namespaceRadio.isSelected())
		{
			String kindName = (String) owner.nsKindCombo.getSelectedItem();
			// The name index is the combo position, so namespaceNameCombo order must match the string
			// pool.
			model.addNamespace(new Namespace(model,kindName,owner.namespaceNameCombo.getSelectedIndex(),model.getNamespaces().size()));
		}
		else if(owner.multinameRadio.isSelected())
		{
			int a,b;
			String string = (String) owner.kindCombo.getSelectedItem();
			// A kind that matches none of the branches below creates nothing.
			int kind = Multiname.lookupKind(string);
			//QName, QNameA
			if(kind == 7 || kind == 13)
			{
				a=owner.nsCombo.getSelectedIndex();
				b=owner.nameCombo.getSelectedIndex();
				QualifiedName target = new QualifiedName (model,a,b);
				// a and b are combo positions used directly as pool indices; with 5 multinames
				// present the new entry gets id 5.
				Multiname multiname = new Multiname(model, target, kind, model.getMultinames().size());
				model.addMultiname(multiname);
			}
			//RTQName, RTQNameA
			else if(kind == 15 || kind == 16)
			{
				// Runtime-qualified kinds carry only a name index; the namespace comes at run
				// time, so nsCombo is not read.
				a=owner.nameCombo.getSelectedIndex();
				RuntimeName target = new RuntimeName (model,a);
				Multiname multiname = new Multiname(model, target, kind, model.getMultinames().size());
				model.addMultiname(multiname);
			}
			//Multiname, MultinameA
			else if(kind == 9 || kind == 14)
			{
				a=owner.nameCombo.getSelectedIndex();
				b=owner.nsSetCombo.getSelectedIndex();
				SimpleName target=new SimpleName(model, a,b);
				Multiname multiname = new Multiname(model, target, kind, model.getMultinames().size());
				model.addMultiname(multiname);
			}
			//MultinameL, MultinameLA
			else if(kind == 27 || kind == 28)
			{
				a=owner.nsSetCombo.getSelectedIndex();
				NamespaceSetRef target=new NamespaceSetRef(model, a);
				Multiname multiname = new Multiname(model, target, kind, model.getMultinames().size());
				model.addMultiname(multiname);
			}
			//RTQNameL, RTQNameLA
			else if(kind == 17 || kind == 18)
			{
				ZeroName target=new ZeroName();
				// This constructor takes no kind, so setKind must supply it before the entry is
				// added.
				Multiname multiname = new Multiname(model, target, model.getMultinames().size());
				multiname.setKind(kind);
				model.addMultiname(multiname);
			}

		}
		else if(owner.nsSetRadio.isSelected())
		{
			ArrayList<Integer> target = new ArrayList<Integer>();
			for(int a=0;a<owner.valueCombo.getItemCount();a++)
			{
				Namespace namespace = (Namespace) owner.valueCombo.getItemAt(a);
				// Stores each namespace's position in the model's list and takes all items of
				// valueCombo, not only the selected one; indexOf gives -1 for a namespace not in
				// that list.
				target.add(model.getNamespaces().indexOf(namespace));
			}
			// The set's id is the count of sets before this one is added.
			model.addNamespaceSet(new NamespaceSet(model, target, model.getNamespaceSets().size()));
		}
		// Runs for every click, so a new entry shows up in the combos straight away.
		owner.populateCombos();
		return;
	}
}
