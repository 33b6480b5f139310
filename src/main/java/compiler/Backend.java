package compiler;

import intermediate.FrameContainer;
import intermediate.frame.Frame;

import java.util.List;

/**
 * Erzeugt aus dem IR-Code ein ausf&uuml;hrbares Programm
 * f&uuml;r eine bestimmte Zielmaschine.
 *
 */
public interface Backend
{
  /**
   * Liest das Compiler-Object aus.
   * @return den aktuellen Compiler.
   */
  public Compiler getCompiler();

  /**
   * Liefert einen Frame der Zielmaschine.
   * @return Frame mit Framepointer und Wortgr&ouml;&szlig;e.
   */
  public Frame getFrame();

  /**
   * Umwandeln des linearen IR-Codes in das ausf&uuml;hrbare Programm.
   *
   * @param codelist ein Codeblock (Liste von Anweisungen) je Scope.
   * @param fc die Frames der Scopes.
   */
  public void transformToExecutable(List codelist, FrameContainer fc);
}
