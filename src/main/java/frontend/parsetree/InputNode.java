package frontend.parsetree;

import antlr.Token;

import intermediate.Statement;
import intermediate.operators.INPUT;
import intermediate.operators.MEM;

/**
 * ASTNode fuer die Eingabe ? x.
 */
public class InputNode extends PL0Node {

  public InputNode(Token tok)
  {
    super(tok);
  }

  /**
   * @return INPUT(MEM von x).
   */
  public Statement convertStatement() {
    return new INPUT((MEM) ((PL0Node) getFirstChild()).convertExpression());
  }
}
