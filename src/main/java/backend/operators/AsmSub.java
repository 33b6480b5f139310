/*
 * Emits a two-byte x86 register-to-register SUB that subtracts the operand register from the
 * destination register.
 */
package backend.operators;

public class AsmSub extends BinOp {

  public AsmSub(int reg, int op_reg) {
    super(reg, op_reg);
    length = 2;
  }

  public String toString() {
    return "SUB " + src_dest.toString() + " -= " + operand.toString();
  }

  /* CODE: Sub <REG>,<REG>
   * OPCODE: 0x29, 0xC0+<REG1>+8*<REG2>
   */
  public byte[] getCode(byte[] list, int off) {
    list[off] = (byte)(0x29);
    // The ModRM is built as for ADD under opcode 0x29; EAX -= EDX gives 0xC0+0+16 = 0xD0.
    list[off+1] = (byte)(0xC0+src_dest.get()+8*operand.get());
    return list;
  }
}
