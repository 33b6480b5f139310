/*
 * Loads a constant into a register with MOV r32,imm32, which is five bytes long.
 */
package backend.operators;

import backend.AsmStatement;
import backend.BinarFile;

public class AsmLIT extends AsmStatement {

  private int value;
  private Register register;
  
  public AsmLIT(int reg, int val) {
    register = new Register(reg);
    value = val;
    length = 5;
  }

  public String toString() {
    return "LIT " + String.valueOf(value) + " => " + register.toString();
  }

  /* CODE: Mov <REG>,<WERT>
   * OPCODE <REG1>,<LONG>: 0xB8+<REG1>
   */
  public byte[] getCode(byte[] list, int off) {
    // The opcode is 0xB8 plus the register number, so ECX gives 0xB9. The value follows as four
    // bytes at off+1.
    byte opcode = (byte)(0xB8+register.get());
    list[off] = opcode;
    BinarFile.WriteLongToByteList(value, list, off+1);
    return list;
  }

}
