package frontend.parsetree;

import antlr.Token;

import intermediate.Label;
import intermediate.Statement;
import intermediate.operators.JUMP;
import intermediate.operators.LABEL;
import intermediate.operators.SEQ;

/**
 * ASTNode fuer while c do s.
 */
public class WhileNode extends PL0Node {

  public WhileNode(Token tok)
  {
    super(tok);
  }

  /**
   * @return LABEL start, CJUMP(c, body, end), LABEL body, s, JUMP start, LABEL end als SEQ-Kette.
   */
  public Statement convertStatement() {
    ConditionNode condition = (ConditionNode) getFirstChild();
    // s is missing for an empty statement.
    PL0Node statement = (PL0Node) condition.getNextSibling();
    Label start = new Label();
    Label body = new Label();
    Label end = new Label();

    return new SEQ(new LABEL(start),
        new SEQ(condition.convertCondition(body, end),
            new SEQ(new LABEL(body),
                new SEQ(statement == null ? null : statement.convertStatement(),
                    new SEQ(new JUMP(start), new LABEL(end))))));
  }
}
