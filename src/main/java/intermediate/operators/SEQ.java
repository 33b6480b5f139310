package intermediate.operators;

import intermediate.Statement;

/**
 * Runs left, then right. Either side may be null, an empty statement.
 */
public class SEQ extends Statement 
{
    private Statement left;
    private Statement right;

    public SEQ(Statement left, Statement right) 
    { 
        this.left = left;
        this.right = right;
        addChild(left);
        addChild(right);
    }

    public String toString() 
    { 
        return "SEQ";
    }

    public String toStringList() 
    { 
        return "SEQ(" + (left == null ? "" : left.toStringList()) + ", " +
               (right == null ? "" : right.toStringList()) + ")";
    }
}
