/*
 * Writes the EditorFrame form back into entries the frame already holds, choosing the branch by
 * whichever of four radios is selected. The string, namespace and multiname branches change
 * owner's current stringEntry, namespace or multiname in place and add nothing to the model. The
 * namespace-set branch builds a new set from every namespace listed in valueCombo and appends it
 * to the AbcModel. After any branch, populateCombos rebuilds the frame's lists from the model.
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

final class AddItemListener implements ActionListener
{
	private EditorFrame owner;
	private final AbcModel model;

	AddItemListener(EditorFrame owner, AbcModel model)
	{
		this.owner = owner;
		this.model = model;
	}

	public final void actionPerformed(ActionEvent e)
	{
		if(owner.stringRadio.isSelected())
		{
			// Overwrites the text of whichever Utf8String the frame currently holds as
			// stringEntry; the pool keeps the same entry object at the same position.
			owner.stringEntry.setString(owner.stringField.getText());
		}
		else if(owner.namespaceRadio.isSelected())
		{
			owner.namespace.setKind((String)owner.nsKindCombo.getSelectedItem());
			// The combo position becomes the name index, so namespaceNameCombo must list names in
			// pool order; with nothing selected, -1 is stored.
			owner.namespace.setNameIndex(owner.namespaceNameCombo.getSelectedIndex());
		}
		else if(owner.multinameRadio.isSelected())
		{
			// lookupKind turns the combo's kind label into the number tested below. Each branch
			// reads only the combos its kind uses: the QName branch reads nsCombo and nameCombo
			// and ignores nsSetCombo.
			int kind = Multiname.lookupKind((String)owner.kindCombo.getSelectedItem());

			//QName, QNameA
			if(kind == 7 || kind == 13)
			{
				int ns_index=owner.nsCombo.getSelectedIndex();
				int name_index=owner.nameCombo.getSelectedIndex();
				QualifiedName target = new QualifiedName (model,ns_index,name_index);
				owner.multiname.setBody(target);
			}
			//RTQName, RTQNameA
			else if(kind == 15 || kind == 16)
			{
				int name_index=owner.nameCombo.getSelectedIndex();
				RuntimeName target = new RuntimeName (model,name_index);
				owner.multiname.setBody(target);
			}
			//Multiname, MultinameA
			else if(kind == 9 || kind == 14)
			{
				int name_index=owner.nameCombo.getSelectedIndex();
				int nsSet_index=owner.nsSetCombo.getSelectedIndex();
				SimpleName target=new SimpleName(model, name_index,nsSet_index);
				owner.multiname.setBody(target);
			}
			//MultinameL, MultinameLA
			else if(kind == 27 || kind == 28)
			{
				int nsSet_index=owner.nsSetCombo.getSelectedIndex();
				NamespaceSetRef target=new NamespaceSetRef(model, nsSet_index);
				owner.multiname.setBody(target);
			}
			//RTQNameL, RTQNameLA
			else if(kind == 17 || kind == 18)
			{
				ZeroName target=new ZeroName();
				owner.multiname.setBody(target);
			}
			// Runs after every branch, so a kind that matches none of them is still stored while
			// the previous body stays.
			owner.multiname.setKind(kind);
		}
		else if(owner.nsSetRadio.isSelected())
		{
			ArrayList<Integer> target = new ArrayList<Integer>();
			for(int a=0;a<owner.valueCombo.getItemCount();a++)
			{
				Namespace namespace = (Namespace) owner.valueCombo.getItemAt(a);
				// Stores each namespace's own id rather than its position in the model's list, and
				// takes every item in valueCombo, not only the selected one.
				target.add(namespace.getId());
			}
			// The new set's id is the set count before adding: with 3 sets present it gets 3.
			model.addNamespaceSet(new NamespaceSet(model, target, model.getNamespaceSets().size()));
		}
		// Runs even when no radio is selected, so every click rebuilds the combos from the model.
		owner.populateCombos();
		return;
	}
}
