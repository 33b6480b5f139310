/*
 * Statement node that reads input into a memory location; its MEM operand is kept as a field and
 * also linked as the node's tree child.
 */
package intermediate.operators;

import intermediate.Statement;

public class INPUT extends Statement 
{
    private MEM adress;
    
    public INPUT(MEM adress) 
    {
        this.adress = adress;
        addChild(adress);
    }

    public String toString() 
    {
        return "INPUT"; 
    }

    public String toStringList() 
    { 
        return "INPUT(" + adress.toStringList() + ")"; 
    }
    
    /**
     * Returns memory object for storing the value 
     */
    public MEM getAddress()
    {
        return adress;
    }
}
