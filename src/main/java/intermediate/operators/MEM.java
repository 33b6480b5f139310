/*
 * Intermediate code node for a memory cell whose address is an expression, kept both as a field
 * and as the node's child.
 */
package intermediate.operators;

import intermediate.Expression;

/**
 * Memory cell at the address loc.
 */
public class MEM extends Expression 
{
    private Expression loc;

    public MEM(Expression loc) 
    { 
        this.loc = loc;
        // loc is added as the only child, so the tree holds the address as well as the field.
        addChild(loc);
    }

    public String toString() 
    { 
        return "MEM";
    }

    public String toStringList() 
    { 
        return "MEM(" + loc.toStringList() + ")";
    }

    public Expression getLoc()
    {
        return loc;
    }
}
