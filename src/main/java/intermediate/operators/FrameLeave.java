package intermediate.operators;

import intermediate.Expression;

/**
 * Frame leave node of the intermediate representation tree.
 * It closes the frame that FrameBuild opened for the same method.
 */
public class FrameLeave extends Expression 
{
    private int value;

    public FrameLeave(int value) 
    { 
        this.value = value;
    }

    public String toString() 
    { 
        return "FrameLeave(" + value + ")";
    }

    public String toStringList() 
    { 
        return "FrameLeave(" + value + ")";
    }
    
    public int getValue()
    {
        return value;
    }
}
