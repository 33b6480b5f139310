package frontend.symbol;

import java.util.LinkedList;

/**
 * Die eine gemeinsame Symboltabelle: ein Stapel offener Scopes ueber dem Basis-Scope 0.
 */
public class SymbolTable
{
  private static SymbolTable symbolTable = new SymbolTable();

  private ScopeDef baseScope;

  private LinkedList scopeStack;

  private int scopeCount;

  private SymbolTable()
  {
    reset();
  }

  public static SymbolTable getSymbolTable()
  {
    return symbolTable;
  }

  /**
   * Leert die Tabelle: ein neuer Basis-Scope mit der Nummer 0.
   */
  public void reset()
  {
    baseScope = new ScopeDef("program", 0, 0, null);
    scopeStack = new LinkedList();
    scopeStack.addLast(baseScope);
    scopeCount = 1;
  }

  public ScopeDef getBaseScope()
  {
    return baseScope;
  }

  public ScopeDef getCurrentScope()
  {
    return (ScopeDef) scopeStack.getLast();
  }

  /**
   * Prozeduren werden in Deklarationsreihenfolge mit 1, 2, ... nummeriert.
   */
  public int newScopeNumber()
  {
    return scopeCount++;
  }

  public void pushScope(ScopeDef scope)
  {
    scopeStack.addLast(scope);
  }

  public void popScope()
  {
    scopeStack.removeLast();
  }

  /**
   * Sucht den Namen im obersten Scope und dann in den umgebenden.
   * @return die Definition oder null.
   */
  public Definition lookup(String name)
  {
    int[] pos = lookupPos(name);
    if (pos == null) return null;

    ScopeDef scope = getCurrentScope();
    for (int i = 0; i < pos[0]; i++)
    {
      scope = scope.getParentScope();
    }
    return (Definition) scope.getElements().get(name);
  }

  /**
   * @return { Anzahl Scopes vom obersten bis zum definierenden, Position im Scope } oder null.
   */
  public int[] lookupPos(String name)
  {
    int levels = 0;
    for (ScopeDef scope = getCurrentScope(); scope != null; scope = scope.getParentScope())
    {
      Definition d = (Definition) scope.getElements().get(name);
      if (d != null) return new int[] {levels, d.getPosInScope()};
      levels++;
    }
    return null;
  }
}
