/*
 * Records a variable by name and position, adding nothing to Definition.
 */
package frontend.symbol;

/**
 * Eine Variable.
 */
public class VariableDef extends Definition
{
  public VariableDef(String name, int posInScope)
  {
    super(name, posInScope);
  }
}
