/*
 * Copies the frame pointer EBP into a register with a two-byte MOV.
 */
package backend.operators;

import backend.AsmStatement;

public class AsmLoadFP extends AsmStatement {

  private Register register;
  
  public AsmLoadFP(int reg) {
    register = new Register(reg);
    length = 2;
  }

  public String toString() {
    return "LOAD Temp fp => " + register.toString();
  }

  // MOV <reg>,EBP
  public byte[] getCode(byte[]list, int off) {
    list[off] = (byte)(0x89);
    // MOV r/m32,r32 with EBP as the source (5*8=0x28) in register mode gives 0xE8 plus the
    // destination; EBX gives 0xEB.
    list[off+1] = (byte)(0xE8 + register.get());
    return list;
  }

}
