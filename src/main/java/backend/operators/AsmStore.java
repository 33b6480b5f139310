package backend.operators;

import backend.AsmStatement;
import backend.BinarFile;

public class AsmStore extends AsmStatement {

  private Register register;
  private int temp;
  
  public AsmStore(int reg, int temp) {
    register = new Register(reg);
    this.temp = temp;
    // 1+5+3+3+1 bytes.
    length = 13;
  }

  public String toString() {
    return "STORE " + register.toString() + " => [Temp" + String.valueOf(temp) + "]";
  }

  /* AUSGABE:
   * PUSH EBP          ; lokales FP sichern
   * MOV EBP,<Adresse von Temp>
   * MOV EBP,[EBP+0]   ; in Temp gespeicherte Adresse holen
   * MOV [EBP+0], <REG> ; Inhalt vom Register an die Adresse im EBP
   * POP EBP           ; lokales FP zurücksetzen
   */
  public byte[] getCode(byte[]list, int off) {
    // EBP is borrowed as an address register and restored by the POP.
    list[off] = (byte)0x55;     // PUSH	EBP
    list[off+1] = (byte)0xBD;   // MOV	EBP,<addr>
    int value = userData + 4*temp;
    list = BinarFile.WriteLongToByteList(value, list, off+2);
    // EBP as base needs mode 01 with a zero disp8, since mode 00 with EBP means a bare 32-bit
    // address.
    list[off+6] = (byte)0x8B;   // MOV	EBP,[EBP+0]
    list[off+7] = (byte)0x6D;
    list[off+8] = (byte)0x00;
    list[off+9] = (byte)0x89;   // MOV	[EBP+0], <REG>
    // 0x45 plus 8 times the source register: EAX gives 0x45, ECX 0x4D.
    list[off+10] = (byte)(0x45+8*register.get());
    list[off+11] = (byte)0x00;
    list[off+12] = (byte)0x5D;  // POP	EBP
    return list;
  }

}
