/*
 * Turns the statements of a begin block, held as this node's children, into one IR statement by
 * nesting them in a right-leaning chain of SEQ nodes.
 */
package frontend.parsetree;

import antlr.Token;

import intermediate.Statement;
import intermediate.operators.SEQ;

/**
 * ASTNode fuer ein Begin-Statement.
 */
public class BeginNode extends PL0Node {

  public BeginNode(Token tok)
  {
    super(tok);
  }

  /**
   * Genereiert denSEQ-Baum fuer die Statements
   * in diesem Begin-Block.
   * @return Sequenz der statements.
   */
  public Statement convertStatement() {

     PL0Node currentNode = (PL0Node) this.getFirstChild();
     // An empty block yields null, and a single statement is converted directly without a SEQ
     // wrapper.
     if(currentNode == null) return null;
     if(currentNode.getNextSibling() == null) return  currentNode.convertStatement();

     return computeNextStatement(currentNode);
  }

  /**
   * Pairs the current statement with the chain built from the rest; for children a, b, c it builds
   * SEQ(a, SEQ(b, c)). The caller must ensure currentNode has a next sibling.
   */
  private Statement computeNextStatement(PL0Node currentNode) {
    PL0Node sibling = (PL0Node)currentNode.getNextSibling();
    if(sibling.getNextSibling()!=null)
      return new SEQ(currentNode.convertStatement(), computeNextStatement(sibling));
    else
      return new SEQ(currentNode.convertStatement(), sibling.convertStatement());
  }

}
