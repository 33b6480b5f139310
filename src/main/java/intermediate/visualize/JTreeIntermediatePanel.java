/*
 * Panel holding a scrollable JTree over the given TreeModel; BorderLayout's center makes the
 * scroll pane fill the panel, and getTree exposes the tree to callers.
 */
package intermediate.visualize;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.TreeModel;

public class JTreeIntermediatePanel extends JPanel
{
    //
    // Member data
    //
    JTree tree;

    public JTreeIntermediatePanel (TreeModel tm)
    {
        setLayout(new BorderLayout());

        tree = new JTree(tm);

        add(new JScrollPane(tree));
    }

    public JTree getTree ()
    {
        return tree;
    }
}
