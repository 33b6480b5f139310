package intermediate.operators;

import intermediate.Expression;

/**
 * Call of the procedure proc, a CONST with its scope number.
 */
public class CALL extends Expression 
{
    private Expression proc;

    public CALL(Expression proc) 
    { 
        this.proc = proc;
        addChild(proc);
    }

    public String toString() 
    { 
        return "CALL";
    }

    public String toStringList() 
    { 
        return "CALL(" + proc.toStringList() + ")";
    }

    public Expression getProc()
    {
        return proc;
    }
}
