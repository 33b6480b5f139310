/*
 * Intermediate code statement that stores the value of src into the location dest, as AssignNode
 * builds it.
 */
package intermediate.operators;

import intermediate.Expression;
import intermediate.Statement;

/**
 * Stores src into dest. The children are dest, then src.
 */
public class MOVE extends Statement 
{
    private Expression dest;
    private Expression src;

    public MOVE(Expression dest, Expression src) 
    { 
        this.dest = dest;
        this.src = src;
        // dest is added before src, so the first child is the destination and the second the
        // source.
        addChild(dest);
        addChild(src);
    }

    public String toString() 
    { 
        return "MOVE";
    }

    public String toStringList() 
    { 
        // The list form prints dest first, for example MOVE(MEM(CONST(4)), CONST(3)).
        return "MOVE(" + dest.toStringList() + ", " + src.toStringList() + ")";
    }

    public Expression getDest()
    {
        return dest;
    }

    public Expression getSrc()
    {
        return src;
    }
}
