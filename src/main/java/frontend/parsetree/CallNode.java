/*
 * Turns a call node into an EXP that wraps a CALL of the called procedure's scope number, so the
 * CALL's value is dropped.
 */
package frontend.parsetree;

import antlr.Token;

import frontend.symbol.ScopeDef;
import frontend.symbol.SymbolTable;

import intermediate.Statement;
import intermediate.operators.CALL;
import intermediate.operators.CONST;
import intermediate.operators.EXP;

/**
 * ASTNode fuer call p.
 */
public class CallNode extends PL0Node {

  public CallNode(Token tok)
  {
    super(tok);
  }

  /**
   * @return EXP(CALL(CONST(Scope-Nummer von p))).
   */
  public Statement convertStatement() {
    // lookup searches the scope on top of the stack and then its parents, so the procedure must be
    // visible from there when this runs.
    ScopeDef proc = (ScopeDef) SymbolTable.getSymbolTable().lookup(getFirstChild().getText());
    return new EXP(new CALL(new CONST(proc.getScopeNumber())));
  }
}
