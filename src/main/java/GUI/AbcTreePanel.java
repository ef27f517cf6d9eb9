/*
 * Shows a parsed ABC structure as a tree above a read-only text pane, and puts a description of
 * the selected node into the pane. buildTree adds one branch per section under a fixed root,
 * reading each section class's static entries list, then reloads the model. reloadTree clears
 * everything under that root so the next build starts empty. valueChanged works on the selected
 * node's user object: a leaf holding a known section object shows that object's own description,
 * and a String user object shows a localized help text chosen by substring.
 */
package GUI;

import CyviVex.SwfReader;

import abc.AbcModel;
import abc.BodyInfo;
import abc.ClassInfo;
import abc.ClassInfo2;
import abc.ConstantPool;
import abc.CpoolEntry;
import abc.CpoolInfoWriter;
import abc.MethodBodyInfo;
import abc.MethodInfo;
import abc.OptionDetail;
import abc.TraitInfo;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeSelectionModel;

/**
 * One instance owns one tree and one editor. The panel listens to its own tree, so every selection
 * change arrives in valueChanged.
 */
public final class AbcTreePanel
        extends JPanel
        implements TreeSelectionListener
{
    /**
     * Read-only display area, written only through showText.
     */
    private JEditorPane editor;
    private JTree tree;
    /**
     * Created once and never replaced. reloadTree and buildTree change only its children, so the
     * JTree stays bound to the same root.
     */
    private DefaultMutableTreeNode root;
    private static boolean autoOpen = false;
    private static String splitOrientation = "Horizontal";

    public AbcTreePanel()
    {
        // A GridLayout of one row with any number of columns lets the single split pane fill the
        // whole panel.
        super(new GridLayout(1, 0));
        this.root = new DefaultMutableTreeNode("DoABC");
        this.tree = new JTree(root);
        // With single selection, getLastSelectedPathComponent in valueChanged refers to the one
        // chosen node.
        this.tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        this.tree.addTreeSelectionListener(this);
        final JScrollPane treeView = new JScrollPane(this.tree);
        this.editor = new JEditorPane();
        this.editor.setEditable(false);
        // The editor starts with the same doABC help text that selecting the root label shows.
        this.showText(SwfReader.messages.getString("doABC"));
        final JScrollPane editorView = new JScrollPane(this.editor);
        // 0 is JSplitPane.VERTICAL_SPLIT, so the tree sits above the editor.
        final JSplitPane splitPane = new JSplitPane(0);
        splitPane.setTopComponent(treeView);
        splitPane.setBottomComponent(editorView);
        // Both panes share a 100 by 50 minimum, which limits how far the divider can be dragged
        // either way.
        final Dimension minimumSize = new Dimension(100, 50);
        editorView.setMinimumSize(minimumSize);
        treeView.setMinimumSize(minimumSize);
        // The divider starts 100 pixels from the top inside a preferred 500 by 300 pane.
        splitPane.setDividerLocation(100);
        splitPane.setPreferredSize(new Dimension(500, 300));
        this.add(splitPane);

    }

    /**
     * Leaves only the root. It must run before buildTree is called again, or every section appears
     * twice.
     */
    public final void reloadTree() {
        DefaultTreeModel model = (DefaultTreeModel) this.tree.getModel();
        this.root.removeAllChildren();
        // reload() tells the JTree that the structure changed so it redraws. Without it the view
        // keeps showing the removed nodes.
        model.reload();
    }

    @Override
    public final void valueChanged(final TreeSelectionEvent e) {
        // This is null when the selection is cleared, for example when reloadTree removes the
        // selected node.
        final DefaultMutableTreeNode node = (DefaultMutableTreeNode)this.tree.getLastSelectedPathComponent();
        if (node == null) {
            return;
        }
        final Object nodeInfo = node.getUserObject();
        // Only leaves reach the object dispatch. The per-entry wrapper nodes that buildTree
        // creates always get at least one child, so they skip it.
        if (node.isLeaf()) {
            // The class is compared exactly, so a subclass of any listed type matches no branch
            // and the editor keeps its previous text.
            if (nodeInfo.getClass() == AbcModel.class) {
                String info = ((AbcModel)nodeInfo).getDescription();
                this.showText(info);
            }
            else if (nodeInfo.getClass() == ConstantPool.class) {
                String info = ((ConstantPool)nodeInfo).getDescription();
                this.showText(info);
            }
            else if (nodeInfo.getClass() == MethodInfo.class) {
                String info = ((MethodInfo)nodeInfo).getDescription();
                this.showText(info);
            }
            else if (nodeInfo.getClass() == CpoolInfoWriter.class) {
                String info = ((CpoolInfoWriter)nodeInfo).getDescription();
                this.showText(info);
            }
            else if (nodeInfo.getClass() == ClassInfo.class) {
                String info = ((ClassInfo)nodeInfo).getDescription();
                this.showText(info);
            }
            else if (nodeInfo.getClass() == ClassInfo2.class) {
                String info = ((ClassInfo2)nodeInfo).getDescription();
                this.showText(info);
            }
            else if (nodeInfo.getClass() == BodyInfo.class) {
                String info = ((BodyInfo)nodeInfo).getDescription();
                this.showText(info);
            }
            else if (nodeInfo.getClass() == MethodBodyInfo.class) {
                String info = ((MethodBodyInfo)nodeInfo).getDescription();
                this.showText(info);
            }
            else if (nodeInfo.getClass() == TraitInfo.class) {
                String info = ((TraitInfo)nodeInfo).getDescription();
                this.showText(info);
            }
            else if (nodeInfo.getClass() == CpoolEntry.class) {
                String info = ((CpoolEntry)nodeInfo).getDescription();
                this.showText(info);
            }
            else if (nodeInfo.getClass() == OptionDetail.class) {
                // OptionDetail supplies its text through describe() rather than getDescription().
                String info = ((OptionDetail)nodeInfo).describe();
                this.showText(info);
            }
        }
        // This check runs whether or not the node is a leaf, so section labels and String leaves
        // both show help. The first matching substring wins: a label holding both "DoABC" and
        // "method_info" shows the doABC text.
        if (nodeInfo.getClass() == String.class){
            if(nodeInfo.toString().contains("DoABC")){
                String info = SwfReader.messages.getString("doABC");
                this.showText(info);
            }
            else if(nodeInfo.toString().contains("cpool_info")){
                String info = SwfReader.messages.getString("cpool_info");
                this.showText(info);
            }
            else if(nodeInfo.toString().contains("method_info")){
                String info = SwfReader.messages.getString("method_info");
                this.showText(info);
            }
            else if(nodeInfo.toString().contains("metadata_info")){
                String info = SwfReader.messages.getString("metadata_info");
                this.showText(info);
            }
            else if(nodeInfo.toString().contains("instance_info")){
                String info = SwfReader.messages.getString("instance_info");
                this.showText(info);
            }
            else if(nodeInfo.toString().contains("class_info")){
                String info = SwfReader.messages.getString("class_info");
                this.showText(info);
            }
            else if(nodeInfo.toString().contains("script_info")){
                String info = SwfReader.messages.getString("script_info");
                this.showText(info);
            }
            else if(nodeInfo.toString().contains("method_body_info")){
                String info = SwfReader.messages.getString("method_body_info");
                this.showText(info);
            }
        }
    }

    private void showText(final String info) {
        this.editor.setText(info);
    }

    /**
     * Appends one section per entry type under the root: model, constant pool, methods, cpool
     * writer, instance, class and body. Entries come from each class's static entries list, not
     * from abcModel, and the model is reloaded so the view shows them. Calling this twice
     * without reloadTree leaves two copies of every section.
     */
    public final void buildTree(AbcModel abcModel) {
        // The first branch and its only child both hold abcModel. Selecting the branch shows
        // nothing, because it is neither a leaf nor a String, while its child leaf shows the
        // model's description.
        DefaultMutableTreeNode branch  = new DefaultMutableTreeNode(abcModel);
        branch.add(new DefaultMutableTreeNode(abcModel));
        this.root.add(branch);
        // The same getSectionLabel value labels the section header and each per-entry wrapper
        // under it.
        branch = new DefaultMutableTreeNode(ConstantPool.getSectionLabel());
        this.root.add(branch);
        // The static entries are read when this method is called, so they must already be filled.
        // An empty list gives a header with no children.
        for (int i = 0; i < ConstantPool.entries.size(); ++i) {
            final DefaultMutableTreeNode method_info = new DefaultMutableTreeNode(ConstantPool.getSectionLabel());
            method_info.add(new DefaultMutableTreeNode(ConstantPool.entries.get(i)));
            // The option subtree is added only when one is present.
            if (ConstantPool.entries.get(i).getOptionInfo() != null) {
                // The option node is labelled with MethodBodyInfo's section label and holds the
                // option info as its first leaf.
                final DefaultMutableTreeNode option_info = new DefaultMutableTreeNode(MethodBodyInfo.getSectionLabel());
                option_info.add(new DefaultMutableTreeNode(ConstantPool.entries.get(i).getOptionInfo()));
                // Each detail becomes a child of the option node, placed after the option info
                // itself.
                final ArrayList details = ConstantPool.entries.get(i).getOptionInfo().getDetails();
                for (int k = 0; k < details.size(); ++k) {
                    option_info.add(new DefaultMutableTreeNode(details.get(k)));
                }
                // The option subtree goes after the entry leaf, so the wrapper's first child is
                // always the entry itself.
                method_info.add(option_info);
            }
            branch.add(method_info);
        }
        branch = new DefaultMutableTreeNode(MethodInfo.getSectionLabel());
        this.root.add(branch);
        for (int i = 0; i < MethodInfo.entries.size(); ++i) {
            // In this section only, each wrapper is labelled per entry by getLabel rather than by
            // the section label.
            final DefaultMutableTreeNode metadata_info = new DefaultMutableTreeNode(MethodInfo.entries.get(i).getLabel());
            metadata_info.add(new DefaultMutableTreeNode(MethodInfo.entries.get(i)));
            // When details is null, the wrapper holds just the entry leaf. Both branches add the
            // wrapper, so no entry is dropped.
            if (MethodInfo.entries.get(i).getDetails() != null) {
                final List<?> details = MethodInfo.entries.get(i).getDetails();
                for (int k = 0; k < details.size(); ++k) {
                    metadata_info.add(new DefaultMutableTreeNode(details.get(k)));
                }
                branch.add(metadata_info);
            }
            else{
                branch.add(metadata_info);
            }
        }
        branch = new DefaultMutableTreeNode(CpoolInfoWriter.getSectionLabel());
        this.root.add(branch);
        // Each trait becomes a sibling leaf after the entry leaf. An entry with three traits gives
        // a wrapper with four children.
        for (int i = 0; i < CpoolInfoWriter.entries.size(); ++i) {
            final DefaultMutableTreeNode instance_info = new DefaultMutableTreeNode(CpoolInfoWriter.getSectionLabel());
            instance_info.add(new DefaultMutableTreeNode(CpoolInfoWriter.entries.get(i)));
            if (CpoolInfoWriter.entries.get(i).getTraits() != null) {
                final List<?> traits = CpoolInfoWriter.entries.get(i).getTraits();
                for (int k = 0; k < traits.size(); ++k) {
                    instance_info.add(new DefaultMutableTreeNode(traits.get(k)));
                }
                branch.add(instance_info);
            }
            else{
                branch.add(instance_info);
            }
        }
        branch = new DefaultMutableTreeNode(ClassInfo.getSectionLabel());
        this.root.add(branch);
        // Same layout as the previous section: the entry leaf first, then one leaf per trait when
        // the list is not null.
        for (int i = 0; i < ClassInfo.entries.size(); ++i) {
            final DefaultMutableTreeNode class_info = new DefaultMutableTreeNode(ClassInfo.getSectionLabel());
            class_info.add(new DefaultMutableTreeNode(ClassInfo.entries.get(i)));
            if (ClassInfo.entries.get(i).getTraits() != null) {
                final List<?> traits = ClassInfo.entries.get(i).getTraits();
                for (int k = 0; k < traits.size(); ++k) {
                    class_info.add(new DefaultMutableTreeNode(traits.get(k)));
                }
                branch.add(class_info);
            }
            else {
                branch.add(class_info);
            }
        }
        branch = new DefaultMutableTreeNode(ClassInfo2.getSectionLabel());
        this.root.add(branch);
        // Same layout again for ClassInfo2 entries: the entry leaf, then any traits.
        for (int i = 0; i < ClassInfo2.entries.size(); ++i) {
            final DefaultMutableTreeNode script_info = new DefaultMutableTreeNode(ClassInfo2.getSectionLabel());
            script_info.add(new DefaultMutableTreeNode(ClassInfo2.entries.get(i)));
            if (ClassInfo2.entries.get(i).getTraits() != null) {
                final List<?> traits = ClassInfo2.entries.get(i).getTraits();
                for (int k = 0; k < traits.size(); ++k) {
                    script_info.add(new DefaultMutableTreeNode(traits.get(k)));
                }
                branch.add(script_info);
            }
            else {
                branch.add(script_info);
            }
        }
        branch = new DefaultMutableTreeNode(BodyInfo.getSectionLabel());
        this.root.add(branch);
        // Children are ordered as the entry, then its exceptions, then its traits. One exception
        // and two traits give four children.
        for (int i = 0; i < BodyInfo.entries.size(); ++i) {
            final DefaultMutableTreeNode method_body_info = new DefaultMutableTreeNode(BodyInfo.getSectionLabel());
            method_body_info.add(new DefaultMutableTreeNode(BodyInfo.entries.get(i)));
            // getExceptions come before getTraits. A list that is null is skipped.
            if (BodyInfo.entries.get(i).getExceptions() != null) {
                final List<?> exceptions = BodyInfo.entries.get(i).getExceptions();
                for (int k = 0; k < exceptions.size(); ++k) {
                    method_body_info.add(new DefaultMutableTreeNode(exceptions.get(k)));
                }
            }
            // The item is added in both branches, so every entry appears even without
            // getTraits.
            if (BodyInfo.entries.get(i).getTraits() != null) {
                final List<?> traits = BodyInfo.entries.get(i).getTraits();
                for (int k = 0; k < traits.size(); ++k) {
                    method_body_info.add(new DefaultMutableTreeNode(traits.get(k)));
                }
                branch.add(method_body_info);
            }
            else {
                branch.add(method_body_info);
            }
        }
        ((DefaultTreeModel) this.tree.getModel()).reload();
    }

    
}
