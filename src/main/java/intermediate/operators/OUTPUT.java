/*
 * Intermediate-code statement that writes the value of one expression, which it keeps as a field
 * and also registers as a child node.
 */
package intermediate.operators;

import intermediate.Expression;
import intermediate.Statement;

public class OUTPUT extends Statement 
{
    private Expression loc;
    
    public OUTPUT(Expression loc) 
    {
        this.loc = loc;
        addChild(loc);
    }

    public String toString() 
    {
        return "OUTPUT"; 
    }

    public String toStringList() 
    { 
        return "OUTPUT(" + loc.toStringList() + ")"; 
    }
    
    /**
     * Returns the expression whose value is written
     */
    public Expression getLoc()
    {
        return loc;
    }
}
