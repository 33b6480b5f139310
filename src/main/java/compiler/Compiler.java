package compiler;

/**
 * Verbindet ein Frontend mit einem Backend.
 *
 */
public interface Compiler
{
  /**
   * Liest das Frontend aus.
   * @return das Frontend dieses Compilers.
   */
  public Frontend getFrontend();

  /**
   * Liest das Backend aus.
   * @return das Backend dieses Compilers.
   */
  public Backend getBackend();
}
