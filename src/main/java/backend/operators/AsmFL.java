/*
 * Frame leave. It releases the parameter area of ten four-byte slots by adding to ESP, then
 * returns.
 */
package backend.operators;

import backend.AsmStatement;
import backend.BinarFile;

public class AsmFL extends AsmStatement {

  private int block;
  
  public AsmFL(int block) {
    this.block = block;
    length = 7;
  }
  
  public String toString() {
    return "FrameLeave " + String.valueOf(block);
  }

  /* 
   * ADD ESP,(+40)        ; Frameverkleinerung
   * RET
   */
  public byte[] getCode(byte[] list, int off) {
    // Ten slots of 4 bytes give 40, which matches the ten PUSH nil instructions of the frame
    // build.
    int max_params = 10, value = 4*max_params; // MAX-PARAMS = 10
    // 0x81 with ModRM 0xC4 is ADD ESP,imm32, so a four-byte value follows and the total is 7
    // bytes.
    list[off] = (byte)0x81; // ADD ESP, (+4*MAX_PARAMS)
    list[off+1] =(byte)0xC4;
    list = BinarFile.WriteLongToByteList(value,list,off+2);
    list[off+6] = (byte)0xC3; // RET
    return list;
  }
}
