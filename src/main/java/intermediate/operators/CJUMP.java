package intermediate.operators;

import intermediate.Expression;
import intermediate.Label;
import intermediate.Statement;

/**
 * Compares left with right using relop and branches to iftrue or iffalse. Only the two operands
 * become tree children. The labels are printed, not linked.
 */
public class CJUMP extends Statement 
{
    private int relop;
    private Expression left;
    private Expression right;
    private Label iftrue;
    private Label iffalse;
    
    //
    // Relation operator constants
    //
    public static final int EQ = 0; // ==
    public static final int NE = 1; // !=
    public static final int LT = 2; // <
    public static final int GT = 3; // >
    public static final int LE = 4; // <=
    public static final int GE = 5; // >=
    
    /**
     * Creates a conditional jump object, which jumps to iftrue or iffalse label
     * position. The exact position is defined by a conditional expressions,
     * which results in a boolean value.
     * 
     * @param relop
     *            the relation operator defines the jump position
     * @param left
     *            left expression of the operator
     * @param right
     *            right expression of the operator
     * @param iftrue
     *            jump position if the condition is true
     * @param iffalse
     *            jump position if the condition is false
     */
    public CJUMP (int relop, Expression left, Expression right, 
            Label iftrue, Label iffalse)
    { 
        this.relop = relop;
        this.left = left;
        this.right = right;
        this.iftrue = iftrue;
        this.iffalse = iffalse;
        addChild(left);
        // The child order is left then right, which the tree view and child walks rely on.
        addChild(right);
    }

    public String toString() 
    { 
        // Shows only the operator and labels. toStringList also includes the operand subtrees.
        return "CJUMP(" + getRelop() + ", " + iftrue + ", " + iffalse+ ")";
    }
    
    public String toStringList() 
    { 
        return "CJUMP(" + getRelop() + ", " + left.toStringList() + ", " +
               right.toStringList() + ", " + iftrue + ", " + iffalse + ")";
    }

    /**
     * Returns null for a relop outside 0 to 5.
     */
    private String getRelop()
    {
        String op = null;
        switch(relop)
        {
	        case EQ : 
	            op = "==";
	            break;
	        case NE : 
	            op = "!=";
	            break;
	        case LT : 
	            op = "<";
	            break;
	        case GT : 
	            op = ">";
	            break;
	        case LE : 
	            op = "<=";
	            break;
	        case GE : 
	            op = ">=";
	            break;
        }
        return op;
    }
    
    public int getRelopInt() 
    {
        return relop;
    }

    public Label getTrueLabel() 
    {
        return iftrue;
    }

    public Label getFalseLabel() 
    {
        return iffalse;
    }
    
    public Expression getLeftExp()
    {
        return left;
    }
    
    public Expression getRightExp()
    {
        return right;
    }
}
