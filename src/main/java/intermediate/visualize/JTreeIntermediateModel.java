package intermediate.visualize;

import intermediate.TreeNode;

import java.util.NoSuchElementException;

import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * Exposes the TreeNode child and sibling links as a Swing TreeModel. The nodes themselves are the
 * tree values.
 */
public class JTreeIntermediateModel implements TreeModel
{
    private TreeNode root;

    private EventListenerList listenerList = new EventListenerList();

    /**
     * Constructor
     * 
     * @param root
     *            root of the tree model, could be null
     */
    public JTreeIntermediateModel (TreeNode root)
    {
        this.root = root;
    }

    /**
     * Sets a new root node
     * 
     * @param root
     */
    public void setRoot (TreeNode root)
    {
        this.root = root;
        // Listeners get treeStructureChanged, so an attached JTree reloads from the new root.
        fireRootChanged();
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.tree.TreeModel#getChild(java.lang.Object, int)
     */
    public Object getChild (Object parent, int index)
    {
        TreeNode c;
        int i;

        // A null parent returns null here, while getChildCount and getIndexOfChild throw.
        if (parent == null)
        {
            return null;
        }

        TreeNode p = (TreeNode) parent;

        c = p.getFirstChild();
        // A childless parent throws instead of returning null.
        if (c == null)
            throw new ArrayIndexOutOfBoundsException("node has no children");

        // An index past the last child runs off the list and returns null. A negative index
        // returns the first child.
        for (i = 0; c != null && i < index; c = c.getNextSibling(), i++)
            ;

        return c;
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.tree.TreeModel#getChildCount(java.lang.Object)
     */
    public int getChildCount (Object parent)
    {
        if (parent == null)
        {
            throw new IllegalArgumentException("root is null");
        }
        TreeNode p = (TreeNode) parent;
        // Counts by walking the sibling list, so each call costs time linear in the child count.
        return p.getNumberOfChildren();
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.tree.TreeModel#getIndexOfChild(java.lang.Object,
     *      java.lang.Object)
     */
    public int getIndexOfChild (Object parent, Object child)
    {
        TreeNode c;
        int i;

        if (parent == null || child == null)
        {
            throw new IllegalArgumentException("root or child is null");
        }

        TreeNode p = (TreeNode) parent;

        c = p.getFirstChild();
        // A childless parent throws instead of returning -1.
        if (c == null)
            throw new ArrayIndexOutOfBoundsException("node has no children");

        // Matches by identity, not equals.
        for (i = 0; c != null && c != child; c = c.getNextSibling(), i++)
            ;
        if (c == child)
            return i;

        throw new NoSuchElementException("node is not a child");
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.tree.TreeModel#getRoot()
     */
    public Object getRoot ()
    {
        return root;
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.tree.TreeModel#isLeaf(java.lang.Object)
     */
    public boolean isLeaf (Object node)
    {
        // The node must be a TreeNode, or the cast throws.
        TreeNode n = (TreeNode) node;
        return n.getNumberOfChildren() == 0;
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.tree.TreeModel#addTreeModelListener(javax.swing.event.TreeModelListener)
     */
    public void addTreeModelListener (TreeModelListener l)
    {
        listenerList.add(TreeModelListener.class, l);
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.tree.TreeModel#removeTreeModelListener(javax.swing.event.TreeModelListener)
     */
    public void removeTreeModelListener (TreeModelListener l)
    {
        listenerList.remove(TreeModelListener.class, l);
    }

    /**
     * Edits made in the view are ignored, because the model never changes a node's value.
     */
    public void valueForPathChanged (TreePath path, Object newValue)
    {
    }

    private void fireRootChanged ()
    {
        // getListenerList holds alternating class and listener entries. Stepping by two from the
        // end notifies listeners in reverse order of adding.
        Object[] listeners = listenerList.getListenerList();
        TreeModelEvent e = null;
        int i;

        // Notify all TreeModelListeners that the tree structure changed
        for (i = listeners.length - 2; i >= 0; i -= 2)
        {
            if (listeners[i] == TreeModelListener.class)
            {

                // The event is created only once a listener matches and is then shared. Its path
                // is the new root, so a JTree drops the selection and expansion of the old tree;
                // a null root gives a null path, as a JTree expects for an empty model.
                if (e == null)
                    e = new TreeModelEvent(this, root == null ? null : new TreePath(root));

                ((TreeModelListener) listeners[i + 1]).treeStructureChanged(e);
            }
        }
    }
}
