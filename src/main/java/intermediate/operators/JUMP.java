/*
 * Unconditional jump to a Label; it adds no tree children, so tree views show it as a leaf, and
 * both printed forms give identical text.
 */
package intermediate.operators;

import intermediate.Label;
import intermediate.Statement;

public class JUMP extends Statement 
{
    private Label label;

    public JUMP(Label label)
    { 
        this.label = label; 
    }

    public String toString() 
    { 
        return "JUMP(" + label + ")";
    }
    
    public String toStringList() 
    {  
        return "JUMP(" + label + ")";
    }
    
    /**
     * Returns the label name this jump instruction
     * points to.
     */
    public String getLabelName()
    {
        return label.toString();
    }
}
