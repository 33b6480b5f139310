/*
 * Turns an output node into an OUTPUT of its child's converted expression.
 */
package frontend.parsetree;

import antlr.Token;

import intermediate.Statement;
import intermediate.operators.OUTPUT;

/**
 * ASTNode fuer die Ausgabe ! e.
 */
public class OutputNode extends PL0Node {

  public OutputNode(Token tok)
  {
    super(tok);
  }

  /**
   * @return OUTPUT(e).
   */
  public Statement convertStatement() {
    // Only the first child is converted; any later siblings are ignored.
    return new OUTPUT(((PL0Node) getFirstChild()).convertExpression());
  }
}
