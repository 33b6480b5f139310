package backend.operators;

import backend.AsmStatement;
import backend.BinarFile;

public class AsmLoad extends AsmStatement {

  private Register register;
  private int temp;
  
  public AsmLoad(int temp, int reg) {
    register = new Register(reg);
    this.temp = temp;
    length = 9;
  }

  public String toString() {
    return "LOAD [Temp" + String.valueOf(temp) + "] => " + register.toString();
  }

  /* MOV <reg>,<Adresse von temp>
   * MOV <reg>,[<reg>]  ; Inhalt von temp (eine Adresse) holen
   * MOV <reg>,[<reg>]  ; Inhalt an dieser Adresse holen
   */
  public byte[] getCode(byte[]list, int off) {    
    list[off] = (byte)(0xB8+register.get());
    // Each temp is a 4-byte slot after userData: temp 3 is at userData+12.
    int value = userData + 4*temp; // Adresse der Temp-Adresse
    list = BinarFile.WriteLongToByteList(value, list, off+1);
    list[off+5] = (byte)(0x8B); // MOV <reg>,*<reg>
    // 0x9*reg puts reg in both ModRM fields, giving MOV reg,[reg]; done twice to follow the stored
    // address.
    list[off+6] = (byte)(0x9 * register.get());
    list[off+7] = (byte)(0x8B); // MOV <reg>,*<reg>
    list[off+8] = (byte)(0x9 * register.get());
    return list;
  }

}
