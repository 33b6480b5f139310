package intermediate;

/**
 * Base class for intermediate representation
 * 
 * A tree node is implemented by using a linear list.
 * 
 */
abstract public class TreeNode 
{
    /**
     * down holds the first child. Each child's right holds the next sibling, so the children form
     * a singly linked list.
     */
    protected TreeNode down;

    protected TreeNode right;

    /**
     * Walks the whole child list on every call, then appends at the end. A null node is ignored.
     */
    public void addChild(TreeNode node) 
    {
        if (node == null)
            return;

        TreeNode t = down;
        if (t != null) 
        {
            while (t.right != null)
                t = t.right;
            // node keeps its own right link, so any siblings already chained to it are appended as
            // well.
            t.right = node;
        }
        else 
        {
            down = node;
        }
    }

    public int getNumberOfChildren() 
    {
        TreeNode t = down;
        int n = 0;

        if (t != null) 
        {
            n = 1;
            while (t.right != null) 
            {
                n++;
                t = t.right;
            }
            return n;
        }
        return n;
    }

    public TreeNode getFirstChild() 
    {
        return down;
    }

    public TreeNode getNextSibling() 
    {
        return right;
    }

    public void setFirstChild(TreeNode c) 
    {
        // Replaces the whole child list, since the siblings hang off this one node.
        down = c;
    }

    public void setNextSibling(TreeNode n) 
    {
        right = n;
    }

    /**
     * Returns the minimal intermediate code tree structure, which is printed in
     * a special intermediate code format.
     * 
     * @return a list representation of the intermediate representation
     */
    abstract public String toStringList();
}
