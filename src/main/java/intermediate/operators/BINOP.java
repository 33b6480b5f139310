package intermediate.operators;

import intermediate.Expression;

/**
 * Binary operation node. Only left and right are linked as tree children. dest is stored but never
 * linked.
 */
public class BINOP extends Expression 
{
    private int binop;
    private Expression left;
    private Expression right;
    private Expression dest;
    
    public static final int PLUS = 0;
    public static final int MINUS = 1;
    public static final int MUL = 2;
    public static final int DIV = 3;
    public static final int AND = 4;
    public static final int OR = 5;
    public static final int LSHIFT = 6;
    public static final int RSHIFT = 7;
    public static final int XOR = 8;

    public BINOP(int binop, Expression left, Expression right) 
    {
        this.binop = binop;
        this.dest = null;
        this.left = left;
        this.right = right;
        // dest is not added as a child, so tree walks and the tree view see only the two sources.
        addChild(left);
        addChild(right);
    }
    
    public BINOP(int binop, Expression dest, Expression left, Expression right) 
    {
        this.binop = binop;
        this.dest = dest;
        this.left = left;
        this.right = right;
        addChild(left);
        addChild(right);
    }

    public String toString() 
    {
        return "BINOP" + "(" + getOperator() + ")";
    }

    public String toStringList() 
    {
        // Prints only the sources. dest is left out, even when it is set.
        return getOperator() + "(" + left.toStringList() + ", " + 
        	   right.toStringList() + ")";
    }

    /**
     * Maps the operator code to its printed form. A code outside 0 to 8 gives null.
     */
    public String getOperator() 
    {
        String op = null;
        switch (binop) 
        {
	        case PLUS :
	            op = "+";
	            break;
	        case MINUS :
	            op = "-";
	            break;
	        case MUL :
	            op = "*";
	            break;
	        case DIV :
	            op = "/";
	            break;
	        case AND :
	            op = "AND";
	            break;
	        case OR :
	            op = "OR";
	            break;
	        case LSHIFT :
	            op = "LSHIFT";
	            break;
	        case RSHIFT :
	            op = "RSHIFT";
	            break;
	        case XOR :
	            op = "XOR";
	            break;
        }
        return op;
    }
    
    /**
     * Returns the binary operator which is used in this binop statement.
     * @return value of the binary operator
     */
    public int getOperatorInt() 
    {
        return binop;
    }
    
    /**
     * Returns first child of binop
     */
    public Expression getSrc1() 
    {
        return left;
    }
    
    /**
     * Sets the first source of this binop statement
     * @param src
     */
    public void setSrc1(Expression src)
    {
        // The linked first child is replaced as well, so getSrc1 and getFirstChild agree.
        left = src;
        setFirstChild(src);
        src.setNextSibling(right);
    }
    
    /**
     * Returns second child of binop
     */
    public Expression getSrc2() 
    {
        return right;
    }
    
    /**
     * Sets the second source of this binop statement
     * @param src
     */
    public void setSrc2(Expression src)
    {
        // Like setSrc1, the linked second child is replaced as well.
        right = src;
        left.setNextSibling(src);
    }
    
    /**
     * Returns the dest tree node
     */
    public Expression getDest()
    {
        return dest;
    }
}
