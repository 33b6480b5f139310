/*
 * Marks a jump target by wrapping a Label; getLabelName returns the label's toString, the same
 * form JUMP.getLabelName uses, so targets can be matched as strings.
 */
package intermediate.operators;

import intermediate.Label;
import intermediate.Statement;

public class LABEL extends Statement 
{
    private Label label;

    public LABEL(Label label) 
    { 
        this.label = label; 
    }

    public String toString() 
    { 
        return "LABEL(" + label + ")";
    }
    
    public String toStringList() 
    { 
        return "LABEL(" + label + ")";
    }

    /**
     * Returns the label name of this label instruction
     */
    public String getLabelName()
    {
        return label.toString();
    }
}
