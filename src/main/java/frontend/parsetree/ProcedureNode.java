package frontend.parsetree;

import antlr.Token;

import frontend.symbol.ScopeDef;
import frontend.symbol.SymbolTable;

import intermediate.CodeContainer;
import intermediate.Statement;

/**
 * ASTNode fuer das Programm und fuer jede Prozedur: die Kinder sind die darin deklarierten
 * Prozeduren und zuletzt der Rumpf.
 */
public class ProcedureNode extends PL0Node {

  private ScopeDef scope;

  /**
   * Die ASTFactory erzeugt die Wurzel PROGRAM ueber diesen Konstruktor.
   */
  public ProcedureNode()
  {
  }

  public ProcedureNode(Token tok)
  {
    super(tok);
  }

  public void setScope(ScopeDef scope) {
    this.scope = scope;
  }

  /**
   * Erzeugt den IR-Code dieser und aller darin deklarierten Prozeduren.
   * @return den Code je Scope-Nummer.
   */
  public CodeContainer createIntermediateCode() {
    CodeContainer cc = new CodeContainer();
    createIntermediateCode(cc);
    return cc;
  }

  private void createIntermediateCode(CodeContainer cc) {
    SymbolTable table = SymbolTable.getSymbolTable();
    // The scope stays on top while the body converts, since IdentNode counts its static links
    // from there.
    table.pushScope(scope);

    Statement body = null;
    for (PL0Node n = (PL0Node) getFirstChild(); n != null; n = (PL0Node) n.getNextSibling()) {
      if (n instanceof ProcedureNode) ((ProcedureNode) n).createIntermediateCode(cc);
      else body = n.convertStatement();
    }
    cc.addCode(body, scope.getScopeNumber());

    table.popScope();
  }
}
