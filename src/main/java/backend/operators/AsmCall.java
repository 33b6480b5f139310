package backend.operators;

import backend.AsmStatement;
import backend.BinarFile;

public class AsmCall extends AsmStatement {

  private String labelName;
  private AsmLabel target;
  private boolean recCall;

  /**
   * recursive selects the first pushed word: the value at [EBP+0] when true, EBP otherwise.
   */
  public AsmCall(String label, boolean recursive) {
    labelName = label;
    recCall = recursive;
    // 13 = 3 (first push) + 1 PUSH EBP + 5 CALL rel32 + 1 POP EBP + 3 ADD ESP,4.
    length = 13;
  }

  public String toString() {
    return "CALL " + labelName;
  }

  public String getLabelName(){
    return labelName;
  }

  public void setTargetLabel(AsmLabel label) { target = label; }

  /* CALL(<LABEL>) = PUSH [EBP+0]        ; rekursiv, sonst NOP NOP PUSH EBP
   *                 PUSH EBP
   *                 CALL <LABEL>
   *                 POP EBP             ; Frame-Pointer holen
   *                 ADD ESP,4
   */
  public byte[] getCode(byte[] list, int off) {
    if(recCall) { // rekursiver Aufruf: PUSH [EBP+0]
      list[off] = (byte)(0xFF);
      list[off+1] = (byte)(0x75);
      list[off+2] = (byte)(0x00);
    }
    else {
      // Two NOPs pad the one-byte PUSH EBP to three bytes, so both paths keep the same length.
      list[off] = NOP;
      list[off+1] = NOP;
      list[off+2] = (byte)(0x55);
    }
    list[off+3] = (byte)(0x55); //PUSH EBP
    list[off+4] = (byte)(0xe8); //CALL
    if (target==null) System.out.println("TARGET = NULL!");
    // The displacement is measured from the end of the CALL instruction, getPos()+9.
    int value = target.getPos()-getPos();
    value = value -9;
    list = BinarFile.WriteLongToByteList(value, list, off+5);
    list[off+9] = (byte)(0x5d); //POP EBP
    // Drops the first pushed word once EBP has been restored.
    list[off+10] = (byte)(0x83); //ADD ESP,4
    list[off+11] = (byte)(0xC4);
    list[off+12] = (byte)(0x04);
    return list;
  }

}
