/*
 * Turns a number literal into a CONST holding its value.
 */
package frontend.parsetree;

import antlr.Token;

import intermediate.Expression;
import intermediate.operators.CONST;

/**
 * ASTNode fuer eine Zahl.
 */
public class NumberNode extends PL0Node {

  public NumberNode(Token tok)
  {
    super(tok);
  }

  public Expression convertExpression() {
    // parseInt throws NumberFormatException for text beyond int range, such as 2147483648.
    return new CONST(Integer.parseInt(getText()));
  }
}
