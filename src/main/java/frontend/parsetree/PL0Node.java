package frontend.parsetree;

import antlr.CommonAST;
import antlr.Token;

import intermediate.Expression;
import intermediate.Statement;

/**
 * Basisklasse der ASTNodes fuer PL0. Jeder Knoten erzeugt seinen IR-Code selbst.
 */
public class PL0Node extends CommonAST {

  public PL0Node()
  {
  }

  public PL0Node(Token tok)
  {
    super(tok);
  }

  /**
   * @return IR-Code eines Statements, null fuer ein leeres.
   */
  public Statement convertStatement() {
    return null;
  }

  /**
   * @return IR-Code eines Ausdrucks.
   */
  public Expression convertExpression() {
    return null;
  }
}
