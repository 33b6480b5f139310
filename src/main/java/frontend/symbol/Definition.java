package frontend.symbol;

/**
 * Ein Name der Symboltabelle mit seiner Position in seinem Scope.
 */
public class Definition
{
  private String name;

  /**
   * Positionen 0, 1, ... in Deklarationsreihenfolge; Konstanten stehen vor den Variablen.
   */
  private int posInScope;

  public Definition(String name, int posInScope)
  {
    this.name = name;
    this.posInScope = posInScope;
  }

  public String getName()
  {
    return name;
  }

  public int getPosInScope()
  {
    return posInScope;
  }

  public String toString()
  {
    return name;
  }
}
