/*
 * Panel that puts a JTree over the given model in a scroll pane filling the centre. getTree
 * exposes the tree so that other views, such as the table model, can listen to its selection.
 */
package frontend.symbol.visualize;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.TreeModel;

/**
 * Kapselt die Baumdarstellung in einem JPanel.
 *
 */
public class JTreeSymtabPanel extends JPanel
{

  JTree tree;

  public JTreeSymtabPanel(TreeModel tm)
  {
    setLayout( new BorderLayout());

    tree = new JTree(tm);
    add(new JScrollPane(tree), BorderLayout.CENTER);
  }

  public JTree getTree()
  {
    return tree;
  }

}
