package frontend.parsetree;

import antlr.Token;

import intermediate.Label;
import intermediate.Statement;
import intermediate.operators.LABEL;
import intermediate.operators.SEQ;

/**
 * ASTNode fuer if c then s.
 */
public class IfNode extends PL0Node {

  public IfNode(Token tok)
  {
    super(tok);
  }

  /**
   * @return SEQ(CJUMP(c, T, F), SEQ(LABEL T, SEQ(s, LABEL F))).
   */
  public Statement convertStatement() {
    ConditionNode condition = (ConditionNode) getFirstChild();
    // s is missing for an empty statement.
    PL0Node statement = (PL0Node) condition.getNextSibling();
    Label iftrue = new Label();
    Label iffalse = new Label();

    return new SEQ(condition.convertCondition(iftrue, iffalse),
        new SEQ(new LABEL(iftrue),
            new SEQ(statement == null ? null : statement.convertStatement(), new LABEL(iffalse))));
  }
}
