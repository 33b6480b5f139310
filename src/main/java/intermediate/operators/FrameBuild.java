package intermediate.operators;

import intermediate.Expression;

/**
 * Frame build node of the intermediate representation tree.
 * This tree node instructs the machine emulator to create
 * a new frame for the currently visited method.
 */
public class FrameBuild extends Expression 
{
    /**
     * No children are added, so this node shows as a leaf in the tree view.
     */
    private int value;

    public FrameBuild(int value) 
    { 
        this.value = value;
    }

    public String toString() 
    { 
        return "FrameBuild(" + value + ")";
    }

    public String toStringList() 
    { 
        return "FrameBuild(" + value + ")";
    }
    
    public int getValue()
    {
        return value;
    }
}
