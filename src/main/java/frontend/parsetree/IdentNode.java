package frontend.parsetree;

import antlr.Token;

import frontend.PL0Frontend;
import frontend.symbol.SymbolTable;

import intermediate.Expression;
import intermediate.Statement;
import intermediate.frame.Frame;
import intermediate.operators.BINOP;
import intermediate.operators.CONST;
import intermediate.operators.MEM;
import intermediate.operators.TEMP;

/**
 * ASTNode fuer eine Variable bzw. Konstante (PL0 hat nur die beiden Symboltypen).
 *
 */
public class IdentNode extends PL0Node {

  private Frame frame;

  public IdentNode(Token tok)
  {
    super(tok);
    // Reads the frame through the statically stored compiler, so a PL0Frontend must have been
    // given a Compiler before any IdentNode is built.
    frame = new PL0Frontend().getCompiler().getBackend().getFrame();
  }

  public Statement convertStatement() {
    return null;
  }


  /**
   * Erzeugt die IR-Abbildung einer Verwendung eines Symbols.
   *
   * @return IR-Expression fuer dieses Symbol.
   */
  public Expression convertExpression() {


    //hole adresse der definition
    int[] pos = SymbolTable.getSymbolTable().lookupPos(this.getText());

    Expression ident = new TEMP(frame.fp());

    //zu den variablen springen
    for(int i = 0; i < pos[0]; i++) {
      // Runs pos[0] times, each time loading the static link of the current frame.
      ident = new MEM(new BINOP(BINOP.PLUS, ident, new CONST(Frame.STATIC_LINK * frame.wordSize())));
    }
    //auf relativer Adresse wieder umrechnen
    ident = new MEM(new BINOP(BINOP.PLUS, ident, new CONST( (pos[1] + frame.getMinOffset())*frame.wordSize())));

    return ident;
  }
}
