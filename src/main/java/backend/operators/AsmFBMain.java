/*
 * Frame build for the main block. It writes five bytes, PUSH EBP, MOV EBP,ESP, PUSH EBP and PUSH
 * EBP, then the inherited frame build, so its length is those five bytes plus the parent's.
 */
package backend.operators;

import backend.BinarFile;

public class AsmFBMain extends AsmFB {

  public AsmFBMain(int block) {
    super(block);
    // A nonzero block only prints a message, and construction still goes on.
    if(block!=0) System.out.println("AsmFBMain(): Error");
    length = 5+super.getLength();
  }
  
  /* PUSH EBP; // Sichern des Registers !
   * MOV EBP,ESP;
   * PUSH EBP;
   * PUSH EBP;
   */

  public byte[] getCode(byte[] list, int off) {
    list[off]   = (byte)0x55;
    list[off+1] = (byte)0x89;
    list[off+2] = (byte)0xE5;
    list[off+3] = (byte)0x55;
    list[off+4] = (byte)0x55;
    list = super.getCode(list, off+5);
    return list;
  }

  /**
   * Writes three PUSH 0 instructions, 15 bytes, and then the inherited frame build.
   */
  public byte[] getCodeCausesError(byte[] list, int off) {
    list[off]   = (byte)0x68;
    list = BinarFile.WriteLongToByteList(0x00000000,list,off+1);
    list[off+5] = (byte)0x68;
    list = BinarFile.WriteLongToByteList(0x00000000,list,off+6);
    list[off+10] = (byte)0x68;
    list = BinarFile.WriteLongToByteList(0x00000000,list,off+11);
    list = super.getCode(list, off+15);
    return list;
  }
}
