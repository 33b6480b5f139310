/*
 * Records a named constant with its integer value and its position in the declaring scope.
 */
package frontend.symbol;

/**
 * Eine Konstante mit ihrem Wert.
 */
public class ConstantDef extends Definition
{
  private int value;

  public ConstantDef(String name, int value, int posInScope)
  {
    super(name, posInScope);
    this.value = value;
  }

  public int getValue()
  {
    return value;
  }
}
