/*
 * Intermediate code leaf holding an integer constant; it adds no children, and both string forms
 * print CONST(value).
 */
package intermediate.operators;

import intermediate.Expression;

public class CONST extends Expression 
{
    private int value;

    public CONST(int value) 
    { 
        this.value = value;
    }

    public String toString() 
    { 
        return "CONST(" + value + ")";
    }

    public String toStringList() 
    { 
        return "CONST(" + value + ")";
    }

    public int getValue()
    {
        return value;
    }
}
