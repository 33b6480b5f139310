package backend.operators;

import backend.AsmStatement;
import backend.BinarFile;

public class AsmFB extends AsmStatement {

  private int block;
  
  public AsmFB(int block) {
    this.block = block;
    // 55 = 2 (MOV) + 3 (ADD) + 10 pushes of 5 bytes.
    length = 55;
  }
  
  public String toString() {
    return "FrameBuild " + String.valueOf(block);
  }

  /*
   * MOV EBP,ESP
   * ADD EBP,(+12)
   * PUSH nil;     10 mal, Platz für die Actualparameterliste
   */
  public byte[] getCode(byte[] list, int off) {
    list[off] = (byte)0x89;    // MOV EBP,ESP
    list[off+1] = (byte)0xE5;
    list[off+2] = (byte)0x83;  // ADD EBP,(+12)
    list[off+3] = (byte)0xc5;
    list[off+4] = (byte)0x0c;
    for (int i=1; i<=10; i++) {
      // Starting i at 1 lands right after the five header bytes; the ten zero words reserve the 40
      // bytes AsmFL releases.
      list[off+5*i] = (byte)0x68; //PUSH nil
      list = BinarFile.WriteLongToByteList(0,list,off+5*i+1);
    }
    return list;
  }
}
