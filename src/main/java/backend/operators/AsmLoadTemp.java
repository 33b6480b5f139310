package backend.operators;

import backend.AsmStatement;
import backend.BinarFile;

public class AsmLoadTemp extends AsmStatement {

  private Register register;
  private int temp;
  
  public AsmLoadTemp(int temp, int reg) {
    register = new Register(reg);
    this.temp = temp;
    length = 7;
  }

  public String toString() {
    return "LOAD Temp" + String.valueOf(temp) + " => " + register.toString();
  }

  /* MOV <reg>,<Adresse von temp>
   * MOV <reg>,[<reg>]  ; Inhalt bekannter Speicherstellen nach <reg> kopieren
   */
  public byte[] getCode(byte[]list, int off) {    
    list[off] = (byte)(0xB8+register.get());
    // Temp n sits at userData+4*n; a single indirection loads the slot's value.
    int value = userData + 4*temp; // Adresse der Temp-Adresse
    list = BinarFile.WriteLongToByteList(value, list, off+1);
    list[off+5] = (byte)(0x8B); // MOV <reg>,*<reg>
    // 0x9*reg puts reg in both ModRM fields, reading [reg] into reg.
    list[off+6] = (byte)(0x9 * register.get());
    return list;
  }

}
