/*
 * Input statement naming the register that receives the value, and it supplies only its text form.
 */
package backend.operators;

import backend.AsmStatement;

public class AsmInput extends AsmStatement {

  private Register register;
  
  public AsmInput(int toRegister) {
    register = new Register(toRegister);
  }

  public String toString() {
    return "INPUT => " + register.toString();
  }
}
