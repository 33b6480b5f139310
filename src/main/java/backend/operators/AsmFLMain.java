package backend.operators;

import backend.BinarFile;

public class AsmFLMain extends AsmFL {

  public AsmFLMain(int block) {
    super(block);
    if(block!=0) System.out.println("AsmFLMain(): Error");
    length = 12;
  }  

  /* MOV EAX,1;
   * MOV EBX,0;
   * INT 80h;  // Programm beenden
   */
  public byte[] getCode(byte[] list, int off) {
    // Linux exit through INT 80h: EAX=1 selects exit, EBX=0 is the exit status.
    list[off] = (byte)0xB8; // MOV EAX,1
    BinarFile.WriteLongToByteList(1,list,off+1);
    list[off+5] = (byte)0xBB; // MOV EBX,0
    BinarFile.WriteLongToByteList(0,list,off+6);
    list[off+10] = (byte)0xCD; // INT 80h -> Linuxfunktion
    list[off+11] = (byte)0x80;
    return list;
  }  
 
  /* POP EBP;
   * POP EBP;
   * MOV ESP,EBP
   * POP EBP
   * ADD ESP,(+40)
   * RET
   */
  public byte[] getCode2(byte[] list, int off) {
    // The parent's 7 bytes go at off+5 after the five bytes below, so this also fills 12 bytes.
    list = super.getCode(list, off+5);
    // POP EBP twice, MOV ESP,EBP, POP EBP.
    list[off] = (byte)0x5D;
    list[off+1] = (byte)0x5D;
    list[off+2] = (byte)0x89;
    list[off+3] = (byte)0xEC;
    list[off+4] = (byte)0x5D;
    return list;
  }
  
  public byte[] getCodeCausesError(byte[] list, int off) {
    return list;
  }
}
