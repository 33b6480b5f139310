/*
 * Read-only Swing tree model over symbol table scopes: the root is the base scope, and a node's
 * children are the entries of its scopeIdentifiers iterator, in iteration order. Every query walks
 * that iterator again, so results follow the table's current contents. The listener methods do
 * nothing, so the model never notifies a JTree of changes.
 */
package frontend.symbol.visualize;

import frontend.symbol.Definition;
import frontend.symbol.ScopeDef;
import frontend.symbol.SymbolTable;

import java.util.Iterator;
import java.util.NoSuchElementException;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 *  Baumdarstellung fuer den Symboltabelleninhalt.
 *
 */

public class JTreeSymtabModel implements TreeModel
{


  ScopeDef root;
  SymbolTable table = SymbolTable.getSymbolTable();

  public JTreeSymtabModel()
  {
    root = table.getBaseScope();

  }

  public Object getChild(Object parent, int index)
  {
    if (parent == null) return null;

    ScopeDef p = (ScopeDef) parent;

    Iterator it = p.scopeIdentifiers();
    Definition c = (Definition) it.next();

    if (c == null)
      throw new ArrayIndexOutOfBoundsException("node has no children");
    // Advances index times but stops at the last child, so an index past the end returns the last
    // child.
    for (int i = 0; it.hasNext() && i < index; i++)
    {
      c = (Definition) it.next();
    }

    return c;
  }

  public int getChildCount(Object parent)
  {
    if (parent == null)
      throw new IllegalArgumentException("root is null");

    ScopeDef p = (ScopeDef) parent;

    Iterator it = p.scopeIdentifiers();

    int i = 0;
    while (it.hasNext())
    {
      it.next();
      i++;
    }

    return i;
  }

  public int getIndexOfChild(Object parent, Object child)
  {
    if (parent == null || child == null)
      throw new IllegalArgumentException("root or child is null");

    ScopeDef p = (ScopeDef) parent;

    Iterator it = p.scopeIdentifiers();
    Definition c = (Definition) it.next();

    if (c == null)
      throw new ArrayIndexOutOfBoundsException("node has no children");

    int i = 0;
    // Compares by identity and counts the steps taken, so the third entry yields 2.
    while (it.hasNext() && c != child)
    {
      c = (Definition) it.next();
      i++;
    }
    if (c == child)
      return i;
    else
      throw new NoSuchElementException("node is not a child");
  }


  public Object getRoot()
  {
    return root;
  }

  public boolean isLeaf(Object node)
  {
    if (node == null)
      throw new IllegalArgumentException("node is null");

    ScopeDef p = (ScopeDef) node;

    // isLeaf casts every node it receives to ScopeDef, so each entry of scopeIdentifiers must be a
    // ScopeDef.
    return !p.scopeIdentifiers().hasNext();
  }

  /**
   * --[ Irrelevante Methoden fuer dieses Modell ]--------------------
   */

  public void removeTreeModelListener(TreeModelListener l)
  {
    return;
  }

  public void addTreeModelListener(TreeModelListener l)
  {
    return;
  }

  public void valueForPathChanged(TreePath path, Object newValue)
  {
    return;
  }
}
