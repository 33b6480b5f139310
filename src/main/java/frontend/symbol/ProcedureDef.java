package frontend.symbol;

/**
 * Eine Prozedur ist der Scope ihres Rumpfes.
 */
public class ProcedureDef extends ScopeDef
{
  public ProcedureDef(String name, int posInScope, int scopeNumber, ScopeDef parentScope)
  {
    super(name, posInScope, scopeNumber, parentScope);
  }
}
