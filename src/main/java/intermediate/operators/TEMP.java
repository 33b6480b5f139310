package intermediate.operators;

import intermediate.Expression;
import intermediate.Temp;

public class TEMP extends Expression 
{
    private Temp temp;

    /**
     * Zero is both the default and a legal value, so it cannot mark "not yet computed".
     */
    private int constantPropagationValue;
    
    public TEMP(Temp temp) 
    { 
        this.temp = temp; 
        constantPropagationValue = 0;
    }

    public String toString() 
    { 
        return "TEMP(" + temp + ")"; 
    }
    
    public String toStringList() 
    { 
        return "TEMP(" + temp + ")"; 
    }
    
    public String getName()
    {
        // Returns Temp.toString, which includes the prefix. For a Temp numbered 5 this gives "Temp
        // 5".
        return temp.toString();
    }
    
    /**
     * Returns a value number calculated by constant propagation.
     * Default value is <code>0</code>.
     * @return number
     */
    public int getConstantPropagationValue()
    {
        return constantPropagationValue;
    }
    
    /**
     * Sets the constant propagation value.
     * @param value
     */
    public void setConstantPropagationValue(int value)
    {
        constantPropagationValue = value;
    }
    
    public Temp getTemp()
    {
        return temp;
    }

    /**
     * Returns number of the temp variable.
     */
    public int getNumber()
    {
        // Delegates to the wrapped Temp, so TEMP nodes that share a Temp share its number.
        return temp.getNumber();
    }

}
