/*
 * Turns an arithmetic operator node into a BINOP over its converted children, mapping the parser's
 * token type to a BINOP operator code.
 */
package frontend.parsetree;

import antlr.Token;

import frontend.parser.PL0ParserTokenTypes;

import intermediate.Expression;
import intermediate.operators.BINOP;
import intermediate.operators.CONST;

/**
 * ASTNode fuer + - * / und fuer ein fuehrendes Minus.
 */
public class OperatorNode extends PL0Node {

  public OperatorNode(Token tok)
  {
    super(tok);
  }

  /**
   * @return BINOP(op, a, b); ein Vorzeichen -e wird BINOP(MINUS, CONST 0, e).
   */
  public Expression convertExpression() {
    PL0Node left = (PL0Node) getFirstChild();
    PL0Node right = (PL0Node) left.getNextSibling();

    // With only one child the node is a leading minus: -5 becomes BINOP(MINUS, CONST(0),
    // CONST(5)), which computes 0 - 5.
    if (right == null) {
      return new BINOP(BINOP.MINUS, new CONST(0), left.convertExpression());
    }
    return new BINOP(getOperator(), left.convertExpression(), right.convertExpression());
  }

  private int getOperator() {
    switch (getType()) {
      case PL0ParserTokenTypes.PLUS:
        return BINOP.PLUS;
      case PL0ParserTokenTypes.MINUS:
        return BINOP.MINUS;
      case PL0ParserTokenTypes.TIMES:
        return BINOP.MUL;
      // Every token type other than PLUS, MINUS and TIMES maps to DIV.
      default:
        return BINOP.DIV;
    }
  }
}
