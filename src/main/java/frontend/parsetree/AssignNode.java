/*
 * Turns an assignment node into a MOVE whose destination is the converted identifier and whose
 * source is the converted value expression.
 */
package frontend.parsetree;

import antlr.Token;

import intermediate.Statement;
import intermediate.operators.MOVE;

/**
 * ASTNode fuer eine Zuweisung x := e.
 */
public class AssignNode extends PL0Node {

  public AssignNode(Token tok)
  {
    super(tok);
  }

  /**
   * @return MOVE(x, e).
   */
  public Statement convertStatement() {
    PL0Node ident = (PL0Node) getFirstChild();
    // The value is the identifier's next sibling, so the identifier must be the first child.
    PL0Node value = (PL0Node) ident.getNextSibling();
    return new MOVE(ident.convertExpression(), value.convertExpression());
  }
}
