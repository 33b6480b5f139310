package frontend.parsetree;

import antlr.Token;

import frontend.parser.PL0ParserTokenTypes;

import intermediate.Expression;
import intermediate.Label;
import intermediate.Statement;
import intermediate.operators.BINOP;
import intermediate.operators.CJUMP;
import intermediate.operators.CONST;

/**
 * ASTNode fuer eine Bedingung: odd e oder ein Vergleich zweier Ausdruecke.
 */
public class ConditionNode extends PL0Node {

  public ConditionNode(Token tok)
  {
    super(tok);
  }

  /**
   * @return CJUMP nach iftrue, wenn die Bedingung gilt, sonst nach iffalse.
   */
  public Statement convertCondition(Label iftrue, Label iffalse) {
    PL0Node left = (PL0Node) getFirstChild();

    if (getType() == PL0ParserTokenTypes.LITERAL_ODD) {
      // odd e is e - (e / 2) * 2 != 0, since the assembler does not translate AND. e is converted
      // twice, because a node may have only one parent.
      Expression half = new BINOP(BINOP.DIV, left.convertExpression(), new CONST(2));
      Expression rest = new BINOP(BINOP.MINUS, left.convertExpression(),
          new BINOP(BINOP.MUL, half, new CONST(2)));
      return new CJUMP(CJUMP.NE, rest, new CONST(0), iftrue, iffalse);
    }

    PL0Node right = (PL0Node) left.getNextSibling();
    return new CJUMP(getRelop(), left.convertExpression(), right.convertExpression(),
        iftrue, iffalse);
  }

  private int getRelop() {
    switch (getType()) {
      case PL0ParserTokenTypes.EQUALS:
        return CJUMP.EQ;
      case PL0ParserTokenTypes.DIAMOND:
        return CJUMP.NE;
      case PL0ParserTokenTypes.LT:
        return CJUMP.LT;
      case PL0ParserTokenTypes.LEQ:
        return CJUMP.LE;
      case PL0ParserTokenTypes.GT:
        return CJUMP.GT;
      default:
        return CJUMP.GE;
    }
  }
}
