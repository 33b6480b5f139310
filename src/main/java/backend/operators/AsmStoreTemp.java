package backend.operators;

import backend.AsmStatement;
import backend.BinarFile;

/*
 * Move [0xMEMORYLOC], REGISTER
 */

public class AsmStoreTemp extends AsmStatement {

  private Register register;
  private int temp;
  
  /**
   * Writes straight into the temp slot at userData+4*temp, not to an address held there.
   */
  public AsmStoreTemp(int reg, int temp) {
    register = new Register(reg);
    this.temp = temp;
    // 1 PUSH + 5 MOV + 3 store + 1 POP.
    length = 10;
  }

  public String toString() {
    return "STORE " + register.toString() + " => Temp" + String.valueOf(temp);
  }

  /* AUSGABE:
   * PUSH EBP;            // Lokales FP sichern
   * MOV EBP,<Adresse von Temp>
   * MOV [EBP+0], <REG>   // Inhalt von <REG> an die Adresse in EBP kopieren
   * POP EBP              // Lokales FP zurücksetzen
   */
  public byte[] getCode(byte[]list, int off) {
    list[off] = (byte)0x55;      // PUSH	EBP
    list[off+1] = (byte)0xBD;    // MOV	EBP,<addr>
    int value = userData + 4*temp;
    list = BinarFile.WriteLongToByteList(value, list, off+2);
    list[off+6] = (byte)0x89;    // MOV	[EBP+0], <REG>
    // [EBP+0] with the source register in bits 3-5; ECX gives 0x4D.
    list[off+7] = (byte)(0x45+8*register.get());
    list[off+8] = (byte)0x00;
    list[off+9] = (byte)0x5D;  // POP	EBP
    return list;
  }

}
