/*
 * Base for two-register arithmetic. It holds the destination-and-source register and the operand
 * register, and subclasses set the length and the encoding.
 */
package backend.operators;

import backend.AsmStatement;

public abstract class BinOp extends AsmStatement {

  protected Register src_dest;
  protected Register operand;
  
  public BinOp(int reg, int op_reg) {
    src_dest = new Register(reg);
    operand = new Register(op_reg);
  }

  public abstract String toString();
}
