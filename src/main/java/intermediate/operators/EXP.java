package intermediate.operators;

import intermediate.Expression;
import intermediate.Statement;

/**
 * Evaluates an expression as a statement and drops its value.
 */
public class EXP extends Statement 
{
    private Expression exp;

    public EXP(Expression exp) 
    { 
        this.exp = exp;
        addChild(exp);
    }

    public String toString() 
    { 
        return "EXP";
    }

    public String toStringList() 
    { 
        return "EXP(" + exp.toStringList() + ")";
    }
}
