/*
 * Emits a two-byte x86 register-to-register ADD that adds the operand register into the
 * destination register.
 */
package backend.operators;

public class AsmAdd extends BinOp {

  public AsmAdd(int reg, int op_reg) {
    super(reg, op_reg);
    length = 2;
  }

  public String toString() {
    return "ADD " + src_dest.toString() + " += " + operand.toString();
  }

  /* CODE: Add <REG>,<REG>
   * OPCODE: 0x01, 0xC0+<REG1>+8*<REG2>
   */
  public byte[] getCode(byte[] list, int off) {
    list[off] = (byte)(0x01);
    // The ModRM byte is register mode 0xC0 plus the destination in the low bits and the operand
    // times 8; EAX += ECX gives 0xC8.
    list[off+1] = (byte)(0xC0+src_dest.get()+8*operand.get());
    return list;
  }
}
