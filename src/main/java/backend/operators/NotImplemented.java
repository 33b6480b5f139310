/*
 * Holds a message and prints it after a NOT IMPLEMENTED tag. It sets no length or code of its own.
 */
package backend.operators;

import backend.AsmStatement;

public class NotImplemented extends AsmStatement {

  private String Message;

  public NotImplemented(String Error) {
    Message = Error;
  }

  public String toString() {
    return "NOT IMPLEMENTED: " + Message;
  }
}
