package compiler;

import intermediate.CodeContainer;

/**
 * L&ouml;st einen Lexer und einen Parser f&uuml;r eine bestimmte
 * Quellcodesprache ab und erzeugt IR-Code.
 *
 */
public interface Frontend
{
  /**
   * Liest das Compiler-Object aus.
   * @return den aktuellen Compiler.
   */
  public Compiler getCompiler();

  /**
   * Setzt den Input f&uuml;r das Frontend auf Ebene des
   * abstrakten Syntaxbaums.
   * 
   * @param source Input-Object.
   */
  public void setInputSource(Object source);


  /**
   * Informiert das Frontend, dass die Quellsprache fehlerhaft ist.
   * 
   * @return true, wenn die Eingabe nicht fehlerfrei ist.
   */
  public boolean exceptionsFound();
 
  /**
   * Umwandeln des abstrakten Syntaxbaums in den IR-Code.
   */
  public CodeContainer transformToIntermediate();
}
