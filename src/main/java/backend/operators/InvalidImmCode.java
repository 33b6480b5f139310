/*
 * Holds an error text and prints it after an INVALID IMM-CODE tag. It sets no length or code of
 * its own.
 */
package backend.operators;

import backend.AsmStatement;

public class InvalidImmCode extends AsmStatement {

  private String ErrorCode;
  
  public InvalidImmCode(String Error) {
    ErrorCode = Error;
  }

  public String toString() {
    return "INVALID IMM-CODE   " + ErrorCode;
  }
}
